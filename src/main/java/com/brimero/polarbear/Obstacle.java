/*
 * Plain state for one ObstacleSystem entry; its number fields stay zero until its first reset.
 */
package com.brimero.polarbear;

public class Obstacle {
    com.brimero.engine.d.f.b sprite;
    float y;
    float x;
    float scale;
    float alpha;    
    final ObstacleSystem owner;
    public Obstacle(ObstacleSystem o) {
        super();
        owner = o;
    }
}
