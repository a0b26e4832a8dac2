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

		LiveWallpaper.xmasLayer.handleTaps();
		LiveWallpaper.bearState.update();
		
		if(GameState.settingsButtonTapped){
			game.openSettings(Settings.class);
		}
		LiveWallpaper.hatVisibility.update();
		LiveWallpaper.bearSprites.update();
		LiveWallpaper.snowEffect.update();
		LiveWallpaper.cloudLayer.update(LiveWallpaper.touchX * LiveWallpaper.scaleX, LiveWallpaper.touchY * LiveWallpaper.scaleY, LiveWallpaper.touchAction);
		LiveWallpaper.backgroundLayer.update();
		LiveWallpaper.wallLayer.update();
		LiveWallpaper.xmasLightsLayer.update();
		LiveWallpaper.hatLayer.update();
		LiveWallpaper.sleepLayer.update();
		LiveWallpaper.sadLayer.tick();
		LiveWallpaper.snowLayer.advance();
		game.fishing.update();

		LiveWallpaper.touchAction = "none";
		LiveWallpaper.touchX = 0;
		LiveWallpaper.touchY = 0;

		game.lastFrameTime = System.currentTimeMillis();
	}
	
}
