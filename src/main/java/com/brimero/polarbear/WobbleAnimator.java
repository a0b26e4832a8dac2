/*
 * Tilts one of two side sprites on the state animator's back layer. In state 0, update runs a
 * timer that every 5 s picks a side at random and tilts it 15 degrees for about 0.2 s before it
 * returns to 0. In states 1 and 3, both parts are held tilted. The angles are written to the
 * sprites every frame. init must run after the state animator, so its back layer exists.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

public class WobbleAnimator {

	public Sprite leftPart;
	public Sprite rightPart;

	Random random = new Random();
	private float swingTimer;
	private float phaseTimer;
	private float leftAngle;
	private float rightAngle;
	private int swingSide;
	private boolean swinging;
	private boolean swingActive;
	private boolean started;


	/**
	 * The clamps keep leftAngle at or above 0 and rightAngle at or below 0. This also returns the
	 * parts tilted by resetAngles to rest once state 0 resumes. delay is in seconds because the
	 * timer accumulates deltaTime.
	 */
	private void updateSwing(int delay){
		if(leftAngle < 0){
			leftAngle = 0;
		}

		if(rightAngle > 0){
			rightAngle = 0;
		}

		if(swingTimer < delay){
			swingTimer += LiveWallpaper.deltaTime;
		}

		else{
			swingTimer = 0;
			swingActive = true;
			swinging = true;
			swingSide = random.nextInt(2);
		}

		if(swingActive){

			// When the swing phase ends, the chosen side returns to 0 and the cycle waits for the
			// next timer.
			if(!swinging){
				if(swingSide == 0){
					leftAngle = 0;
				}
				if(swingSide == 1){
					rightAngle = 0;
				}
				swingActive = false;
			}

			if(swinging){
				if(swingSide == 0){
					leftAngle = -15;
				}
				if(swingSide == 1){
					rightAngle = 15;
				}
				if(phaseTimer < 0.2f){
					phaseTimer += LiveWallpaper.deltaTime;
				}

				else{
					phaseTimer = 0;
					swinging = false;
				}
			}
		}
	}

	private void resetAngles(){
		leftAngle = -15;
		rightAngle = 15;
	}


	public void update() {
		if(GameState.state == 0){
			updateSwing(5);
			started = false;
		}

		if(GameState.state == 1 || GameState.state == 3){
			resetAngles();
		}
		leftPart.setRotation(leftAngle);
		rightPart.setRotation(rightAngle);
	}


	public void init(com.brimero.engine.entity.scene.Scene s) {
		leftPart = new Sprite(45, 194, (TextureRegion) LiveWallpaper.textureRegions.get(2));
		// The left part pivots on the middle of its right edge and the right part on the middle of
		// its left edge.
		leftPart.setRotationCenter(leftPart.getWidth(), leftPart.getHeight() * 0.5f);
		LiveWallpaper.stateAnimator.backLayer.attachChild(leftPart);

		rightPart = new Sprite(324, 191, (TextureRegion) LiveWallpaper.textureRegions.get(3));
		rightPart.setRotationCenter(0, rightPart.getHeight() * 0.5f);
		LiveWallpaper.stateAnimator.backLayer.attachChild(rightPart);
	}

	public void setVisible(boolean v) {
		leftPart.setVisible(v);
		rightPart.setVisible(v);
	}



}
