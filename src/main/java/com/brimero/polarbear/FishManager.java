/*
 * Shows at most one fish sprite at a time, chosen by the bear's GameState.state, and fades it in
 * and out through its alpha. init creates ten sprites at alpha 0 on scene layer 4, and layout
 * moves all of them to the spot for the current orientation. update picks a fish index and start
 * time only while no fish is active. updateActive then runs the timed fade and clears active so a
 * new fish can be picked. init must run before layout or update, since both touch the sprite
 * array.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.scene.Scene;
import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

public class FishManager 
{
	protected final int count = 10;
	protected final int columns = 8;
	protected final int rows = 3;
	private int spriteX;
	private int spriteY;
	private Random random = new Random();

	/**
	 * Index into fishSprites of the current fish. Its range depends on the state that chose it:
	 * 0-2 sleep, 3 dance, 4-6 jump, 7-8 fishing, 9 sad.
	 */
	private int fishIndex;
	private float fishTimer;
	
	/**
	 * Stays null until the first activation. It is read only while active is true, and it is
	 * always set together with active.
	 */
	private Long startTime;
	private boolean active = false;
	/**
	 * Current alpha of the active fish. It rises toward 1 during fade-in and falls back to 0
	 * during fade-out.
	 */
	private float ease = 0;
	
	private Sprite[] fishSprites = new Sprite[count];
	
	private Sprite createSprite(Scene scene, TextureRegion texture)
	{
		Sprite sprite = new Sprite(280, 50, texture);

		scaleSprite(sprite, 2);
		sprite.setAlpha(0);
		
		scene.getLayer(4).attachChild(sprite);
	
		return sprite;
	}
	
	private void scaleSprite(Sprite sprite, float scale)
	{
		sprite.setWidth(sprite.getWidth()*scale);
		sprite.setHeight(sprite.getHeight()*scale);
	}
	
	private void updateActive()
	{
		if (active)
		{
			// FADE IN
			if (ease<1 && System.currentTimeMillis()-startTime<1000)
			{
				// Fade-in runs only in the first second. With tickSpeed 0.1 the alpha grows by
				// 0.15 per update, so after seven updates it reaches 1.05 and stops. It then holds
				// until 2500 ms have passed.
				ease += LiveWallpaper.tickSpeed*1.5;
				fishSprites[fishIndex].setAlpha(ease);
			}
						
			// FADE OUT
			if (System.currentTimeMillis()-startTime>2500)
			{
				ease -= LiveWallpaper.tickSpeed*1.5;
				// Clamps at zero so the alpha never goes negative.
				if (ease<0) ease=0;
				fishSprites[fishIndex].setAlpha(ease);
								
				// RESET
				if ((GameState.state == 0 || GameState.state == 3) && ease <= 0)
				{

					// The reset happens only in stand or sleep. In any other state the faded-out
					// fish stays active, so no new fish is picked until the state returns to 0 or
					// 3.
					active = false;

				}
			}
		}
	}
	
	public void layout()
	{
		// portrait
		if (LiveWallpaper.orientation == 0)
		{
			// Only orientations 0 and 1 set a position. Any other value leaves the previous
			// coordinates in place.
			spriteX = 55; 
			spriteY = 53;			
		}
		
		// landscape
		if (LiveWallpaper.orientation == 1)
		{
			spriteX = 146; 
			spriteY = 126;			
		}
		
		for (int i=0; i<count; i++) fishSprites[i].setPosition(spriteX, spriteY);
		
	}
	
	public void init(Scene scene)
	{
		ease = 0;
		active = false;
		fishIndex = 0;
		
		// These fixed indices point into textureRegions, whose order follows the atlas description
		// loaded at startup.
		fishSprites[0] = createSprite(scene, LiveWallpaper.textureRegions.get(35));
		fishSprites[1] = createSprite(scene, LiveWallpaper.textureRegions.get(36));
		fishSprites[2] = createSprite(scene, LiveWallpaper.textureRegions.get(41));

		fishSprites[3] = createSprite(scene, LiveWallpaper.textureRegions.get(34));

		fishSprites[4] = createSprite(scene, LiveWallpaper.textureRegions.get(37));
		fishSprites[5] = createSprite(scene, LiveWallpaper.textureRegions.get(38));
		fishSprites[6] = createSprite(scene, LiveWallpaper.textureRegions.get(40));
		
		fishSprites[7] = createSprite(scene, LiveWallpaper.textureRegions.get(43));
		fishSprites[8] = createSprite(scene, LiveWallpaper.textureRegions.get(39));
		fishSprites[9] = createSprite(scene, LiveWallpaper.textureRegions.get(42));
	}
	
	public void update()
	{
		// Fish are picked only while tCloudsEnabled is set.
		if (Settings.tCloudsEnabled)
		{
			// SLEEP
			if (GameState.state == 3)
			{
				// fishTimer builds up only during sleep. With tickSpeed 0.1 it takes 81 updates to
				// pass 8, and the timer restarts once a fish is picked.
				fishTimer += LiveWallpaper.tickSpeed;
				if (fishTimer > 8 && !active)
				{
					fishIndex = random.nextInt(3); // 0-2
					startTime = System.currentTimeMillis();
					active = true;
					fishTimer = 0;
				}
			}
			// FISHING
			else if (GameState.state == 4 && !active)
			{
				// nextInt(2)+7 yields 7 or 8.
				fishIndex = random.nextInt(2)+7; // 7-8
				startTime = System.currentTimeMillis();
				active = true;
			} 
			// DANCE
			else if (GameState.state == 5 && !active)
			{
				fishIndex = 3; // 3
				startTime = System.currentTimeMillis();
				active = true;
			}
			// JUMP
			else if (GameState.state == 1 && !active)
			{
				fishIndex = random.nextInt(3)+4; // 4-6
				startTime = System.currentTimeMillis();
				active = true;
			}
			// SAD
			else if (GameState.state == 2 && !active)
			{
				fishIndex = 9;
				startTime = System.currentTimeMillis();
				active = true;
			}
		}
		
		// Runs on every call, even with the setting off, so a fish that is already showing
		// finishes its fade.
		updateActive();
	}
}
