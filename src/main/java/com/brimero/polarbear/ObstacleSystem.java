/*
 * Drives five pooled sprites whose y drops while their scale grows and their alpha fades. One that
 * has passed below the threshold is respawned only when GameState.state is 3 and no other obstacle
 * is still near the spawn point. attach must run before advance.
 */
package com.brimero.polarbear;

import java.util.Random;

public class ObstacleSystem {
    public static Obstacle[] obstacles = new Obstacle[5];
    private Random random = new Random();

    private void resetObstacle(Obstacle obstacle)
    {
        boolean placing = true;
        for (int i = 0 ; i < 5 ; i++) {
            // Any obstacle with y above spawnY minus its q() minus 25 blocks spawning; with spawnY
            // 210 and q() 40, every other obstacle must be at 145 or below.
            if (obstacles[i].y > spawnY() - obstacles[i].sprite.q() - 25)
                placing = false;
        }
        if (placing)
        {
            obstacle.x = spawnX() + random.nextInt(30);
            obstacle.y = spawnY();
            obstacle.scale = 1;
            obstacle.alpha = 0.35f;
        }
    }

    private int spawnX() {
        if (LiveWallpaper.orientation == 0)
            return 200;
        return 490;        
    }

    private int spawnY() {
        if (LiveWallpaper.orientation == 0)        
            return 210;
        return 100;        
    }

    public void advance()
    {
        for (int i = 0 ; i < 5 ; i++) {

            // A reset puts y at spawnY, which is above this threshold, so the next test moves the
            // obstacle in the same frame.
            if (obstacles[i].y < -obstacles[i].sprite.q() - 15)
                if (GameState.state == 3)
                    resetObstacle(obstacles[i]);

            if (obstacles[i].y > -obstacles[i].sprite.q() - 15)
            {
                obstacles[i].y -= 20 * LiveWallpaper.deltaTime;
                obstacles[i].scale += 0.15 * LiveWallpaper.deltaTime;
                obstacles[i].alpha -= 0.02 * LiveWallpaper.deltaTime;

                // Alpha is held at 0.01 instead of going negative once the obstacle has faded.
                if (obstacles[i].alpha < 0)
                    obstacles[i].alpha = 0.01f;

                obstacles[i].sprite.c(obstacles[i].scale);
                obstacles[i].sprite.d(obstacles[i].alpha);
                obstacles[i].sprite.a_(obstacles[i].x, obstacles[i].y);
            }
        }            
    }

    public void attach(com.brimero.engine.d.d.b layer) {
        for (int i = 0 ; i < 5 ; i++) {
            obstacles[i] = new Obstacle(this);
            obstacles[i].sprite = new com.brimero.engine.d.f.b(0.0f, -50.0f, (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(27)); 
            layer.a(4).c(obstacles[i].sprite);
            obstacles[i].sprite.a(770, 1);
            obstacles[i].sprite.d(0.3f);
        }
    }
}
