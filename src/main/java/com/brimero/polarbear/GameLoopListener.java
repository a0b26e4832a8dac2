package com.brimero.polarbear;

import com.brimero.engine.core.handler.UpdateHandler;

class GameLoopListener implements UpdateHandler {

	final LiveWallpaper game;
	
	GameLoopListener(LiveWallpaper liveWallpaper) {
		game = liveWallpaper;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {

		game.lastFrameTime = System.currentTimeMillis() - game.lastFrameTime;

		if(game.lastFrameTime > 0){
			LiveWallpaper.deltaTime = game.lastFrameTime * 0.001;
		}

		if(LiveWallpaper.deltaTime > 0.7){
			LiveWallpaper.deltaTime = 0.04;
		}

		LiveWallpaper.optionsPanel.handleTaps();
		LiveWallpaper.backgroundAnimator.update();
		
		if(AppState.settingsButtonTapped){
			game.openActivity(Settings.class);
		}
		LiveWallpaper.wobbleAnimator.update();
		LiveWallpaper.stateAnimator.update();
		LiveWallpaper.targets.update();
		LiveWallpaper.polarBear.update(LiveWallpaper.touchX * LiveWallpaper.touchScaleX, LiveWallpaper.touchY * LiveWallpaper.touchScaleY, LiveWallpaper.touchAction);
		LiveWallpaper.obstacleSpawner.update();
		LiveWallpaper.bottomTiles.update();
		LiveWallpaper.effectsAnimator.update();
		LiveWallpaper.sceneLayers.update();
		LiveWallpaper.blinkingSign.update();
		LiveWallpaper.overlayAnimator.update();
		LiveWallpaper.foregroundAnimator.update();
		game.sceneAnimator.update();

		LiveWallpaper.touchAction = "none";
		LiveWallpaper.touchX = 0;
		LiveWallpaper.touchY = 0;

		game.lastFrameTime = System.currentTimeMillis();
	}
	
}
