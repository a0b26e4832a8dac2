/*
 * Holds the state of one sprite in a ParticleSystem: position, frame, timer, cell, speed and
 * texture. The owner is fixed when the entry is constructed.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

public class SpriteEntry
{
	public Sprite sprite;
	public float posX;
	public float posY;
	public int frame;
	float timer;
	int cellX;
	int cellY;
	float speed;
	TextureRegion texture;
	
	final ParticleSystem owner;	
	
	public SpriteEntry(ParticleSystem owner)
	{
		this.owner = owner;
	}
}
