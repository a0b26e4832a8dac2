/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.core;

import android.view.MotionEvent;

import com.brimero.engine.core.camera.Viewport;
import com.brimero.engine.core.handler.UpdateHandler;
import com.brimero.engine.core.options.EngineOptions;
import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.graphics.texture.TextureManager;

import java.util.ArrayList;

public class Engine
{
	private final EngineOptions options;
	private final TextureManager textureManager = new TextureManager();
	private final ArrayList<UpdateHandler> updateHandlers = new ArrayList<UpdateHandler>();
	private Scene scene;

	public Engine(EngineOptions options)
	{
		this.options = options;
	}

	public TextureManager getTextureManager()
	{
		return textureManager;
	}

	public void registerUpdateHandler(UpdateHandler handler)
	{
		updateHandlers.add(handler);
	}

	public Viewport getViewport()
	{
		return options.getViewport();
	}

	public void setScene(Scene scene)
	{
		this.scene = scene;
	}

	// One frame: runs every registered update handler.
	public void step(float secondsElapsed)
	{
		for (UpdateHandler handler : updateHandlers)
		{
			handler.onUpdate(secondsElapsed);
		}
	}

	// Hands a touch, in screen pixels, to the scene's touch listener.
	public boolean onTouchEvent(MotionEvent event)
	{
		return scene != null && scene.onSceneTouchEvent(event);
	}
}
