/*
 * Drives the bear's paws and blinking. createSprites builds the body, paws, head and eyelids and
 * records the left paw's home spot. Each frame, update picks a target for the left paw. While a
 * finger is down the target is the touch point; after a cooldown it is either a ParticleSystem
 * particle (when snow is on) or a random wander point. Each pick is one 10-unit step from home
 * toward the goal, so the paws reach out rather than travel. The right paw follows 120 units to
 * the right, and applyLayout swaps the anchor and offsets for orientation.
 */
package com.brimero.polarbear;

import com.brimero.engine.entity.sprite.Sprite;
import com.brimero.engine.graphics.texture.region.TextureRegion;

import java.util.Random;

public class PolarBearActor {

	/**
	 * The static hand size is set equal to baseWidth and baseHeight in createSprites, so the
	 * centering terms in update start at zero.
	 */
	static float handWidth;
	static float handHeight;
	static boolean initialized = false;
	
	public Sprite[] bodySprites;
	public Sprite[] leftHands;
	public Sprite[] rightHands;
	
	protected final int frameCount = 1;
	protected final int pawCount = 1;
	protected final int minMoveDelay = 10;
	protected final int maxMoveDelay = 30;
	
	public Sprite eyelids;
	public Sprite head;
	
	public float offsetX;
	public float offsetY;
	private float targetX;
	private float targetY;
	private float rightHomeX;
	private float rightHomeY;
	private float leftHomeX;
	private float rightPawX;
	private float rightPawY;
	
	Random random = new Random();
	private float leftHomeY;
	protected final int pawSpacing = 120;
	
	private int anchorX;
	private int anchorY;
	
	private float baseWidth;
	private float baseHeight;
	public float cooldown;
	public int moveState;
	public int targetIndex;
	public int mode;
	private boolean blinkActive;
	private boolean eyesOpen;
	/**
	 * Doubles as the wander wait in seconds and as the last random pick. It starts at 3, then
	 * takes a value from 0 to 5.
	 */
	private int nextAction;
	private float actionTimer;
	private float blinkTimer;
	private float eyeTimer;
	private float pauseTimer;
	private int stepCount;
	
	public PolarBearActor(){
		bodySprites = new Sprite[frameCount];
		leftHands = new Sprite[pawCount];
		rightHands = new Sprite[pawCount];
		// Starting at -1 lets idle behaviour begin immediately. A touch sets it to 2 seconds.
		cooldown = -1;
		moveState = 0;
		// Starting at 0 rather than -1 makes the chase follow particle 0 first, until it strays
		// more than 150 from home.
		targetIndex = 0;
		mode = 0;
		blinkActive = false;
		eyesOpen = true;
		nextAction = 3;
		pauseTimer = 0;
		stepCount = 0;
		baseWidth = 0;
		baseHeight = 0;
	}



		
		/**
		 * With no target (-1), the paw goes home and the particles are scanned for one within 190
		 * of the paw's home whose layer isn't 0. The last matching index wins, not the closest.
		 * Once a target is chosen, the paw steps toward it each frame, and the search restarts
		 * when the particle is more than 150 from home.
		 */
		private void chaseNearestTarget(){
			if(targetIndex == -1){
				targetX = leftHomeX;
				targetY = leftHomeY;
				
				for(int cnt = 0; cnt < ParticleSystem.particleCount; cnt++){
					if(distance(targetX, targetY, ParticleSystem.particles[cnt].x, ParticleSystem.particles[cnt].y) < 190){
						if(ParticleSystem.particles[cnt].layer != 0){
							targetIndex = cnt;
						}
					}
				}
			}
			
			if(targetIndex > -1){
				moveTowardTarget(leftHomeX + offsetX, leftHomeY + offsetY, ParticleSystem.particles[targetIndex].x, ParticleSystem.particles[targetIndex].y, 10);
				
				if(distance(leftHomeX, leftHomeY, ParticleSystem.particles[targetIndex].x, ParticleSystem.particles[targetIndex].y) > 150){
					targetIndex = -1;
				}
			}
		}
		
