/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.graphics.texture;

import com.brimero.engine.graphics.texture.source.AssetTextureSource;

import java.util.ArrayList;

public class Texture
{
	private final int width;
	private final int height;
	private final TextureOptions options;
	private final ArrayList<AssetTextureSource> sources = new ArrayList<AssetTextureSource>();

	public Texture(int width, int height, TextureOptions options)
	{
		this.width = width;
		this.height = height;
		this.options = options;
	}

	public void addTextureSource(AssetTextureSource source, int x, int y)
	{
		sources.add(source);
	}

	void load()
	{
		for (AssetTextureSource source : sources)
		{
			source.load();
		}
	}
}
