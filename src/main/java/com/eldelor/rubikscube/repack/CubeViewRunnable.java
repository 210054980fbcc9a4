/*
 * Runs CubeSurfaceView.runRenderLoop for its view, serving as the body of each render thread.
 */
package com.eldelor.rubikscube.repack;

final class CubeViewRunnable implements Runnable
{
	private CubeSurfaceView view;
	
	CubeViewRunnable(CubeSurfaceView cubeSurfaceView)
	{
		view = cubeSurfaceView;
	}

	public final void run()
	{
		CubeSurfaceView.runRenderLoop(view);
	}
}
