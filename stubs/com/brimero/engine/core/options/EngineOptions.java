/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.core.options;

import com.brimero.engine.core.camera.Viewport;
import com.brimero.engine.core.options.resolution.RatioResolutionPolicy;

public class EngineOptions
{
	private final boolean fullscreen;
	private final Orientation orientation;
	private final RatioResolutionPolicy resolutionPolicy;
	private final Viewport viewport;
	private final RenderOptions renderOptions = new RenderOptions();
	private boolean needsSound;
	private boolean needsMusic;

	public EngineOptions(boolean fullscreen, Orientation orientation, RatioResolutionPolicy resolutionPolicy, Viewport viewport)
	{
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.viewport = viewport;
	}

	public EngineOptions setNeedsSound(boolean needsSound)
	{
		this.needsSound = needsSound;
		return this;
	}

	public EngineOptions setNeedsMusic(boolean needsMusic)
	{
		this.needsMusic = needsMusic;
		return this;
	}

	public RenderOptions getRenderOptions()
	{
		return renderOptions;
	}

	public Viewport getViewport()
	{
		return viewport;
	}
}
