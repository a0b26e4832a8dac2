/*
 * Calls GameState.update directly, one call a frame, after resetting the static state, timers and
 * Settings flags that would otherwise carry over between tests. sadInterval and hourOfDay are set
 * only by the tests that use them.
 */
package com.brimero.polarbear;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// GameState's rules for sleep and sadness, one update a frame.
@RunWith(RobolectricTestRunner.class)
public class GameStateTest
{
	private final GameState game = new GameState();

	@Before
	public void standing()
	{
		GameState.state = 0;
		GameState.stateTimer = 0;
		GameState.sleepTimer = 0;
		GameState.coolTimer = 0;
		Settings.touchEnabled = false;
		Settings.sadEnabled = false;
		Settings.sleepingMode = 2;
	}

	private void frames(int count)
	{
		for (int i = 0; i < count; i++) game.update();
	}

	@Test
	public void sleepsByMode()
	{
		Settings.sleepingMode = 1;
		// Asleep somewhere in frames 149 to 152; mode 2, after the reset below, stays awake for
		// 1000 frames.
		frames(148);
		assertEquals(0, GameState.state);
		frames(4);
		assertEquals(3, GameState.state);

		standing();
		frames(1000);
		assertEquals(0, GameState.state);
	}

	@Test
	public void automaticModeSleepsOnlyAtNight()
	{
		Settings.sleepingMode = 0;
		// The three daytime hours share one run of 600 frames with no reset, so timers keep
		// counting across them, and still no sleep comes.
		for (int hour : new int[] { 6, 12, 19 })
		{
			LiveWallpaper.hourOfDay = hour;
			frames(200);
			assertEquals("hour " + hour, 0, GameState.state);
		}
		for (int hour : new int[] { 0, 1, 5, 20, 23 })
		{
			standing();
			Settings.sleepingMode = 0;
			LiveWallpaper.hourOfDay = hour;
			frames(200);
			assertEquals("hour " + hour, 3, GameState.state);
		}
	}

	@Test
	public void getsSadAfterItsIntervalAndRecovers()
	{
		Settings.sadEnabled = true;
		Settings.sadInterval = 15;
		// With interval 15, sadness starts in frames 146 to 155, holds through frame 215 and ends
		// by frame 230.
		frames(145);
		assertEquals(0, GameState.state);
		frames(10);
		assertEquals(2, GameState.state);
		frames(60);
		assertEquals(2, GameState.state);
		frames(15);
		assertEquals(0, GameState.state);

		standing();
		frames(1000);
		assertEquals(0, GameState.state);
	}
}
