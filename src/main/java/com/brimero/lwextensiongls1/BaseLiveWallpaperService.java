/*
 * Drives one game engine, built in the service's onCreate through four abstract hooks in a fixed
 * order, from every wallpaper engine Android creates. Each visible wallpaper engine reposts a
 * frame on the main looper every 33 ms and forwards touches to the game engine. A frame steps the
 * shared engine only when the SlotArbiter grants that wallpaper engine's own Claim. Hiding
 * releases the claim and destroying finishes it.
 */
package com.brimero.lwextensiongls1;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.brimero.engine.entity.scene.Scene;

public abstract class BaseLiveWallpaperService extends WallpaperService
{
	private static final long FRAME_MILLIS = 33;

	protected com.brimero.engine.core.Engine mEngine;

	// The home screen and the picker's preview may both run an engine: one steps frames at a time.
	private final SlotArbiter arbiter = new SlotArbiter(new Claim());

	private final Handler handler = new Handler(Looper.getMainLooper());

	public abstract com.brimero.engine.core.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate()
	{
		super.onCreate();

		// setScene is called on mEngine, so onLoadEngine must return an engine; resources load
		// before the scene is built.
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	public void onDestroy()
	{
		onUnloadResources();

		super.onDestroy();
	}

	protected void onUnloadResources()
	{

	}

	public void onResume()
	{

	}

	public void onPause()
	{

	}

	@Override
	public Engine onCreateEngine()
	{
		return new WallpaperEngine();
	}

	class WallpaperEngine extends Engine
	{
		private final Claim claim = new Claim();
		private long lastFrame;

		private final Runnable frame = new Runnable()
		{
			@Override
			public void run()
			{
				long now = System.currentTimeMillis();

				if (arbiter.acquire(claim))
				{
					mEngine.step((now - lastFrame) * 0.001f);
				}

				// lastFrame advances even when a frame is refused, so a wallpaper engine that
				// gains the slot steps about 0.033 s, not the whole wait.
				lastFrame = now;
				handler.postDelayed(this, FRAME_MILLIS);
			}
		};

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);

			setTouchEventsEnabled(true);
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			mEngine.onTouchEvent(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			// Cleared first so that a second visible=true does not start a second chain of frames.
			handler.removeCallbacks(frame);

			if (visible)
			{
				onResume();
				lastFrame = System.currentTimeMillis();
				handler.postDelayed(frame, FRAME_MILLIS);
			}
			else
			{
				arbiter.release(claim);
				onPause();
			}
		}

		@Override
		public void onDestroy()
		{
			handler.removeCallbacks(frame);
			arbiter.finish(claim);

			super.onDestroy();
		}
	}
}