		/**
		 * Counts up to nextAction seconds, then draws 0 to 5. A 5 sends the paw home; any other
		 * value steps it toward a random point in the design area. The paw holds that pose until
		 * the next draw.
		 */
		private void wander(){
			if(actionTimer < nextAction){
				actionTimer += LiveWallpaper.deltaTime;
			}
			
			else{
				actionTimer = 0;
				nextAction = random.nextInt(6);
				
				
				if(nextAction == 5){
					targetX = leftHomeX;
					targetY = leftHomeY;
				}
				
				else{
					int randX = random.nextInt(LiveWallpaper.designWidth);
					int randY = random.nextInt(LiveWallpaper.designHeight);

					moveTowardTarget(leftHomeX + offsetX, leftHomeY + offsetY, randX, randY, 10);
				}
			}
		}
		
		/**
		 * The threshold is drawn anew each frame, between 5 and 14 seconds, so the wait varies. A
		 * blink shows the lids until eyeTimer reaches 0.2 s. Then the else branch clears eyesOpen,
		 * which makes the next block hide the lids and reset every blink field in the same frame.
		 */
		private void blink(){
			if(blinkTimer < random.nextInt(10) + 5){
				blinkTimer += LiveWallpaper.deltaTime;
			}
			
			else{
				blinkActive = true;
			}
			
			if(blinkActive){
				if(eyesOpen && eyeTimer < 0.2){
					eyelids.setVisible(true);
					eyeTimer += LiveWallpaper.deltaTime;
				}
				else{
					eyesOpen = false;
					eyeTimer = 0;
				}
				if(!eyesOpen){
					eyelids.setVisible(false);
					eyesOpen = true;
					blinkActive = false;
					blinkTimer = 0;
				}
			}
		}
		
		/**
		 * Only orientations 0 and 1 change anything; other values keep the last layout. It reads
		 * the paw height, so it must run after createSprites. Orientation 1 makes offsetY
		 * negative.
		 */
		public void applyLayout(){
			if(LiveWallpaper.orientation == 0){
				anchorX = 0;
				anchorY = 0;
				offsetX = 63;
				offsetY = leftHands[0].getHeight() * 0.5f;
			}

			if(LiveWallpaper.orientation == 1){
				anchorX = -205;
				anchorY = 75;
				offsetX = 25.2f;
				offsetY = -leftHands[0].getHeight() * 0.8f;
			}
		}
		
		/**
		 * Sets the paw to speed units from start toward the anchored goal, minus the offsets.
		 * Passing home+offset as start therefore lands the paw speed units from home. For example,
		 * with home (158,333) and offsetX 63, start x is 221. A goal 100 to the right gives dx 100
		 * and distance 100, so targetX = 221 + 10 - 63 = 168.
		 */
		public void moveTowardTarget(float startX, float startY, float targetX, float targetY, int speed){
			float dx = anchorX + targetX - startX;
			float dy = anchorY + targetY - startY;
			float distance = (float) Math.sqrt((dx * dx) + (dy * dy));

			this.targetX = startX + (speed * dx / distance) - offsetX;
			this.targetY = startY + (speed * dy / distance) - offsetY;
		}
		
		public static float distance(float x1, float y1, float x2, float y2){
			float distX = x1 - x2;
			float distY = y1 - y2;
			return (float) Math.sqrt(distX * distX + distY * distY);
		}
		
