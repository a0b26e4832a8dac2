/*
 * Per-bubble state that BubbleSystem reads and writes each frame; alpha stays between 0.5 and 1,
 * and rising picks the pulse direction.
 */
package com.brimero.polarbear;

import com.brimero.engine.d.a_2;

public class Bubble
{
    float x;
    float y;
    float scale;
    com.brimero.engine.d.f.b sprite;
    com.brimero.engine.d.f.b glow;
    boolean rising;
    float alpha;
    float pulseSpeed;
    a_2 node;
    final BubbleSystem system;

    public Bubble(BubbleSystem o)
    {
        super();

        system = o;
    }
}
