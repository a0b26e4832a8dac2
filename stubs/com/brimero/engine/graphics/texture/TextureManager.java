/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.graphics.texture;

import java.util.ArrayList;

public class TextureManager
{
	private final ArrayList<Texture> loaded = new ArrayList<Texture>();

	public void loadTexture(Texture texture)
	{
		texture.load();
		loaded.add(texture);
	}
}
