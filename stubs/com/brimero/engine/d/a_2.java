/* Stand-in for the Brimero engine: a short (ProGuard) name that hands on to the readable class. */
package com.brimero.engine.d;

import com.brimero.engine.entity.Entity;

// Entity
public class a_2 extends Entity
{
	public a_2(float x, float y)
	{
		super(x, y);
	}

	public void a_(float x, float y)
	{
		setPosition(x, y);
	}

	public void b(Entity other)
	{
		setPositionFrom(other);
	}

	public void c(Entity child)
	{
		attachChild(child);
	}

	public void c(float scale)
	{
		setScale(scale);
	}

	public void a(boolean visible)
	{
		setVisible(visible);
	}
}
