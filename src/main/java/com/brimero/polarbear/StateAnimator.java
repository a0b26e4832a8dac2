/*
 * Poses the bear for the current GameState.state by toggling state sprites and lifting three
 * container layers together. The static jumpHeight rises in state 3, sinks back to 0 in other
 * states except 7, and gets a small bob near the top. update applies these steps, positions
 * backLayer from baseX and the lift, then copies that position and rotation to the middle and
 * front layers. Other classes attach sprites to these layers, so init must run before them.
 * touchesBear hit-tests the current touch against the idle sprite.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

public class StateAnimator {

	static float jumpHeight = 0;
	static float baseX;
	
	public Entity frontLayer;
	public Entity middleLayer;
	public Entity backLayer;
	
	public Sprite idleSprite;
	public Sprite danceSprite;
	public Sprite sadSprite;
	public Sprite downSprite;
	public Sprite jumpSprite;
	public Sprite hiddenSprite;
	public Sprite glideSprite;
	public Sprite flyingSprite;
	
	private boolean active = false;
	private boolean bobbingDown;
	private float rotation;
	private Random random = new Random();
	private float bobAmount;
	
	/**
	 * Rises at 50 units per second while below 40, so it can end slightly above 40. For example,
	 * 39 + 50 * 0.04 = 41.
	 */
	private void increaseLift(){
		if(GameState.state == 3 && jumpHeight < 40){
			jumpHeight += 50 * LiveWallpaper.deltaTime;
		}
	}
	
	/**
	 * Falls at 100 units per second, and bobAmount shrinks only while it stays positive. A step
	 * that would go below zero snaps both the lift and the bob to 0.
	 */
	private void decreaseLift(){
		if(GameState.state != 3 && GameState.state != 7 && jumpHeight > 0){
			if(bobAmount - 100 * LiveWallpaper.deltaTime > 0){
				bobAmount -= 100 * LiveWallpaper.deltaTime;
			}
				
			if(jumpHeight - 100 * LiveWallpaper.deltaTime > 0){
				jumpHeight -= 100 * LiveWallpaper.deltaTime;
			}
			
			else if(jumpHeight - 100 * LiveWallpaper.deltaTime < 0){
				jumpHeight = 0;
				bobAmount = 0;
			}
		}
	}
	
	/**
	 * Above 35 in state 3, bobAmount swings between about 0 and 10 at 10 units per second. It
	 * flips direction once it passes either bound.
	 */
	private void bobSprite(){
		if(GameState.state == 3 && jumpHeight > 35){
			
			if(bobAmount > 10){
				bobbingDown = true;
			}
			if(bobAmount < 0){
				bobbingDown = false;
			}
			
			if(!bobbingDown){
				bobAmount += 10 * LiveWallpaper.deltaTime;
			}
			
			if(bobbingDown){
				bobAmount -= 10 * LiveWallpaper.deltaTime;
			}
		}
	}
	
	private void updateJumpSprite(){
		if(GameState.state == 1){
			jumpSprite.setVisible(true);
		}
		
		else{
			jumpSprite.setVisible(false);
		}
	}
	
	private void updateDanceSprite(){
		if(GameState.state == 5){
			danceSprite.setVisible(true);
		}
		
		else{
			danceSprite.setVisible(false);
		}
	}
	
	private void updateSadSprite(){
		if(GameState.state == 2){
			sadSprite.setVisible(true);
		}
		else{
			sadSprite.setVisible(false);
		}
	}
	
	private void updateGlideSprite(){
		if(GameState.state == 4){
			glideSprite.setVisible(true);
		}
		else{
			glideSprite.setVisible(false);
		}
	}

	
	/**
	 * Shown in both states 2 and 4, alongside the sad or glide sprite.
	 */
	private void updateDownSprite(){
		if(GameState.state == 2 || GameState.state == 4){
			downSprite.setVisible(true);
		}
		else{
			downSprite.setVisible(false);
		}
	}
	
	private void updateFlyingSprite(){
		// Uses the same threshold of 30 that closes the bear's eyelids in PolarBearActor.
		if(GameState.state == 3 && jumpHeight > 30){
			flyingSprite.setVisible(true);
		}
		else{
			flyingSprite.setVisible(false);
		}
	}

	
	/**
	 * All three containers share the rotation center (240,484), so they turn alike. The hidden and
	 * flying sprites start invisible. The other state sprites stay visible until the first update
	 * sets them by state, and idleSprite is never toggled here.
	 */
	public void init(com.brimero.engine.entity.scene.Scene scene) {
		backLayer = new Entity(0, 0);
		backLayer.setRotationCenter(240, 484);
		LiveWallpaper.sceneLayers.backLayer.attachChild(backLayer);
		
		middleLayer = new Entity(0, 0);
		middleLayer.setRotationCenter(240, 484);
		LiveWallpaper.sceneLayers.middleLayer.attachChild(middleLayer);
		
		frontLayer = new Entity(0, 0);
		frontLayer.setRotationCenter(240, 484);
		LiveWallpaper.sceneLayers.frontLayer.attachChild(frontLayer);
		
		idleSprite = new Sprite(57, 164, (TextureRegion) LiveWallpaper.textureRegions.get(10));
		middleLayer.attachChild(idleSprite);
		
		danceSprite = new Sprite(114, 280, (TextureRegion) LiveWallpaper.textureRegions.get(15));
		middleLayer.attachChild(danceSprite);
		
		sadSprite = new Sprite(126, 277, (TextureRegion) LiveWallpaper.textureRegions.get(16));
		middleLayer.attachChild(sadSprite);
		
		downSprite = new Sprite(206, 418, (TextureRegion) LiveWallpaper.textureRegions.get(21));
		middleLayer.attachChild(downSprite);
		
		jumpSprite = new Sprite(111, 258, (TextureRegion) LiveWallpaper.textureRegions.get(29));
		middleLayer.attachChild(jumpSprite);
		
		hiddenSprite = new Sprite(180, 374, (TextureRegion) LiveWallpaper.textureRegions.get(31));
		hiddenSprite.setVisible(false);
		frontLayer.attachChild(hiddenSprite);
		
		glideSprite = new Sprite(115, 274, (TextureRegion) LiveWallpaper.textureRegions.get(28));
		middleLayer.attachChild(glideSprite);
		
		flyingSprite = new Sprite(201, 419, (TextureRegion) LiveWallpaper.textureRegions.get(23));
		flyingSprite.setVisible(false);
		middleLayer.attachChild(flyingSprite);
	}
	
	/**
	 * Compares the raw touch, scaled by scaleX and scaleY, with the idle sprite's box shifted by
	 * the scene-wide back layer's position and multiplied by the scene scale. The inequalities are
	 * strict, so a touch exactly on an edge counts as a miss. Touch values are zeroed at the end
	 * of each game-loop frame, so a call only sees a touch made that frame.
	 */
	public boolean touchesBear(){
		float touchX = LiveWallpaper.touchX;
		float touchY = LiveWallpaper.touchY;
		float backLayerX = LiveWallpaper.sceneLayers.backLayer.getX();
		float backLayerY = LiveWallpaper.sceneLayers.backLayer.getY();

		if(touchX * LiveWallpaper.scaleX > (idleSprite.getX() + backLayerX) * LiveWallpaper.scene.getScaleX()
				&& touchX * LiveWallpaper.scaleX < (backLayerX + idleSprite.getX() + idleSprite.getWidth()) * LiveWallpaper.scene.getScaleX()
				&& touchY * LiveWallpaper.scaleY > (idleSprite.getY() + backLayerY) * LiveWallpaper.scene.getScaleY()
				&& touchY * LiveWallpaper.scaleY < (idleSprite.getY() + backLayerY + idleSprite.getHeight()) * LiveWallpaper.scene.getScaleY()){
			return true;
		}

		return false;
	}


	public void update() {
		increaseLift();
		decreaseLift();
		updateDanceSprite();
		updateJumpSprite();
		updateSadSprite();
		bobSprite();
		updateGlideSprite();
		updateDownSprite();
		updateFlyingSprite();

		
		// Lift plus bob becomes the y offset. setPositionFrom copies backLayer's position, so all
		// three layers move as one.
		backLayer.setPosition(baseX, jumpHeight + bobAmount);
		backLayer.setRotation(rotation);
		middleLayer.setPositionFrom(backLayer);
		middleLayer.setRotation(rotation);
		frontLayer.setPositionFrom(backLayer);
		frontLayer.setRotation(rotation);

	}
}
