package com.brimero.polarbear;

import com.brimero.engine.graphics.texture.region.TextureRegion;

public class OptionsPanel {
	
	public TouchButton soundToggle;
	public TouchButton musicToggle;
	
	public void layoutToggles(){
		if(LiveWallpaper.orientation == 0){
			soundToggle.setHome(LiveWallpaper.designWidth - 70, 50);
		}
		
		if(LiveWallpaper.orientation == 1){
			soundToggle.setHome((LiveWallpaper.designWidth - 70) / LiveWallpaper.scene.getScaleX(), 50);
		}
	}

	public void init(com.brimero.engine.entity.scene.Scene s) {
		
		musicToggle = new TouchButton(10, 50, (TextureRegion) LiveWallpaper.textureRegions.get(9), s);
		soundToggle = new TouchButton(LiveWallpaper.designWidth - 70, 50, (TextureRegion) LiveWallpaper.textureRegions.get(14), s);
	}
	
	public void applySettings(){
		musicToggle.setVisible(Settings.settingsShortcut);
		soundToggle.setVisible(Settings.fishEnabled);
	}
	
	public void handleTaps(){
		GameState.settingsButtonTapped = false;
		GameState.actionButtonTapped = false;
		
		if(musicToggle.onTouchUp()){
			GameState.settingsButtonTapped = true;
		}
		if(soundToggle.onTouchUp()){
			GameState.actionButtonTapped = true;
		}
		
		if(Settings.fishEnabled){
			if(GameState.state == 0){
				soundToggle.setVisible(true);
			}
			else{
				soundToggle.setVisible(false);
			}
		}
	}

}
