/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.graphics.texture.region;

import com.brimero.engine.graphics.texture.Texture;

public class TextureRegion implements com.brimero.engine.f.c.a.b
{
	private final Texture texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public TextureRegion(Texture texture, int x, int y, int width, int height)
	{
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}
}
