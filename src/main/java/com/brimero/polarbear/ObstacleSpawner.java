/*
 * Recycles a fixed pool of five blended, faded sprites that drift toward negative y while growing
 * and fading. init must run first to fill the static obstacles array. After that, update moves
 * each live obstacle every frame. While GameState.state is 1, update also respawns obstacles that
 * have passed the far edge, placing them at a spawn point that depends on orientation.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

public class ObstacleSpawner {
	
	public static Obstacle2[] obstacles = new Obstacle2[5];
	private Random random = new Random();
	
	private int getSpawnX(){
		return LiveWallpaper.orientation == 0 ? 200 : 490; 
	}
	
	private int getSpawnY(){
		return LiveWallpaper.orientation == 0 ? 210 : 100;
	}
	
	private void respawn(Obstacle2 obstacle){
		boolean canRespawn = true;
		
		for(int cnt = 0; cnt < 5; cnt++){
			// Respawn is blocked while any obstacle sits beyond spawnY minus its height minus 25.
			// For example, with spawnY 210 and a sprite 40 high, any obstacle with posY above 145
			// blocks it. The obstacle being respawned is already below -height-15, so it never
			// blocks itself.
			if(obstacles[cnt].posY > getSpawnY() - obstacles[cnt].sprite.getHeight() - 25){
				canRespawn = false;
			}
			
		}
		
		if(canRespawn){
			// nextInt(30) adds 0 to 29 units of horizontal jitter.
			obstacle.posX = getSpawnX() + random.nextInt(30);
			obstacle.posY = getSpawnY();
			obstacle.scale = 1;
			obstacle.alpha = 0.35f;
		}
	}
	
	public void update(){
		
		for(int cnt = 0; cnt < 5; cnt ++){
			
			if(obstacles[cnt].posY < -obstacles[cnt].sprite.getHeight() - 15 && GameState.state == 1){
				respawn(obstacles[cnt]);
			}
			
			// An obstacle is live until it passes -height-15. After that it stops moving until
			// respawn resets it.
			if(obstacles[cnt].posY > -obstacles[cnt].sprite.getHeight() - 15){
			obstacles[cnt].posY -= 20 * LiveWallpaper.deltaTime;
			obstacles[cnt].scale += 0.15 * LiveWallpaper.deltaTime;
			obstacles[cnt].alpha -= 0.02 * LiveWallpaper.deltaTime;
			
			// Alpha is clamped to 0.01 rather than 0 once it fades out.
			if(obstacles[cnt].alpha < 0){
				obstacles[cnt].alpha = 0.01f;
			}
			
			obstacles[cnt].sprite.setScale(obstacles[cnt].scale);
			obstacles[cnt].sprite.setAlpha(obstacles[cnt].alpha);
			obstacles[cnt].sprite.setPosition(obstacles[cnt].posX, obstacles[cnt].posY);
			}
		}
	}
	
	public void init(com.brimero.engine.entity.scene.Scene scene) {
		for(int cnt = 0; cnt < 5; cnt++){
			obstacles[cnt] = new Obstacle2(this);
			obstacles[cnt].sprite = new Sprite(0, -50, (TextureRegion) LiveWallpaper.textureRegions.get(20));
			scene.getLayer(4).attachChild(obstacles[cnt].sprite);
			obstacles[cnt].sprite.setBlendFunction(770, 1);
			obstacles[cnt].sprite.setAlpha(0.3f);
		}
	}
}
