package com.brimero.polarbear;

import com.brimero.engine.graphics.texture.region.TextureRegion;

public class OptionsPanel {
	
	public TouchButton soundToggle;
	public TouchButton musicToggle;
	
	public void layoutToggles(){
		if(LiveWallpaper.orientation == 0){
			soundToggle.setHome(LiveWallpaper.screenWidth - 70, 50);
		}
		
		if(LiveWallpaper.orientation == 1){
			soundToggle.setHome((LiveWallpaper.screenWidth - 70) / LiveWallpaper.viewport.getScaleX(), 50);
		}
	}

	public void init(com.brimero.engine.entity.scene.Scene s) {
		
		musicToggle = new TouchButton(10, 50, (TextureRegion) LiveWallpaper.textureRegions.get(9), s);
		soundToggle = new TouchButton(LiveWallpaper.screenWidth - 70, 50, (TextureRegion) LiveWallpaper.textureRegions.get(14), s);
	}
	
	public void applySettings(){
		musicToggle.setVisible(Settings.showSettingsButton);
		soundToggle.setVisible(Settings.showActionButton);
	}
	
	public void handleTaps(){
		AppState.settingsButtonTapped = false;
		AppState.actionButtonTapped = false;
		
		if(musicToggle.onTouchUp()){
			AppState.settingsButtonTapped = true;
		}
		if(soundToggle.onTouchUp()){
			AppState.actionButtonTapped = true;
		}
		
		if(Settings.showActionButton){
			if(AppState.state == 0){
				soundToggle.setVisible(true);
			}
			else{
				soundToggle.setVisible(false);
			}
		}
	}

}
