/*
 * Runs a timed, orientation-specific sequence that changes posY and, each frame, hands posX and
 * posY to backLayer's a_() before passing backLayer to b() of the other three nodes. attach
 * creates the nodes, setupLevel sets the start values and limits, and update advances the
 * sequence. The sequence begins when GameState.state is 10. It runs a short nudge, then a swing
 * that reverses at limitLeft and starts the falling ball, then a second swing that stops at
 * limitRight. It ends after 6500 ms and clears GameState.sequenceActive. posX, posY, phase and
 * phaseSpeed are static and shared.
 */
package com.brimero.polarbear;

import com.brimero.engine.d.a_2;

public class SceneController {
	public a_2 backLayer;
    public a_2 middleLayer;
    public a_2 frontLayer;
    public a_2 bottomLayer;
    static float posX;
    static float posY;
    static float phaseSpeed;
    static int phase;
    private long startTime;
    private boolean running;	
	private com.brimero.engine.d.f.b fader;
	private float startX;
	/**
	 * phaseDone[0] marks the end of the first swing and phaseDone[1] the end of the second; both
	 * are cleared when a run starts.
	 */
	private boolean[] phaseDone = new boolean[3];
	private float scale;
	private int limitLeft;
	private int limitRight;
	
	public SceneController()
	{
		
	}
	
    private com.brimero.engine.d.f.b createSprite(int x, int y, com.brimero.engine.f.c.a.b texture)
    {
        return new SceneSprite(this, x, y, texture);
    }		
	
    private void runLevelZero()
    {    	    	
    	if (GameState.state == 10) {
    		// The start block runs once per sequence: running stays true until the end check, so
    		// state 10 on later frames does not restart the clock.
    		if (!running) {
    			running = true;    			
    			startTime = System.currentTimeMillis();    			
    	    	phase = -1;
    	    	phaseSpeed = 700;
    	        phaseDone[0] = false;
    	        phaseDone[1] = false;
    	        // startX keeps posY as it was at the start, so stage 1 ends when posY has gained
    	        // 50 or when 500 ms have passed, whichever comes first.
    	        startX = posY;
    		}
    	}
    	
    	if (running) {
    		// Stage 1
            if (System.currentTimeMillis() - startTime < 500
                    && posY < startX + 50) {
                posY += LiveWallpaper.deltaTime * 200;
                LiveWallpaper.bottomTiles.startY -= LiveWallpaper.deltaTime * 200;
            }
            
            // Stage 2
            else if (System.currentTimeMillis() - startTime > 500
                    && System.currentTimeMillis() - startTime < 3500
                    && !phaseDone[0]) {
                // bottomTiles.startY, lowered during stage 1, climbs back at phaseSpeed per second
                // and is clamped at 598.
                if (LiveWallpaper.bottomTiles.startY < 598)
                    LiveWallpaper.bottomTiles.startY += LiveWallpaper.deltaTime * phaseSpeed;

                if (LiveWallpaper.bottomTiles.startY > 598)
                    LiveWallpaper.bottomTiles.startY = 598;

                // While posY is below limitLeft, this sets phase to 1 and repeats the attach on
                // every such frame until posY climbs back.
                if (posY < limitLeft) {
                    phase = 1;
                    LiveWallpaper.bottomTiles.attach(bottomLayer, backLayer);
                }

                // With phase -1 the speed drops by 2000 per second and posY falls: at deltaTime
                // 0.016, 700 becomes 668 and posY drops about 10.7. The floor of 100 keeps the
                // swing moving, and after the flip the same line speeds it up.
                phaseSpeed += (float) (LiveWallpaper.deltaTime * phase * 2000);
                phaseSpeed = Math.max(phaseSpeed, 100);

                posY += LiveWallpaper.deltaTime * phaseSpeed * phase;
                
                // Passing 800 on the way back ends the first swing, loads phase -1 and speed 1900
                // for the second swing, and starts the FallingBall fall.
                if (phase == 1 && posY > 800) {
                	phaseDone[0] = true;
                	phase = -1;
                	phaseSpeed = 1900;
                	FallingBall.falling = true;
                    LiveWallpaper.blinkingSign.reset();
                    LiveWallpaper.stateAnimator.hiddenSprite.setVisible(true); 
                }
            }
            
            else if (System.currentTimeMillis() - startTime > 3500
                    && !phaseDone[1]) {
                // This stage runs from 3500 ms even if the first swing never finished; phase and
                // phaseSpeed then carry over from stage 2.
                if (posY < limitLeft) {
                    phase = 1;
                    LiveWallpaper.bottomTiles.attach(backLayer, bottomLayer);
                }
                phaseSpeed += (float) (LiveWallpaper.deltaTime * phase * 1900);
                phaseSpeed = Math.max(phaseSpeed, 100);

                posY += LiveWallpaper.deltaTime * phaseSpeed * phase;
                
                if (phase == 1) {
	                // Once posY is clamped here and phaseDone[1] is set, no stage condition holds
	                // any more, so posY stays at limitRight until the 6500 ms mark.
	                if (posY > limitRight) {
	                	phaseDone[1] = true;
	                	posY = limitRight;
	                }
                }
            }
            
            // A run ends only when both hold, more than 6500 ms and the second swing complete;
            // otherwise it keeps going past 6500 ms.
            if (System.currentTimeMillis() - startTime > 6500 && phaseDone[1]) {
            	running = false;
            	GameState.sequenceActive = false;
            	LiveWallpaper.blinkingSign.sliding = true;
            	LiveWallpaper.stateAnimator.hiddenSprite.setVisible(false); 
            }
    	}
    }

