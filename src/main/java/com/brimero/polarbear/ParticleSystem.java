/*
 * Animates a fixed pool of particles. initialize gives each particle a random position, scale,
 * direction and drift and adds its sprite to one of two scene layers. Each update then moves every
 * particle and respawns any that left the screen at a random edge. initialize must run before
 * update or setVisible, because the particles array holds nulls until then.
 */
package com.brimero.polarbear;

import java.util.Random;

public class ParticleSystem {
	protected static int particleCount = 25;
	protected static int speed = 90;

	/**
	 * Sized once from particleCount when the class loads, so raising particleCount later would
	 * index past the end of the array.
	 */
	public static Particle[] particles = new Particle[particleCount];
	private int textureWidth, textureHeight;
	private com.brimero.engine.f.c.a.b texture;
	Random random = new Random();

	/**
	 * The vertical step is deltaTime*speed*scale, and the horizontal step also multiplies in drift
	 * and direction: with 0.02*90*1.0 the particle moves 1.8 down, and with drift 0.5 and
	 * direction -1 it moves 0.9 left.
	 */
	private void updateParticle(int i) {
		particles[i].x += LiveWallpaper.deltaTime * speed * particles[i].scale
				* particles[i].drift * particles[i].direction;
		particles[i].y += LiveWallpaper.deltaTime * speed * particles[i].scale;
		particles[i].sprite.a_(particles[i].x, particles[i].y);
	}

	// Respawns a particle at a random edge once it has left the screen.
	private void recycleIfOffscreen(Particle p) {
		// A particle counts as off-screen when it is wholly past the left edge, past the right
		// edge, or below the bottom; the top is not tested, so particles spawned above the screen
		// can fall into view.
		if (p.x + textureWidth * p.scale < 0
				|| (p.x) > LiveWallpaper.designWidth
						/ LiveWallpaper.scene.d()
				|| p.y > (LiveWallpaper.designHeight)
						/ LiveWallpaper.scene.e()) {

			p.side = random.nextInt(4);
			if (p.side == 0) // from the left, moving right
			{
				p.direction = 1;
				p.drift = random.nextFloat();
				// Putting the right edge exactly at 0 keeps the < 0 test false, so the new
				// particle is not recycled again at once.
				p.x = -textureWidth * p.scale;
				p.y = random.nextInt((int) (LiveWallpaper.designHeight * 0.5));
			}
			if (p.side == 1) // from the top
			{
				p.direction = random.nextInt(2);
				if (p.direction == 0)
					p.direction = -1;
				p.drift = 0.001f;
				p.x = random
						.nextInt((int) (LiveWallpaper.designWidth / LiveWallpaper.scene
								.d()));
				p.y = -textureHeight * p.scale;
			}
			if (p.side == 2) // from the top as well
			{
				p.direction = random.nextInt(2);
				if (p.direction == 0)
					p.direction = -1;
				p.drift = 0.001f;
				p.x = random
						.nextInt((int) (LiveWallpaper.designWidth / LiveWallpaper.scene
								.d()));
				p.y = -textureHeight * p.scale;
			}
			if (p.side == 3) // from the right, moving left
			{
				p.direction = -1;
				p.drift = random.nextFloat();
				p.x = LiveWallpaper.designWidth /
						LiveWallpaper.scene
								.d();
				p.y = random.nextInt((int) (LiveWallpaper.designHeight * 0.5));
			}
		}
	}

	public void update() {
		// While snow is off, nothing moves and the particles stay where they stopped.
		if (Settings.snowEnabled) {
			for (int i = 0; i < particleCount; i++) {
				updateParticle(i);
				recycleIfOffscreen(particles[i]);
			}
		}
	}

	public void initialize(com.brimero.engine.d.d.b scene) {

		texture = (com.brimero.engine.f.c.a.b) LiveWallpaper.textureRegions.get(24);
		textureWidth = texture.b();
		textureHeight = texture.c();

		for (int i = 0; i < particleCount; i++) {
			particles[i] = new Particle(this);

			particles[i].x = random.nextInt(LiveWallpaper.designWidth);
			particles[i].y = random.nextInt(LiveWallpaper.designHeight);

			// Scale lies in [0.3, 1.3) and also multiplies movement speed, so larger particles
			// travel faster.
			particles[i].scale = (random.nextFloat() + 0.3f);
			particles[i].direction = random.nextInt(2);
			if (particles[i].direction == 0)
				particles[i].direction = -1;
			particles[i].drift = random.nextFloat();

			particles[i].texture = texture;
			particles[i].sprite = new ParticleSprite(this, 0, 0, particles[i].texture);
			particles[i].sprite.c(particles[i].scale);

			// smaller particles go to the back layer, larger ones to the front
			if (particles[i].scale < 0.75) {
				particles[i].layer = 0;
				scene.a(0).c(particles[i].sprite);
			} else {
				particles[i].layer = 4;
				scene.a(4).c(particles[i].sprite);
			}
		}
	}

	public void setVisible(boolean visible) {
		for (int i = 0; i < particleCount; i++) {
			particles[i].sprite.a(visible);
		}
	}
}
