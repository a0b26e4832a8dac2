/*
 * Button sprite driven by the shared touch fields of LiveWallpaper. A "down" inside its box passes
 * the home coordinates plus 2 to a_(), and a later "up" passes the home coordinates back.
 * onTouchUp calls onTouchDown first, so calling onTouchUp alone for each event handles both.
 */
package com.brimero.polarbear;

public class TouchButton extends com.brimero.engine.d.f.b
{
    private float homeX;
    private float homeY;
    private boolean hit;
    private boolean pressed;
    private boolean released;
    private boolean held;
    private com.brimero.engine.d.d.b screen;

    public TouchButton(float x, float y, com.brimero.engine.f.c.a.b t, com.brimero.engine.d.d.b s)
    {
        super(x, y, t);
        // Adds itself through c() to the child at index m() - 1 of the given layer.
        s.a(s.m()-1).c(this);
        homeX = x;
        homeY = y;
        screen = s;
    }

    private boolean hitTest()
    {
        hit = false;

        if (a()) {
            float tx = LiveWallpaper.touchX;
            float ty = LiveWallpaper.touchY;

            // The touch point is scaled by scaleX and scaleY, and the box by screen.d() and e();
            // the comparisons are strict, so a touch exactly on an edge misses.
            if (tx * LiveWallpaper.scaleX > homeX * screen.d() &&
                    tx * LiveWallpaper.scaleX < (homeX + p()) * screen.d() &&
                    ty * LiveWallpaper.scaleY > homeY * screen.e() &&
                    ty * LiveWallpaper.scaleY < (homeY + q()) * screen.e())
                hit = true;
        }
        return hit;
    }

    /**
     * Keeps homeX and homeY in step with a_(), so the hit box and the press offset follow the new
     * spot.
     */
    public void setHome(float x, float y)
    {
        a_(x, y);
        homeX = x;
        homeY = y;
    }

    public boolean onTouchDown()
    {
        pressed = false;
        if (LiveWallpaper.touchAction.equals("down")) {
            if (hitTest()) {
                held = true;
                a_(homeX + 2, homeY + 2);
                pressed = true;
            }
        }
        return pressed;
    }

    public boolean onTouchUp()
    {
        onTouchDown();
        released = false;

        if (LiveWallpaper.touchAction.equals("up")) {
            if (held) {
                held = false;
                a_(homeX, homeY);
                released = true;
            }
        }
        return released;
    }
}
