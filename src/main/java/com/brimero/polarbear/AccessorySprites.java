/*
 * Creates the hat and necklace sprites once and, on each update, shows only the entries chosen in
 * Settings. Hats are attached to a layer of the state animator and necklaces to the scene's back
 * layer. init must run before update, because update reads array slots that init fills. A hat
 * index of -1 means no hat, and then the wobble animator is shown instead.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.BaseSprite;
import com.brimero.engine.entity.sprite.Sprite;

public class AccessorySprites 
{
	static int hatCount = 1;
	static int necklaceCount = 1;
	
	/**
	 * These static arrays are sized from the counts when the class loads, so a later change to a
	 * count does not resize them.
	 */
	static boolean[] hatSelected = new boolean[hatCount];
	static boolean[] necklaceSelected = new boolean[necklaceCount];
	
	public Sprite[] hats = new Sprite[hatCount]; 
	public Sprite[] necklaces = new Sprite[necklaceCount]; 
	
	
	private void scaleSprite(BaseSprite sprite, float scale)
	{
		// Scaling multiplies the sprite's current size, so repeated calls compound: scale 2
		// applied twice gives four times the size.
		sprite.setWidth(sprite.getWidth()*scale);
		sprite.setHeight(sprite.getHeight()*scale);
	}
	
	private void updateHats()
	{
		// Hide everything
		for (int i=0; i<hatCount; i++)
		{
			hats[i].setVisible(false);
		}
		
		// Show current
		if (Settings.currentHat != -1)
		{
			// Settings.currentHat must be -1 or lie between 0 and hatCount-1, or this index is out
			// of bounds.
			hats[Settings.currentHat].setVisible(true);
		}
	}
	
	private void updateNecklaces()
	{
		// Hide everything
		for (int i=0; i<necklaceCount; i++)
		{
			necklaces[i].setVisible(false);
		}
		
		// Show current
		if (Settings.currentNecklace != -1)
		{
			// The same range rule applies to Settings.currentNecklace.
			necklaces[Settings.currentNecklace].setVisible(true);
		}
	}
	
	public void update()
	{
		// The two visibility checks below cover both values of currentHat, so after this call
		// exactly one of the chosen hat and the wobble animator is visible.
		updateHats();
		updateNecklaces();
		
		// default hat
		if (Settings.currentHat == -1)
			LiveWallpaper.wobbleAnimator.setVisible(true);
		
		// other hat
		if (Settings.currentHat != -1)
			LiveWallpaper.wobbleAnimator.setVisible(false);
	}
	
	public void init(Scene scene)
	{
		// Every sprite starts hidden, and hats are scaled to double size, until update applies the
		// current settings.
		hats[0] = new Sprite(12, 128, LiveWallpaper.textureRegions.get(30));
		for (int i=0; i<hatCount; i++)
		{
			LiveWallpaper.stateAnimator.middleLayer.attachChild(hats[i]);
			scaleSprite(hats[i], 2);
			hats[i].setVisible(false);
		}
		
		necklaces[0] = new Sprite(194, 495, LiveWallpaper.textureRegions.get(22));			
		for (int i=0; i<necklaceCount; i++)
		{
			LiveWallpaper.sceneLayers.backLayer.attachChild(necklaces[i]);
			necklaces[i].setVisible(false);
		}		
	}	
}
