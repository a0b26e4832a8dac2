/*
 * Plays a one-shot fall of one sprite. While the static falling flag, which SceneController sets,
 * is true, tick shrinks the sprite and moves it along a decelerating path from an
 * orientation-specific anchor. On finishing it clears the flag and restores the start values.
 * attach must precede tick, and configureLayout sets the anchor.
 */
package com.brimero.polarbear;

public class FallingBall {
    private com.brimero.engine.d.f.b sprite;
    private float scale;
    private float velocity;
    private float x;
    private float y;
    static boolean falling;
    private int state;
    private float layoutScale;
    private int screenX;
    private int screenY;
    public FallingBall() {
        super();
    }

    private void stepFall() {
        if (falling) {
            // scale starts at 1 and drops by 0.4 per second, so a fall lasts about 2.5 seconds.
            scale -= LiveWallpaper.deltaTime * 0.4f;
            if (scale < 0) {
                falling = false;
                scale = 1;
                x = 0;
                y = 0;            
                velocity = 600;
                state = 1;
                return;
            }
            // velocity starts at 600 and loses 350 per second, so it turns negative after about
            // 1.7 s; after 1 s the offset is 600 - 175 = 425.
            velocity -= LiveWallpaper.deltaTime * 350;

            x += LiveWallpaper.deltaTime * velocity;
            y += LiveWallpaper.deltaTime * velocity;

            sprite.d(scale);
            sprite.f(x);
            sprite.g(y);

            // The horizontal offset is half the vertical one: at x = y = 425 with the orientation
            // 0 anchor, this passes (240 - 212.5, 688 - 425).
            sprite.a_(screenX - x * 0.5f, screenY - y);

        }
    }

    public void configureLayout()
    {
        if (LiveWallpaper.orientation == 0) {
            layoutScale = 1.0f;
            screenX = 240;
            screenY = 688;
        }
        if (LiveWallpaper.orientation == 1) {
            layoutScale = 1.33f;	
            // 400 * 1.33 gives 532 after the int cast.
            screenX = (int) (400 * layoutScale);
            screenY = 450;
        }
    }

    public void attach(com.brimero.engine.d.d.b layer)
    {
        sprite = new FallingBallSprite(this, 0, 0, (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(25));
        layer.a(1).c(sprite);
        sprite.f(0);
        sprite.g(0);
        scale = 1f;
        x = 0;
        y = 0;            
        velocity = 600;
        state = 1;
    }

    public void tick()
    {
        stepFall();
    }
}
