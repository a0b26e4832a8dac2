/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.entity;

import java.util.ArrayList;

public class Entity
{
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();
	private float x;
	private float y;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scaleX = 1;
	private float scaleY = 1;
	private boolean visible = true;

	public Entity(float x, float y)
	{
		setPosition(x, y);
	}

	public void attachChild(Entity child)
	{
		if (child.parent != null)
		{
			child.parent.detachChild(child);
		}
		children.add(child);
		child.parent = this;
	}

	public void detachChild(Entity child)
	{
		if (children.remove(child))
		{
			child.parent = null;
		}
	}

	public Entity getParent()
	{
		return parent;
	}

	public void setPosition(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public void setPositionFrom(Entity other)
	{
		setPosition(other.x, other.y);
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public void setRotation(float rotation)
	{
		this.rotation = rotation;
	}

	public void setRotationCenter(float x, float y)
	{
		rotationCenterX = x;
		rotationCenterY = y;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setScale(float scale)
	{
		scaleX = scale;
		scaleY = scale;
	}

	public float getScaleX()
	{
		return scaleX;
	}

	public float getScaleY()
	{
		return scaleY;
	}
}
