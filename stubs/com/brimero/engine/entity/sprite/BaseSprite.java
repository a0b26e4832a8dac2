/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.entity.sprite;

import com.brimero.engine.entity.Entity;

public class BaseSprite extends Entity
{
	private float width;
	private float height;

	public BaseSprite(float x, float y, float width, float height)
	{
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public void setWidth(float width)
	{
		this.width = width;
	}

	public void setHeight(float height)
	{
		this.height = height;
	}
}
