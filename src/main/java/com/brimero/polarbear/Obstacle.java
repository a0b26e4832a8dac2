package com.brimero.polarbear;

public class Obstacle {
    com.brimero.engine.d.f.b sprite;
    float y;
    float x;
    float scaleX;
    float scaleY;    
    final ObstacleSystem owner;
    public Obstacle(ObstacleSystem o) {
        super();
        owner = o;
    }
}
