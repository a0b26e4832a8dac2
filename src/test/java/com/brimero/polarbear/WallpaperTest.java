/*
 * Robolectric tests that start the LiveWallpaper service the way Android does, then advance the
 * paused main looper's clock so the 33 ms frame runnable steps the scene. Settings are committed
 * to the shared-preferences file before start. Checks read the program's static fields and,
 * through reflection, private ones. Touches go through the wallpaper engine in screen pixels.
 * Settings activities built in the same process show their changes reaching the running wallpaper.
 */
package com.brimero.polarbear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

// The wallpaper started as Android starts it: the service, a wallpaper engine shown, frames on the main looper.
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
	private ServiceController<LiveWallpaper> controller;
	private WallpaperService.Engine engine;

	private static void save(String key, Object value)
	{
		// Only Boolean and Integer values are handled, and anything else fails the Integer cast.
		// commit writes synchronously, so the value is stored before start.
		android.content.SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences("polarbearpreffile101", Context.MODE_PRIVATE).edit();
		if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
		else editor.putInt(key, (Integer) value);
		editor.commit();
	}

	private WallpaperService.Engine start()
	{
		// create runs the service's onCreate, which loads the engine, resources and scene. The
		// engine's onCreate enables touches, and visibility true posts the first frame 33 ms
		// ahead.
		controller = Robolectric.buildService(LiveWallpaper.class).create();
		WallpaperService.Engine e = controller.get().onCreateEngine();
		e.onCreate(e.getSurfaceHolder());
		e.onVisibilityChanged(true);
		engine = e;
		return e;
	}

	// What the program keeps private, read as the scene would draw it (the engine stand-in draws nothing).
	@SuppressWarnings("unchecked")
	private static <T> T field(Class<?> type, Object owner, String name) throws ReflectiveOperationException
	{
		// getDeclaredField searches only the class given, not its superclasses, so callers pass
		// the declaring class, as alpha passes Sprite.class for a subclass instance. setAccessible
		// opens the private field.
		java.lang.reflect.Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	private static float alpha(Object sprite) throws ReflectiveOperationException
	{
		return WallpaperTest.<Float>field(com.brimero.engine.entity.sprite.Sprite.class, sprite, "alpha");
	}

	private static void run(long millis)
	{
		// idleFor advances the clock and runs whatever falls due, so run(1000) runs about 30
		// frames of 33 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// A touch at a point of the 480x800 scene, sent in screen pixels as Android sends it; one frame runs.
	private void touch(int action, float sceneX, float sceneY)
	{
		long now = SystemClock.uptimeMillis();
		// Scene units become pixels by dividing by the scale: in landscape, with 0.711, scene x
		// 380 becomes about 534 pixels.
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, sceneX / LiveWallpaper.scaleX, sceneY / LiveWallpaper.scaleY, 0));
		run(33);
	}

	// What the wallpaper shows (the README's start command prints these lines).
	private static void show(int second)
	{
		System.out.printf("%ds: bear state %d (0 stand, 1 jump, 2 sad, 3 sleep), lifted %.0f, first snowflake at y %.0f, first light at y %.0f%n",
				second, GameState.state, StateAnimator.jumpHeight, ParticleSystem.particles[0].y, BubbleSystem.bubbles[0].y);
	}

	@After
	public void stop()
	{
		if (controller != null) controller.destroy();
	}

	@Test
	public void startsAppliesSettingsAndAnimates()
	{
		// Snow on, no hat (-1) and sadness off, so only sleep can change the state in these 6
		// seconds.
		save("sSnow", true);
		save("sCurrentHat", -1);
		save("sSad", false);
		start();

		assertEquals(44, LiveWallpaper.textureRegions.size());
		assertEquals(0, GameState.state);
		// With hat -1, hats[0] is hidden and leftPart shown; settingsRefreshTheRunningWallpaper
		// checks the reverse once the hat is chosen.
		assertTrue(LiveWallpaper.wobbleAnimator.leftPart.isVisible());
		assertFalse(LiveWallpaper.accessories.hats[0].isVisible());
		assertTrue(ParticleSystem.particles[0].sprite.isVisible());

		float[] flakeY = new float[ParticleSystem.particleCount];
		for (int i = 0; i < flakeY.length; i++) flakeY[i] = ParticleSystem.particles[i].y;
		float[] lightY = new float[BubbleSystem.count];
		for (int i = 0; i < lightY.length; i++) lightY[i] = BubbleSystem.bubbles[i].y;
		show(0);
		run(1000);
		show(1);
		assertEquals(0, GameState.state);
		int fell = 0, rose = 0;
		for (int i = 0; i < flakeY.length; i++) if (ParticleSystem.particles[i].y > flakeY[i]) fell++;
		for (int i = 0; i < lightY.length; i++) if (BubbleSystem.bubbles[i].y < lightY[i]) rose++;
		// More than half, not all, must have moved: snowflakes fall as y grows, and lights rise as
		// y shrinks.
		assertTrue(fell > flakeY.length / 2);
		assertTrue(rose > lightY.length / 2);

		// simple sleep mode: the bear falls asleep after its timer and floats up
		for (int second = 2; second <= 6; second++)
		{
			run(1000);
			show(second);
		}
		// By 6 s, about 180 frames, the bear sleeps (state 3) and the flying sprite shows.
		assertEquals(3, GameState.state);
		assertTrue(LiveWallpaper.stateAnimator.flyingSprite.isVisible());
	}

	@Test
	@Config(qualifiers = "land")
	public void laysOutForLandscape() throws ReflectiveOperationException
	{
		// Mode 2 kept the bear awake for 1000 frames in GameStateTest, so here only touches change
		// the state.
		save("sSleepingMode", 2);
		save("sSad", false);
		start();

		assertEquals(1, LiveWallpaper.orientation);
		assertEquals(0.711f, LiveWallpaper.scene.getScaleX(), 0.001f);
		assertEquals(289, LiveWallpaper.sceneLayers.backLayer.getX(), 0);
		run(100);

		// a drag at the top of the bear lifts it, in the 800x480 scene scaled to 0.711
		touch(MotionEvent.ACTION_DOWN, 380, 48);
		// Twenty one-frame moves at one point, about 660 ms of drag, lift the bear to state 1
		// (jump).
		for (int i = 0; i < 20; i++) touch(MotionEvent.ACTION_MOVE, 380, 48);
		assertEquals(1, GameState.state);
		run(3000);
		assertEquals(0, GameState.state);

		// the action button at the right edge starts the show; the ball rises from the landscape's hole at 450
		touch(MotionEvent.ACTION_DOWN, 750, 50);
		touch(MotionEvent.ACTION_UP, 750, 50);
		assertEquals(10, GameState.state);
		run(3000);
		com.brimero.engine.d.f.b ball = field(FallingBall.class, LiveWallpaper.fallingBall, "sprite");
		assertTrue(ball.getHeight() > 0);
		assertEquals(450, ball.getY() + ball.getHeight(), 0.01f);
	}

	// A phone's screen of 960x1410 pixels: the snow, the lights and the action button stay in the 480x800 scene.
	@Test
	@Config(qualifiers = "xxhdpi")
	public void staysInTheSceneOnAPhoneScreen()
	{
		save("sSnow", true);
		start();

		for (Particle flake : ParticleSystem.particles) assertTrue(flake.x <= 480 && flake.y <= 800);
		for (Bubble light : BubbleSystem.bubbles) assertTrue(light.x <= 480 && light.y <= 800);
		TouchButton action = LiveWallpaper.optionsPanel.actionButton;
		assertTrue(action.getX() + action.getWidth() <= 480);
	}

	@Test
	public void homeScreenAndPreviewStepOneAtATime()
	{
		save("sSad", false);
		WallpaperService.Engine home = start();
		WallpaperService.Engine preview = controller.get().onCreateEngine();
		preview.onCreate(preview.getSurfaceHolder());
		preview.onVisibilityChanged(true);

		run(4000);
		// Had both engines stepped, 4 s would give about 240 updates instead of 120; staying at 0
		// shows that one steps at a time. Once home hides and releases, the preview steps, and 2 s
		// more bring sleep.
		assertEquals(0, GameState.state);
		home.onVisibilityChanged(false);
		run(2000);
		assertEquals(3, GameState.state);
	}

	@Test
	public void touchingTheBear()
	{
		save("sSleepingMode", 2);
		save("sSad", false);
		start();
		run(100);

		// a drag lifts the bear into its jump, and it comes back
		touch(MotionEvent.ACTION_DOWN, 240, 400);
		for (int i = 0; i < 20; i++) touch(MotionEvent.ACTION_MOVE, 240, 400);
		assertEquals(1, GameState.state);
		// State 1 shows jumpSprite, and 3 s later the jump is over.
		assertTrue(LiveWallpaper.stateAnimator.jumpSprite.isVisible());
		run(3000);
		assertEquals(0, GameState.state);

		// a double tap makes it dance, then it stands
		touch(MotionEvent.ACTION_UP, 240, 400);
		run(100);
		// Two ups with no down between them: the second arrives about 133 ms after the first (33
		// ms in touch, 100 ms here). That is close enough to count as a double tap, giving state
		// 5, the dance.
		touch(MotionEvent.ACTION_UP, 240, 400);
		assertEquals(5, GameState.state);
		assertTrue(LiveWallpaper.stateAnimator.danceSprite.isVisible());
		run(1500);
		assertEquals(0, GameState.state);
	}

	@Test
	public void touchWakesTheFloatingBear()
	{
		save("sSad", false);
		start();
		// 7 s, about 212 frames, brings sleep with the unseeded sleeping mode.
		run(7000);
		assertEquals(3, GameState.state);

		touch(MotionEvent.ACTION_DOWN, 240, 400);
		// A down on the sleeping bear gives state 4, not a jump, and it stands again within 1.5 s.
		assertEquals(4, GameState.state);
		run(1500);
		assertEquals(0, GameState.state);
	}

	@Test
	public void touchOffLeavesTheBearAlone()
	{
		// sTouch false: the drag and the double tap that change the state in touchingTheBear leave
		// it at 0 here.
		save("sTouch", false);
		save("sSleepingMode", 2);
		start();
		run(100);

		touch(MotionEvent.ACTION_DOWN, 240, 400);
		for (int i = 0; i < 20; i++) touch(MotionEvent.ACTION_MOVE, 240, 400);
		touch(MotionEvent.ACTION_UP, 240, 400);
		run(100);
		touch(MotionEvent.ACTION_UP, 240, 400);
		assertEquals(0, GameState.state);
	}

	@Test
	public void settingsRefreshTheRunningWallpaper()
	{
		save("sCurrentHat", -1);
		start();
		assertFalse(LiveWallpaper.accessories.hats[0].isVisible());
		// sSnow is unseeded here, so snow starts hidden, and the check box turns it on.
		assertFalse(ParticleSystem.particles[0].sprite.isVisible());

		ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
		SettingsScreenTest.click(settings.get(), "cb_hat_xmas");
		SettingsScreenTest.click(settings.get(), "check_box_snow");
		// pause saves, and the already-running wallpaper must pick up the hat and the snow without
		// a restart.
		settings.pause();

		assertTrue(LiveWallpaper.accessories.hats[0].isVisible());
		assertFalse(LiveWallpaper.wobbleAnimator.leftPart.isVisible());
		assertTrue(ParticleSystem.particles[0].sprite.isVisible());
	}

	@Test
	public void settingsButtonOpensSettings()
	{
		start();
		run(100);

		touch(MotionEvent.ACTION_DOWN, 40, 80);
		touch(MotionEvent.ACTION_UP, 40, 80);

		// Read from the application's shadow, since the wallpaper service, not an activity, starts
		// Settings.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void actionButtonRunsTheShow() throws ReflectiveOperationException
	{
		save("sSleepingMode", 2);
		start();
		run(100);
		assertTrue(LiveWallpaper.optionsPanel.actionButton.isVisible());

		// Scene point 440, 80 is the action button in portrait, as 750, 50 is in landscape; state
		// 10 is the show it starts.
		touch(MotionEvent.ACTION_DOWN, 440, 80);
		touch(MotionEvent.ACTION_UP, 440, 80);
		assertEquals(10, GameState.state);

		// the layers move away, the tiles drop with them, the ball falls, the sign and the hidden sprite show
		run(2500);
		assertEquals(10, GameState.state);
		assertFalse(LiveWallpaper.optionsPanel.actionButton.isVisible());
		assertNotEquals(0, LiveWallpaper.sceneLayers.backLayer.getY(), 0);
		// leftTile moves to backLayer for the show and back to bottomLayer after it, so the tiles
		// travel with the moving layers.
		assertSame(LiveWallpaper.sceneLayers.backLayer, LiveWallpaper.bottomTiles.leftTile.getParent());
		assertTrue(LiveWallpaper.stateAnimator.hiddenSprite.isVisible());
		assertEquals(0, BlinkingSign.bounceY, 0);

		// then all comes back, the sign slides away, and the bear stands again
		run(5000);
		assertEquals(0, GameState.state);
		assertEquals(0, LiveWallpaper.sceneLayers.backLayer.getY(), 0);
		assertSame(LiveWallpaper.sceneLayers.bottomLayer, LiveWallpaper.bottomTiles.leftTile.getParent());
		assertFalse(LiveWallpaper.stateAnimator.hiddenSprite.isVisible());
		assertTrue(LiveWallpaper.blinkingSign.sliding || BlinkingSign.bounceY > 0);
		assertTrue(LiveWallpaper.optionsPanel.actionButton.isVisible());
		// the ball that fell leaves nothing behind
		assertTrue(alpha(field(FallingBall.class, LiveWallpaper.fallingBall, "sprite")) < 0.05f);
	}

	@Test
	public void thoughtCloudTurnedOffFadesAway() throws ReflectiveOperationException
	{
		save("sSad", false);
		start();
		run(8500);
		assertEquals(3, GameState.state);
		com.brimero.engine.entity.sprite.Sprite[] clouds = field(FishManager.class, controller.get().fishing, "fishSprites");
		// FishManager keeps its sprites and current index private; the service exposes it as the
		// field fishing, and the cloud in use is the sprite at fishIndex.
		com.brimero.engine.entity.sprite.Sprite cloud = clouds[WallpaperTest.<Integer>field(FishManager.class, controller.get().fishing, "fishIndex")];
		assertTrue(alpha(cloud) > 0);

		ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
		// Turning thought clouds off lets 4 s of frames fade the cloud in use to alpha exactly 0.
		SettingsScreenTest.click(settings.get(), "check_box_tclouds");
		settings.pause();
		run(4000);
		assertEquals(0, alpha(cloud), 0);
	}
}
