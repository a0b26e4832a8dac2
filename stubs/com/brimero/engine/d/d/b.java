/* Stand-in for the Brimero engine: a short (ProGuard) name that hands on to the readable class. */
package com.brimero.engine.d.d;

import com.brimero.engine.d.a_2;

// Scene
public interface b
{
	a_2 getLayer(int index);

	int getLayerCount();

	float getScaleX();

	float getScaleY();

	default a_2 a(int index)
	{
		return getLayer(index);
	}

	default int m()
	{
		return getLayerCount();
	}

	default float d()
	{
		return getScaleX();
	}

	default float e()
	{
		return getScaleY();
	}
}
