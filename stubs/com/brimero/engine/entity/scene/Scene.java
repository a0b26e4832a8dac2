/* Stand-in for the Brimero engine (com.brimero.engine), which no registry serves: a plain scene graph, no drawing. */
package com.brimero.engine.entity.scene;

import android.view.MotionEvent;

import com.brimero.engine.d.a_2;
import com.brimero.engine.entity.Entity;

public class Scene extends Entity implements com.brimero.engine.d.d.b
{
	public interface OnSceneTouchListener
	{
		boolean onSceneTouchEvent(Scene scene, MotionEvent event);
	}

	private final a_2[] layers;
	private OnSceneTouchListener touchListener;

	public Scene(int layerCount)
	{
		super(0, 0);
		layers = new a_2[layerCount];
		for (int i = 0; i < layerCount; i++)
		{
			layers[i] = new a_2(0, 0);
			attachChild(layers[i]);
		}
	}

	@Override
	public a_2 getLayer(int index)
	{
		return layers[index];
	}

	@Override
	public int getLayerCount()
	{
		return layers.length;
	}

	public void setOnSceneTouchListener(OnSceneTouchListener listener)
	{
		touchListener = listener;
	}

	public boolean onSceneTouchEvent(MotionEvent event)
	{
		return touchListener != null && touchListener.onSceneTouchEvent(this, event);
	}
}