    /**
     * Same sequence as runLevelZero, except that the first swing ends at 657 (800 - 143) instead
     * of 800.
     */
    private void runLevelOne()
    {    	    	
    	if (GameState.state == 10) {
    		if (!running) {
    			running = true;    			
    			startTime = System.currentTimeMillis();    			
    	    	phase = -1;
    	    	phaseSpeed = 700;
    	        phaseDone[0] = false;
    	        phaseDone[1] = false;
    	        startX = posY;
    		}
    	}

        if (running) {
    		// Stage 1
            if (System.currentTimeMillis() - startTime < 500
                    && posY < startX + 50) {
                posY += LiveWallpaper.deltaTime * 200;
                LiveWallpaper.bottomTiles.startY -= LiveWallpaper.deltaTime * 200;
            }

            // Stage 2
            else if (System.currentTimeMillis() - startTime > 500
                    && System.currentTimeMillis() - startTime < 3500
                    && !phaseDone[0]) {
                if (LiveWallpaper.bottomTiles.startY < 598)
                    LiveWallpaper.bottomTiles.startY += LiveWallpaper.deltaTime * phaseSpeed;

                if (LiveWallpaper.bottomTiles.startY > 598)
                    LiveWallpaper.bottomTiles.startY = 598;

                if (posY < limitLeft) {
                    phase = 1;
                    LiveWallpaper.bottomTiles.attach(bottomLayer, backLayer);
                }

                phaseSpeed += (float) (LiveWallpaper.deltaTime * phase * 2000);
                phaseSpeed = Math.max(phaseSpeed, 100);

                posY += LiveWallpaper.deltaTime * phaseSpeed * phase;
                
                if (phase == 1) {
	                if (posY > 800-143) {
	                	phaseDone[0] = true;
	                	phase = -1;
	                	phaseSpeed = 1900;
	                	FallingBall.falling = true;
	                    LiveWallpaper.blinkingSign.reset();
	                    LiveWallpaper.stateAnimator.hiddenSprite.setVisible(true); 
	                }
                }
            }
            
            else if (System.currentTimeMillis() - startTime > 3500
                    && !phaseDone[1]) {
                if (posY < limitLeft) {
                    phase = 1;
                    LiveWallpaper.bottomTiles.attach(backLayer, bottomLayer);
                }
                phaseSpeed += (float) (LiveWallpaper.deltaTime * phase * 1900);
                phaseSpeed = Math.max(phaseSpeed, 100);

                posY += LiveWallpaper.deltaTime * phaseSpeed * phase;
                
                if (phase == 1) {
	                if (posY > limitRight) {
	                	phaseDone[1] = true;
	                	posY = limitRight;
	                }
                }
            }
            
            if (System.currentTimeMillis() - startTime > 6500 && phaseDone[1]) {
            	running = false;
            	GameState.sequenceActive = false;
            	LiveWallpaper.blinkingSign.sliding = true;
            	LiveWallpaper.stateAnimator.hiddenSprite.setVisible(false); 
            }
    	}
    }
    
	/**
	 * Must follow attach, because it calls into the four nodes; orientations other than 0 and 1
	 * leave the scale, the limits and the position unchanged.
	 */
	public void setupLevel()
	{
	     if (LiveWallpaper.orientation == 0) {
	        scale = 1;
	        posX = 0;
	        posY = 0;     
	        limitLeft = -80;
	        limitRight = 0;
	        backLayer.a_(posX, posY);
	        middleLayer.b(backLayer);
	        frontLayer.b(backLayer);
	        bottomLayer.b(backLayer);
	     }
	     
	     if (LiveWallpaper.orientation == 1) {	    
	        scale = 1.33f;
	        posX = 289;
	        posY = -107;
	        // Orientation 1 starts at posY -107, so the first swing must drop 92 to reach -199,
	        // and the second swing stops back at -107.
	        limitLeft = -199;
	        limitRight = -107;
	        backLayer.a_(posX, posY);
	        middleLayer.b(backLayer);
	        frontLayer.b(backLayer);
	        bottomLayer.b(backLayer);
	    }
	}
	
    public void attach(com.brimero.engine.d.d.b layer) {
        backLayer = new a_2(0, 0);
        layer.a(1).c(backLayer);

        middleLayer = new a_2(0, 0);
        layer.a(2).c(middleLayer);

        frontLayer = new a_2(0, 0);
        layer.a(3).c(frontLayer);

        bottomLayer = new a_2(0, 0);
        layer.a(4).c(bottomLayer);

        fader = createSprite(69, 437, (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(1));
        backLayer.c(fader);
                
        posY = 0;
        running = false;
    }

    /**
     * The sequence step runs before the node calls, so the posY from this frame is the one handed
     * on.
     */
    public void update() {
    	if (LiveWallpaper.orientation == 0)
    		runLevelZero();
    	else
    		runLevelOne();
    	
        backLayer.a_(posX, posY);
        middleLayer.b(backLayer);
        frontLayer.b(backLayer);
        bottomLayer.b(backLayer);
    }
}
