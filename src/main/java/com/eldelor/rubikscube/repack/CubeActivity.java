/*
 * Sets the window's content to a new CubeSurfaceView, built with this activity as context, on
 * every creation.
 */
package com.eldelor.rubikscube.repack;

import android.app.Activity;
import android.os.Bundle;

/**
 * The cube screen: shows a CubeSurfaceView.
 */
public class CubeActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new CubeSurfaceView(this));
	}
}
