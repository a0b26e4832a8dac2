/*
 * Falling-ball sprite whose d() override repeats the value into a() as all three arguments, so the
 * scale from stepFall reaches both calls.
 */
package com.brimero.polarbear;

class FallingBallSprite extends com.brimero.engine.d.f.b
{
    final FallingBall owner;
    FallingBallSprite(FallingBall o, float pX, float pY, com.brimero.engine.f.c.a.b pTextureRegion)
    {
        super(pX, pY, pTextureRegion);

        owner = o;
    }

    @Override
    public void d(float d)
    {
        super.d(d);
        super.a(d, d, d);
    }
}
