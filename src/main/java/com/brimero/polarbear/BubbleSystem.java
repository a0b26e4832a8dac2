/*
 * Animates a fixed pool of bubbles. Each frame their y drops, any bubble far enough below zero is
 * sent back to a spawn line, and their alpha pulses between 0.5 and 1. attach must run first,
 * because it creates every Bubble, node and sprite that update, setVisible and randomizePositions
 * index into. update does nothing unless Settings.xmasLightsEnabled is set.
 */
package com.brimero.polarbear;

import com.brimero.engine.d.a_2;

import java.util.Random;

public class BubbleSystem
{
    protected static int count = 40;
    protected static int speed = 50;
    private int topLimit;
    /**
     * The array length is fixed from count when the class loads, and the array is static, so every
     * BubbleSystem instance shares these bubbles.
     */
    public static Bubble bubbles[] = new Bubble[count];

    private Random random = new Random();

    public BubbleSystem()
    {
        super();
    }

    private void moveBubble(int index)
    {
        // Larger bubbles fall faster: with deltaTime 0.016, scale 1.3 and speed 50, y drops by
        // about 1.04 per frame.
        bubbles[index].y = bubbles[index].y - (float)(LiveWallpaper.deltaTime * bubbles[index].scale * speed);
        bubbles[index].node.a_(bubbles[index].x, bubbles[index].y);
    }

    private void respawn(Bubble bubble)
    {
        // topLimit comes from the bubble texture's c() in attach; with topLimit 32 and scale 1, a
        // bubble respawns once y drops below -42, so bigger bubbles travel further before
        // wrapping.
        if (bubble.y < (-topLimit * bubble.scale) - 10)
        {
            // x is a whole number from 0 up to, but not including, the int-truncated bound; a
            // bound below 1 makes nextInt throw IllegalArgumentException.
            bubble.x = random.nextInt((int) (LiveWallpaper.designWidth / LiveWallpaper.scene.d())); 
            if (LiveWallpaper.orientation == 0)
            {
                bubble.y = LiveWallpaper.designHeight - 100;
            }

            if (LiveWallpaper.orientation == 1)
            {
                bubble.y = (LiveWallpaper.designHeight - 30) / LiveWallpaper.scene.e(); 
            }

            // Respawned scale lies in [0.3, 1.3), smaller than the [1.3, 2.3) used when attach
            // first creates the bubbles.
            bubble.scale = random.nextFloat() + 0.3f;
            bubble.node.c(bubble.scale);
            bubble.alpha = Math.max(random.nextFloat(), 0.5f);
            bubble.sprite.d(bubble.alpha);
            bubble.pulseSpeed = random.nextFloat() + 0.3f;
        }
    }

    /**
     * Moves alpha by pulseSpeed per second, toward 1 while rising and toward 0.5 otherwise, then
     * clamps and flips direction at each bound; with pulseSpeed 0.5, one sweep from 0.5 to 1 takes
     * about a second.
     */
    private void pulse(Bubble bubble)
    {
        if (bubble.rising)
        {
            bubble.alpha += LiveWallpaper.deltaTime * bubble.pulseSpeed;
        }

        if (!bubble.rising)
        {
            bubble.alpha -= LiveWallpaper.deltaTime * bubble.pulseSpeed;

        }

        if (bubble.alpha > 1)
        {
            bubble.rising = false;
            bubble.alpha = 1;
        }
        if (bubble.alpha < 0.5)
        {
            bubble.rising = true;
            bubble.alpha = 0.5f;
        }

        bubble.sprite.d(bubble.alpha);
    }

    public void randomizePositions()
    {
        for (int i = 0 ; i < count ; i++)
        {
            bubbles[i].x = random.nextInt(LiveWallpaper.designWidth) / LiveWallpaper.scene.d();
            bubbles[i].y = random.nextInt(LiveWallpaper.designHeight) / LiveWallpaper.scene.e();
            bubbles[i].scale = random.nextFloat() + 0.3f;
            bubbles[i].node.c(bubbles[i].scale);
        }
    }

    public void attach(com.brimero.engine.d.d.b layer)
    {
        com.brimero.engine.f.c.a.b bubbleTexture = (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(26);
        com.brimero.engine.f.c.a.b glowTexture = (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(32); 

        topLimit = bubbleTexture.c();

        for(int b = 0; b < count ; b++) {
            // Create a bubble
            bubbles[b] = new Bubble(this);

            bubbles[b].x = random.nextInt(LiveWallpaper.designWidth) / LiveWallpaper.scene.d();
            bubbles[b].y = random.nextInt(LiveWallpaper.designHeight) / LiveWallpaper.scene.e();
            bubbles[b].scale = random.nextFloat() + 1.3f; 
            bubbles[b].alpha = Math.max(random.nextFloat(), 0.5f);
            bubbles[b].rising = random.nextBoolean();
            bubbles[b].pulseSpeed = random.nextFloat() + 0.3f;

            // Bubble node
            bubbles[b].node = new a_2(0, 0);

            // Glow
            bubbles[b].glow = new com.brimero.engine.d.f.b(26, 28, glowTexture);

            // Bubble
            bubbles[b].sprite = new BubbleSprite(this, 0, 0, bubbleTexture);

            // Attach the node to the scene and the sprites to the node
            layer.a(0).c(bubbles[b].node);
            bubbles[b].node.c(bubbles[b].sprite);
            bubbles[b].node.c(bubbles[b].glow);
            bubbles[b].node.c(bubbles[b].scale);
            bubbles[b].sprite.d(bubbles[b].alpha);
        }
    }

    public void setVisible(boolean visible)
    {
        for(int b = 0; b < count ; b++) {
            bubbles[b].node.a(visible);
        }
    }
    public void update()
    {
        // When the setting is off, the bubbles stay where they are but remain attached. Each
        // bubble moves first so that respawn sees this frame's y, and pulse runs last.
        if (Settings.xmasLightsEnabled) {
            for(int b = 0; b < count ; b++) {
                moveBubble(b);
                respawn(bubbles[b]);
                pulse(bubbles[b]);
            }
        }
    }
}
