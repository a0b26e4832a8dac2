/*
 * Sprite for one ParticleSystem particle, whose d override also passes that same value three times
 * to the superclass a.
 */
package com.brimero.polarbear;

class ParticleSprite extends com.brimero.engine.d.f.b {
	final ParticleSystem system;

	ParticleSprite(ParticleSystem system, float X, float Y,
			com.brimero.engine.f.c.a.b texture) {
		super(X, Y, texture);
		this.system = system;
	}

	@Override
	public void d(float value) {
		super.d(value);
		super.a(value, value, value);
	}

}
