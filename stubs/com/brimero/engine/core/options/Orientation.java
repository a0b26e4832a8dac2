/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.core.options;

public enum Orientation
{
	PORTRAIT
}
