/* Stand-in for the Brimero engine: a short (ProGuard) name that hands on to the readable class. */
package com.brimero.engine.d.f;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

// Sprite
public class b extends Sprite
{
	public b(float x, float y, com.brimero.engine.f.c.a.b region)
	{
		super(x, y, (TextureRegion) region);
	}

	public void a_(float x, float y)
	{
		setPosition(x, y);
	}

	public void f(float width)
	{
		setWidth(width);
	}

	public void g(float height)
	{
		setHeight(height);
	}

	public float p()
	{
		return getWidth();
	}

	public float q()
	{
		return getHeight();
	}

	public void d(float alpha)
	{
		setAlpha(alpha);
	}

	public void a(float red, float green, float blue)
	{
		setColor(red, green, blue);
	}

	public void c(float scale)
	{
		setScale(scale);
	}

	public void a(int source, int destination)
	{
		setBlendFunction(source, destination);
	}

	public void a(boolean visible)
	{
		setVisible(visible);
	}

	public boolean a()
	{
		return isVisible();
	}

	// The hook before drawing; the stand-in draws nothing, so nothing calls it.
	protected void e(GL10 gl)
	{
	}
}
