/*
 * Keeps two tile sprites on the scene's bottom layer at one shared height, startY. Other code may
 * change startY between frames, and update copies it to both tiles while leaving their x
 * untouched. attach moves the pair from one parent entity to another.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.Entity;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

public class BottomTiles {
	
	public float startY;
	public Sprite leftTile;
	public Sprite rightTile;
	
	protected final int frameCount = 15;
	protected final int frameDelay = 6;
	private Random random = new Random();
	
	public BottomTiles(){

	}
	
	public void update(){
		leftTile.setPosition(leftTile.getX(), startY);
		rightTile.setPosition(rightTile.getX(), startY);
	}
	
	public void attach(Entity oldParent, Entity newParent){
		oldParent.detachChild(leftTile);
		oldParent.detachChild(rightTile);
		
		newParent.attachChild(leftTile);
		newParent.attachChild(rightTile);
	}

	public void init(com.brimero.engine.entity.scene.Scene scene) {
		leftTile = new Sprite(28, 598, (TextureRegion) LiveWallpaper.textureRegions.get(12));
		LiveWallpaper.sceneLayers.bottomLayer.attachChild(leftTile);
		
		rightTile = new Sprite(248, 598, (TextureRegion) LiveWallpaper.textureRegions.get(13));
		LiveWallpaper.sceneLayers.bottomLayer.attachChild(rightTile);
		
		// startY begins at the left tile's y as constructed, so the first update leaves both tiles
		// where init placed them.
		startY = leftTile.getY();
	}

}
