/* Stand-in for the Brimero engine: its GL state helper, under its short (ProGuard) name. */
package com.brimero.engine.f.d;

import javax.microedition.khronos.opengles.GL10;

public class b
{
	public static void j(GL10 gl)
	{
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static void d(GL10 gl)
	{
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void n(GL10 gl)
	{
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
