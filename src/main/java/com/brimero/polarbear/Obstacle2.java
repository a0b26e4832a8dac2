/*
 * Holds the data for one pooled obstacle: its sprite plus the position, scale and alpha that
 * ObstacleSpawner animates.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.sprite.Sprite;

public class Obstacle2 {
	
	final ObstacleSpawner manager;
	Sprite sprite;
	float posY;
	float posX;
	float scale;
	float alpha;
	
	public Obstacle2(ObstacleSpawner manager){
		this.manager = manager;
	}


}
