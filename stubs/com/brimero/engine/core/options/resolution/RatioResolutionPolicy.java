/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.core.options.resolution;

public class RatioResolutionPolicy
{
	private final float ratio;

	public RatioResolutionPolicy(float width, float height)
	{
		ratio = width / height;
	}
}
