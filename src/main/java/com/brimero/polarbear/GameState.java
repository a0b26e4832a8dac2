/*
 * Advances the bear's behaviour once per frame. It reads LiveWallpaper.touchAction, detects double
 * taps, and moves the shared static state among stand, jump, sad, sleep, fishing, dance and action
 * show. The timers behind these moves advance by LiveWallpaper.tickSpeed. The checks run in a
 * fixed order, so a transition made earlier in a call is seen by the checks after it in the same
 * call. Other classes, such as FishManager, read state directly.
 */
package com.brimero.polarbear;

import java.util.Random;

public class GameState 
{
	public float petX;
	public float petY;
	private int tapCount;
	private float actionTimer;
	private Random random = new Random();

	private String touchAction = new String();	
	
	// 0 stand, 1 jump, 2 sad, 3 sleep, 4 fishing, 5 dance, 10 action show
	static int state = 0;
	
	static float stateTimer = 0;
	static float coolTimer = 0;
	static float sleepTimer = 0;
	
	static boolean actionButtonTapped;
	static boolean settingsButtonTapped;
	static boolean touching;	

	static boolean moveTouch;
	static boolean downTouch;
	static boolean upTouch;
	static boolean touchHeld;
	/**
	 * Set on the update that sees a second tap and cleared at the start of the next one. It is
	 * therefore true only for the later checks of a single call.
	 */
	static boolean doubleTapPending =false;
	static boolean sequenceActive = false;
	
	public long firstTapTime = 0;
	private long secondTapTime = 0;
	
	
	
	public void update()
	{	
		// Touch Events
		
		touchAction = LiveWallpaper.touchAction;
		moveTouch = false;
		downTouch = false;
		upTouch = false;
		
		if (Settings.touchEnabled && LiveWallpaper.touchAction.equals("move")) moveTouch = true;	
		if (Settings.touchEnabled && LiveWallpaper.touchAction.equals("down")) downTouch = true;				
		if (Settings.touchEnabled && LiveWallpaper.touchAction.equals("up")) upTouch = true;				
		
		// Clearing here, before the new tap is counted, stops one double tap from firing twice.
		if (doubleTapPending)
		{
			doubleTapPending = false;
			firstTapTime = 0;
			secondTapTime = 0;
		}
		
		if (upTouch) 
		{
			tapCount++;			
			if (tapCount == 1) firstTapTime = System.currentTimeMillis();
			if (tapCount == 2) 
			{
				secondTapTime = System.currentTimeMillis();
				tapCount = 0;
			}

			// A second tap between 10 and 500 ms after the first counts as a double tap. For
			// example, taps at 1000 and 1300 ms differ by 300. Before a second tap, secondTapTime
			// is 0, so the difference is negative and nothing fires.
			if (secondTapTime-firstTapTime>10)
			{
				if (secondTapTime-firstTapTime<500)
				{
					doubleTapPending = true;		
				}
			}
		}
		
		// When no tap is pending, firstTapTime is 0, so this reset runs on every idle update.
		if (System.currentTimeMillis()-firstTapTime>500)
		{
			tapCount = 0;
			firstTapTime=0;
			secondTapTime=0;
		}
		
		// Touch
		touching = false;
		
		if (Settings.touchEnabled) touching = LiveWallpaper.stateAnimator.touchesBear();
		// A jump ends once petX falls below zero.
		if (state == 1 && petX < 0) state = 0;
		
		// Left-Right animation
		if ((state == 0 || state == 1 || state == 2) && touching && moveTouch && petX<1.5) petX += (float) LiveWallpaper.tickSpeed;
		// While jumping without a drag, petX decays at half speed. With tickSpeed 0.1 it falls by
		// 0.05 per update, so going from 1.5 to below 0 takes just over 30 updates.
		if (!moveTouch && state == 1) petX -= (float) LiveWallpaper.tickSpeed * 0.5f;
		// petX rises by tickSpeed per update while the bear is dragged in stand, jump or sad.
		// Passing 1.5 forces a jump and restarts stateTimer.
		if (petX>1.5) 
		{
			state = 1;
			stateTimer = 0;
		}
		
		// SAD
		if (Settings.sadEnabled)
		{								
			if (state == 2)
			{
				// Sad lasts until coolTimer passes 7, and then the bear returns to stand.
				coolTimer += LiveWallpaper.tickSpeed;
				
				if (coolTimer>7) 
				{
					stateTimer = 0;
					coolTimer = 0;
					
					state = 0;
				}				
			}
			
			if (state == 0 && Settings.sadEnabled)
			{
				// Standing time builds up until it passes Settings.sadInterval. For example, the
				// default 30 takes 301 updates at tickSpeed 0.1.
				if (Settings.sadEnabled) stateTimer += LiveWallpaper.tickSpeed;
				if (stateTimer > Settings.sadInterval)
				{
					state = 2;					
				}
			}
		}
		
		// SLEEPING
		if (Settings.sleepingMode != 2 && state == 0)
		{
			// Sleep Mode: AUTOMATIC
			if (Settings.sleepingMode == 0)
			if ((LiveWallpaper.hourOfDay>=0 && LiveWallpaper.hourOfDay<6) || LiveWallpaper.hourOfDay>19)
			if (state == 0) 
			{
				// Automatic mode counts only during night hours, 0-5 and 20-23. Simple mode counts
				// at any hour.
				sleepTimer += (float) LiveWallpaper.tickSpeed;
			}
			
			// Sleep Mode: SIMPLE
			if (Settings.sleepingMode == 1)
			{
				sleepTimer += (float) LiveWallpaper.tickSpeed;
			}
			
			// Go To Bed
			if (sleepTimer > 15 && state == 0)
			{
				// Leaving sleep happens only through the touch check below, which moves the bear
				// to fishing.
				state = 3;
				sleepTimer = 0;
			}
		}
		
		// FISHING
		if (state == 4)
		{
			petY += LiveWallpaper.tickSpeed;
			
			// Fishing lasts until petY passes 2, then petY resets and the bear stands.
			if (petY > 2)
			{
				petY = 0;
				state = 0;
			}
		}
		
		// Touching a sleeping bear starts fishing only when StateAnimator.jumpHeight is at least
		// 40.
		if ((moveTouch || downTouch) && state == 3 && touching && StateAnimator.jumpHeight>=40)
		{
			state = 4;
		}
		
		// SOLO DANCE
		if (state == 5)
		{
			actionTimer += LiveWallpaper.tickSpeed;
			if (actionTimer>2)
			{
				state = 0;
				actionTimer = 0;
			}
		}
				
		// A double tap on a standing bear starts the dance, which ends once actionTimer passes 2.
		if (state == 0 && touching && doubleTapPending)
		{
			state = 5;
		}
		
		// ACTION SHOW
		if (state == 10 && !sequenceActive)
		{
			// Action show holds while sequenceActive stays true and drops to stand once it is
			// false.
			state = 0;
		}
		
		// The action button only takes effect from stand.
		if (state == 0 && actionButtonTapped && !sequenceActive)
		{
			state = 10;
			sequenceActive = true;
		}
	}
}
