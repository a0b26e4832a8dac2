/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.core.camera;

public class Viewport
{
	private float x, y, width, height;

	public Viewport(float x, float y, float width, float height)
	{
		setBounds(x, y, width, height);
	}

	public void setBounds(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setCenter(float centerX, float centerY)
	{
		x = centerX - width * 0.5f;
		y = centerY - height * 0.5f;
	}
}
