/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.graphics.texture;

public class TextureManager
{
	public void loadTexture(Texture texture)
	{
		texture.load();
	}
}
