/*
 * Relays surface lifecycle events to a CubeSurfaceView: size changes and creation refresh the
 * surface, destruction stops rendering, and creation also swaps in a new render thread when the
 * view is flagged as stopped or needing restart.
 */
package com.eldelor.rubikscube.repack;

import android.view.SurfaceHolder;

final class CubeSurfaceCallback implements SurfaceHolder.Callback
{
	private CubeSurfaceView view;
	
	CubeSurfaceCallback(CubeSurfaceView cubeSurfaceView)
	{
		view = cubeSurfaceView;
	}

	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		view.refreshSurface();
	}

	public final void surfaceCreated(SurfaceHolder holder)
	{
		synchronized(view.lock)
		{
			// Replace the worker thread if it has to be restarted
			if(view.needsRestart || view.stopped)
			{
				// The old thread is interrupted and a fresh Thread built, because a Thread object
				// cannot be started a second time.
				view.renderThread.interrupt();
				view.renderThread = new Thread(view.renderRunnable);
				view.renderThread.start();
			}
			view.refreshSurface();
		}
	}

	public final void surfaceDestroyed(SurfaceHolder holder)
	{
		CubeSurfaceView.stopRendering(view);
	}
}
