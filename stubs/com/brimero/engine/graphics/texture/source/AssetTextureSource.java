/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.graphics.texture.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextureSource
{
	private final Context context;
	private final String path;

	public AssetTextureSource(Context context, String path)
	{
		this.context = context;
		this.path = path;
	}

	// Opens and reads the asset: a missing one fails here, when its texture is loaded.
	public void load()
	{
		try (InputStream in = context.getAssets().open(path))
		{
			in.readAllBytes();
		}
		catch (IOException e)
		{
			throw new IllegalStateException("Cannot load texture asset " + path, e);
		}
	}
}
