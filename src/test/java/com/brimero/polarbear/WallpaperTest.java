package com.brimero.polarbear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
	@Test
	public void smoke()
	{
		ServiceController<LiveWallpaper> controller = Robolectric.buildService(LiveWallpaper.class).create();
		WallpaperService.Engine engine = controller.get().onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			System.out.println("t=" + i + " state=" + GameState.state + " sleepTimer=" + GameState.sleepTimer + " dt=" + LiveWallpaper.deltaTime + " lamp=" + LiveWallpaper.sleepLayer);
		}
		assertEquals(44, LiveWallpaper.sprites.size());
		controller.destroy();
	}
}
