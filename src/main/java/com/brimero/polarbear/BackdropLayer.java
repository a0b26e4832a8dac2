/*
 * Builds three backdrop sprites from fixed texture-region slots, adds them to children of an
 * engine layer and places them per orientation; attachTo must run before placeForLevel, which
 * reads the sprite fields it fills.
 */
package com.brimero.polarbear;

import com.brimero.engine.d.a_2;

public class BackdropLayer {

    public a_2 rootNode;
    public com.brimero.engine.d.f.b topBar;
    private com.brimero.engine.d.f.b lowerLeft;
    private com.brimero.engine.d.f.b cornerPiece;

    public BackdropLayer() {
        super();
    }

    private com.brimero.engine.d.f.b createSprite(int x, int y, com.brimero.engine.f.c.a.b texture) {
        return new BackdropSprite(this, x, y, texture);
    }

    /**
     * Reads the values from p() and q(), multiplies each by o and writes them back through f() and
     * g(); with a factor of 4, a reading of 80 becomes 320.
     */
    private void scaleSprite(com.brimero.engine.d.f.b s, float o) {
        s.f(s.p() *  o);
        s.g(s.q() *  o);
    }

	/**
	 * Orientation values other than 0 and 1 leave the sprites at the coordinates attachTo gave
	 * them.
	 */
	public void placeForLevel()
	{
        if (LiveWallpaper.orientation == 0) {
        	lowerLeft.a_(-322, 0);
        	topBar.a_(-322, 548);
        	cornerPiece.a_(-308, 511);
        }
        if (LiveWallpaper.orientation == 1) {
            lowerLeft.a_(0, -47);
            topBar.a_(0, 445);
            cornerPiece.a_(14, 470);
        }
	}

    public void attachTo(com.brimero.engine.d.d.b layer) {
    	lowerLeft = createSprite(-322, 0, (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(33));
        layer.a(0).c(lowerLeft);
        scaleSprite(lowerLeft, 4);

        topBar = createSprite(-322, 548, (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(0));
        layer.a(4).c(topBar);
        scaleSprite(topBar, 2);

        rootNode = new a_2(0, 0);
        layer.a(2).c(topBar);

        cornerPiece = new com.brimero.engine.d.f.b(-308, 511, (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(19));
        layer.a(4).c(cornerPiece);
    }
}
