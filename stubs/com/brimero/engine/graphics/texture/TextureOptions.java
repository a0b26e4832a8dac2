/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.graphics.texture;

public class TextureOptions
{
	public static final TextureOptions DEFAULT = new TextureOptions();
}