	/**
	 * Cooldown only counts down while positive, so after a touch it falls from 2 to just below 0.
	 * Particle chasing waits until it is below 0 and wandering until it is below 0.1. snowEnabled
	 * makes the two idle modes exclusive.
	 */
	public void update(float touchX, float touchY, String state) {
		
		if(cooldown > 0){
			cooldown -= LiveWallpaper.deltaTime;
		}

		if(GameState.downTouch){
			cooldown = 2;
			moveTowardTarget(leftHomeX + offsetX, leftHomeY + offsetY, touchX, touchY, 10);
		}
		
		
		if(Settings.snowEnabled && !GameState.downTouch && cooldown < 0 && GameState.state == 0){
			chaseNearestTarget();
		}
		
		
		if(!GameState.downTouch && cooldown < 0.1f && GameState.state == 0 && !Settings.snowEnabled){
			wander();
		}
		
	
		// The lids stay closed while state 3 is lifted above 30, and are hidden in every state
		// except 1, 3 and 9. In state 0, blink runs after this hide, so a blink's lids still show
		// that frame.
		if(GameState.state == 3 && StateAnimator.jumpHeight > 30){
			eyelids.setVisible(true);
		}
		
		if(GameState.state != 1 && GameState.state != 3 && GameState.state != 9){
			eyelids.setVisible(false);
		}
		
		
		// These states force the paw home, overriding any pick made earlier in this frame.
		if(GameState.state == 2 || GameState.state == 4 || GameState.state == 5 || GameState.state == 10){
			targetX = leftHomeX;
			targetY = leftHomeY;
		}
		
		
		
		if(GameState.state == 0){
			blink();
		}

		
		// Each paw is offset by half the difference between the current and base hand sizes. The
		// right paw sits pawSpacing units to the right of the left one.
		leftHands[0].setPosition(targetX + (handWidth - baseWidth) * 0.5f, targetY + (handHeight - baseHeight) * 0.5f);
		rightHands[0].setPosition(targetX + (handWidth - baseWidth) * 0.5f + pawSpacing, targetY + (handHeight - baseHeight) * 0.5f);
	}

		private void scaleSprite(Sprite sprite, float scale){
			sprite.setWidth(sprite.getWidth() * scale);
			sprite.setHeight(sprite.getHeight() * scale);
		}


	/**
	 * Must run after the state animator's layers exist. Home positions are read back from the
	 * created paws, and the offsets take the orientation 0 values until applyLayout runs.
	 */
	public void createSprites(com.brimero.engine.entity.scene.Scene scene) {

		bodySprites[0] = new Sprite(144, 318, (TextureRegion) LiveWallpaper.textureRegions.get(4));
		for(int i = 0; i < frameCount; i++){
			scaleSprite(bodySprites[i], 2);
			LiveWallpaper.stateAnimator.backLayer.attachChild(bodySprites[i]);
		}

		leftHands[0] = new Sprite(158, 333, (TextureRegion) LiveWallpaper.textureRegions.get(5));
		LiveWallpaper.stateAnimator.backLayer.attachChild(leftHands[0]);
		rightHands[0] = new Sprite(278, 333, (TextureRegion) LiveWallpaper.textureRegions.get(5));
		LiveWallpaper.stateAnimator.backLayer.attachChild(rightHands[0]);

		head = new Sprite(166, 343, (TextureRegion) LiveWallpaper.textureRegions.get(6));
		LiveWallpaper.stateAnimator.backLayer.attachChild(head);

		eyelids =  new Sprite(134, 290, (TextureRegion) LiveWallpaper.textureRegions.get(7));
		eyelids.setVisible(false);
		LiveWallpaper.stateAnimator.middleLayer.attachChild(eyelids);
		
		leftHomeX = leftHands[0].getX();
		leftHomeY = leftHands[0].getY();
		targetX = leftHomeX;
		targetY = leftHomeY;
		
		rightHomeX = rightHands[0].getX();
		rightHomeY = rightHands[0].getY();
		
		rightPawX = rightHomeX;
		rightPawY = rightHomeY;
		
		offsetX = 63;
		offsetY = leftHands[0].getHeight() * 0.5f;
		
		handWidth = leftHands[0].getWidth();
		handHeight = leftHands[0].getHeight();
		
		baseWidth = handWidth;
		baseHeight = handHeight;
	}


}
