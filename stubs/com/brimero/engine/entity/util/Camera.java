/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.entity.util;

import com.brimero.engine.core.handler.UpdateHandler;

public class Camera implements UpdateHandler
{
	@Override
	public void onUpdate(float secondsElapsed)
	{
		// The stand-in draws nothing, so there is no view to move.
	}
}
