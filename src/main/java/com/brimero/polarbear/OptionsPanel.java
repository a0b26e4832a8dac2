/*
 * Owns the settings and action buttons and turns their releases into the shared GameState tap
 * flags each frame. init must run before the other methods.
 */
package com.brimero.polarbear;

import com.brimero.engine.graphics.texture.region.TextureRegion;

public class OptionsPanel {
	
	public TouchButton actionButton;
	public TouchButton settingsButton;
	
	public void layoutToggles(){
		// Orientations other than 0 and 1 leave the action button's home position unchanged.
		if(LiveWallpaper.orientation == 0){
			actionButton.setHome(LiveWallpaper.designWidth - 70, 50);
		}
		
		if(LiveWallpaper.orientation == 1){
			actionButton.setHome((LiveWallpaper.designWidth - 70) / LiveWallpaper.scene.getScaleX(), 50);
		}
	}

	public void init(com.brimero.engine.entity.scene.Scene s) {
		
		settingsButton = new TouchButton(10, 50, (TextureRegion) LiveWallpaper.textureRegions.get(9), s);
		actionButton = new TouchButton(LiveWallpaper.designWidth - 70, 50, (TextureRegion) LiveWallpaper.textureRegions.get(14), s);
	}
	
	/**
	 * While fishEnabled is true, the next handleTaps call overrides this action-button visibility
	 * based on the state.
	 */
	public void applySettings(){
		settingsButton.setVisible(Settings.settingsShortcut);
		actionButton.setVisible(Settings.fishEnabled);
	}
	
	public void handleTaps(){
		// Both flags are cleared before polling, so a tap is reported for a single frame only.
		// While fish are enabled, the action button is shown only in state 0.
		GameState.settingsButtonTapped = false;
		GameState.actionButtonTapped = false;
		
		if(settingsButton.onTouchUp()){
			GameState.settingsButtonTapped = true;
		}
		if(actionButton.onTouchUp()){
			GameState.actionButtonTapped = true;
		}
		
		if(Settings.fishEnabled){
			if(GameState.state == 0){
				actionButton.setVisible(true);
			}
			else{
				actionButton.setVisible(false);
			}
		}
	}

}
