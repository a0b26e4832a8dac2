/*
 * Runs once per frame as the engine's update handler. It measures the frame time, updates every
 * subsystem in a fixed order, then clears the touch input so each touch is seen for exactly one
 * frame. Tap handling and the bear state update run first, so their results feed the animators in
 * the same frame.
 */
package com.brimero.polarbear;

import com.brimero.engine.core.handler.UpdateHandler;

class GameLoopListener implements UpdateHandler {

	final LiveWallpaper game;
	
	GameLoopListener(LiveWallpaper liveWallpaper) {
		game = liveWallpaper;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {

		// lastFrameTime holds the previous frame's timestamp on entry and becomes the elapsed
		// milliseconds here. The last line of this method stores the new timestamp. An elapsed
		// time of 0 leaves deltaTime at its previous value.
		game.lastFrameTime = System.currentTimeMillis() - game.lastFrameTime;

		if(game.lastFrameTime > 0){
			LiveWallpaper.deltaTime = game.lastFrameTime * 0.001;
		}

		// A long gap is replaced by a typical frame. For example, 1500 ms gives 1.5 s, which is
		// swapped for 0.04 s so nothing leaps forward.
		if(LiveWallpaper.deltaTime > 0.7){
			LiveWallpaper.deltaTime = 0.04;
		}

		LiveWallpaper.optionsPanel.handleTaps();
		LiveWallpaper.bearState.update();
		
		if(GameState.settingsButtonTapped){
			game.openSettings(Settings.class);
		}
		LiveWallpaper.wobbleAnimator.update();
		LiveWallpaper.stateAnimator.update();
		LiveWallpaper.snowEffect.update();
		// Raw touch coordinates are scaled into scene units before the bear sees them.
		LiveWallpaper.polarBear.update(LiveWallpaper.touchX * LiveWallpaper.scaleX, LiveWallpaper.touchY * LiveWallpaper.scaleY, LiveWallpaper.touchAction);
		LiveWallpaper.obstacleSpawner.update();
		LiveWallpaper.bottomTiles.update();
		LiveWallpaper.xmasLightsLayer.update();
		LiveWallpaper.sceneLayers.update();
		LiveWallpaper.blinkingSign.update();
		LiveWallpaper.fallingBall.tick();
		LiveWallpaper.obstacleSystem.advance();
		game.fishing.update();

		LiveWallpaper.touchAction = "none";
		LiveWallpaper.touchX = 0;
		LiveWallpaper.touchY = 0;

		game.lastFrameTime = System.currentTimeMillis();
	}
	
}
