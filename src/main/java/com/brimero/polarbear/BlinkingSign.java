/*
 * Animates a sign made of two lamp sprites. The lamps take turns being visible, and once sliding
 * is set the sign travels toward negative x along a curved path while spinning. Both lamps sit in
 * one container attached to the state animator's middle layer, so update moves and rotates them
 * together. init must therefore run after that layer exists. update is meant to run once per
 * frame, since motion scales by LiveWallpaper.deltaTime. init leaves the shared bounceY at 1000,
 * so the sign stays offset until reset or a slide changes it.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

public class BlinkingSign {
	
	private long lastFrameTime;
	private int frameIndex;
	private Entity container;
	
	public boolean ready;
	public boolean sliding;
	
	static float bounceY;
	private float slideX;
	private float rotation;
	private Sprite firstLamp;
	private Sprite secondLamp;
	
	private void scaleSprite(Sprite sprite, float scale){
		sprite.setWidth(sprite.getWidth() * scale);
		sprite.setHeight(sprite.getHeight() * scale);
	}

	private void blinkLamps(){
		if(slideX > -1000){
			// Lamps swap every 150 ms of wall-clock time, and frameIndex only holds 0 or 1, so one
			// lamp shows at a time. Past slideX -1000 the swapping stops and the last visibility
			// is kept.
			if(System.currentTimeMillis() - lastFrameTime > 150){
				lastFrameTime = System.currentTimeMillis();
				frameIndex += 1;

				if(frameIndex > 1){
					frameIndex = 0;
				}
			}

			if(frameIndex == 0){
				firstLamp.setVisible(true);
				secondLamp.setVisible(false);
			}

			if(frameIndex == 1){
				firstLamp.setVisible(false);
				secondLamp.setVisible(true);
			}
		}
	}

	private void slideSign(){
		
		if(sliding){
			// The stop check runs before this frame's step, so the sign moves one more frame after
			// crossing -1000.
			if(slideX < -1000){
				sliding = false;
			}
			
			slideX -= 500 * LiveWallpaper.deltaTime;
			// bounceY is a parabola in slideX that is zero at 0 and at -300. For example, slideX
			// -150 gives 150 * -150 * 0.005 = -112.5, and slideX -1000 gives -700 * -1000 * 0.005
			// = 3500.
			bounceY = (slideX + 300) * slideX * 0.005f;
			rotation -= 100 * LiveWallpaper.deltaTime;
		}
	}
	
	/**
	 * Restores the resting pose only. It does not clear sliding or change which lamp is lit.
	 */
	public void reset(){
		slideX = 0;
		bounceY = 0;
		rotation = 0;
	}
	
	
	public void init(com.brimero.engine.entity.scene.Scene scene) {
		
		container = new Entity(0, 0);
		container.setRotationCenter(255, 458);
		LiveWallpaper.stateAnimator.middleLayer.attachChild(container);
		
		firstLamp = new Sprite(72, 343, (TextureRegion) LiveWallpaper.textureRegions.get(17));
		scaleSprite(firstLamp, 2f);
		container.attachChild(firstLamp);
		
		secondLamp = new Sprite(72, 379, (TextureRegion) LiveWallpaper.textureRegions.get(18));
		scaleSprite(secondLamp, 2f);
		container.attachChild(secondLamp);
		
		slideX = 0;
		bounceY = 1000;
		ready = false;
		sliding = false;
	}
	
	public void update() {
		blinkLamps();
		slideSign();
		
		container.setPosition(slideX, bounceY);
		container.setRotation(rotation);
	}

}
