/*
 * Backdrop sprite that, on each e() call, runs the base behaviour first and then hands the same
 * GL10 to the engine helpers j, d and n, in that order.
 */
package com.brimero.polarbear;

import javax.microedition.khronos.opengles.GL10;

class BackdropSprite extends com.brimero.engine.d.f.b {
    final BackdropLayer owner;
    BackdropSprite(BackdropLayer o, float pX, float pY, com.brimero.engine.f.c.a.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        owner = o;
    }

    @Override
    protected void e(GL10 pGL10) {
        super.e(pGL10);

        com.brimero.engine.f.d.b.j(pGL10);
        com.brimero.engine.f.d.b.d(pGL10);
        com.brimero.engine.f.d.b.n(pGL10);
    }
}
