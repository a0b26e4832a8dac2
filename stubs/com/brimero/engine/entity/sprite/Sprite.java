/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.entity.sprite;

import com.brimero.engine.graphics.texture.region.TextureRegion;

/**
 * Tint, alpha and blend values are only stored here; this stub never draws.
 */
public class Sprite extends BaseSprite
{
	private final TextureRegion region;
	private float alpha = 1;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private int blendSource;
	private int blendDestination;

	public Sprite(float x, float y, TextureRegion region)
	{
		super(x, y, region.getWidth(), region.getHeight());
		this.region = region;
	}

	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}

	public void setColor(float red, float green, float blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void setBlendFunction(int source, int destination)
	{
		blendSource = source;
		blendDestination = destination;
	}
}
