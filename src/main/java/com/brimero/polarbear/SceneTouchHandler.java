/*
 * Stores each scene touch in LiveWallpaper's static fields: x, y, and the action as down, move or
 * up. Any other action, such as cancel, updates x and y but keeps the previous action string, and
 * every event counts as consumed.
 */
package com.brimero.polarbear;

import android.view.MotionEvent;

import com.brimero.engine.entity.scene.Scene;

class SceneTouchHandler implements Scene.OnSceneTouchListener {

	final LiveWallpaper game;
	
	SceneTouchHandler(LiveWallpaper liveWallpaper) {
		game = liveWallpaper;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, MotionEvent event) {

		LiveWallpaper.touchX = event.getX();
		LiveWallpaper.touchY = event.getY();

		if(event.getAction() == MotionEvent.ACTION_DOWN){
			LiveWallpaper.touchAction = "down";
		}
		if(event.getAction() == MotionEvent.ACTION_MOVE){
			LiveWallpaper.touchAction = "move";
		}
		if(event.getAction() == MotionEvent.ACTION_UP){
			LiveWallpaper.touchAction = "up";
		}

		return true;
	}
	
}
