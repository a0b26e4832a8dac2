/* Stand-in for the Brimero engine: a short (ProGuard) name that hands on to the readable class. */
package com.brimero.engine.f.c.a;

// TextureRegion
public interface b
{
	int getWidth();

	int getHeight();

	default int b()
	{
		return getWidth();
	}

	default int c()
	{
		return getHeight();
	}
}
