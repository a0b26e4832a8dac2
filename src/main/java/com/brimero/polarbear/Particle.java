/*
 * Plain mutable record of one particle, with its sprite, texture and owning system.
 */
package com.brimero.polarbear;

public class Particle {
	float x;
	float y;
	float scale;
	float drift;
	int direction;
	int side;
	int layer;
	com.brimero.engine.f.c.a.b texture;
	com.brimero.engine.d.f.b sprite;
	final ParticleSystem system;

	public Particle(ParticleSystem system) {
		this.system = system;
	}
}
