package com.eldelor.rubikscube.repack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Shows a solved cube, drawn by a worker thread on each refresh. */
public class CubeSurfaceView extends SurfaceView
{
	static final int BACKGROUND = 0xFF303030;
	/** The colours of the up, front (left) and right faces. */
	static final int[] FACE_COLOURS = {Color.WHITE, 0xFF009E60, 0xFFC41E3A};
	/** A sticker's black border, as a part of its width. */
	private static final float GAP = 0.06f;

	final Object lock = new Object();
	/** Set until a worker has started. */
	boolean needsRestart = true;
	/** Set when the surface is gone: the worker ends. */
	boolean stopped;
	private boolean refreshRequested;
	final CubeViewRunnable renderRunnable = new CubeViewRunnable(this);
	Thread renderThread = new Thread(renderRunnable);

	public CubeSurfaceView(Context context)
	{
		super(context);
		getHolder().addCallback(new CubeSurfaceCallback(this));
	}

	void refreshSurface()
	{
		synchronized(lock)
		{
			refreshRequested = true;
			lock.notifyAll();
		}
	}

	/** The worker: draws on each refresh until the surface is gone or another worker replaces it. */
	static void runRenderLoop(CubeSurfaceView view)
	{
		Thread worker = Thread.currentThread();
		try
		{
			while(true)
			{
				synchronized(view.lock)
				{
					// A worker started before the surface is gone clears the flags that started it.
					if(worker == view.renderThread && !worker.isInterrupted())
						view.needsRestart = view.stopped = false;
					while(!view.refreshRequested && !view.stopped && worker == view.renderThread)
						view.lock.wait();
					if(view.stopped || worker != view.renderThread)
						return;
					view.refreshRequested = false;
				}
				SurfaceHolder holder = view.getHolder();
				Canvas canvas = holder.lockCanvas();
				if(canvas != null)
				{
					view.drawCube(canvas);
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
		catch(InterruptedException stopped)
		{
		}
	}

	/** The surface is gone: stops the worker and waits for it to end. */
	static void stopRendering(CubeSurfaceView view)
	{
		synchronized(view.lock)
		{
			view.stopped = true;
			view.renderThread.interrupt();
		}
		try
		{
			view.renderThread.join();
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	/** Draws the up, front and right faces of a solved cube, sized and centred to the canvas. */
	void drawCube(Canvas canvas)
	{
		float cos30 = (float) Math.cos(Math.PI / 6);
		float sticker = 0.3f * Math.min(canvas.getWidth() / (2 * cos30), canvas.getHeight() / 2f);
		// A sticker's edges from the front corner, at the centre: up-right, up-left and down.
		float[] upRight = {sticker * cos30, -sticker / 2}, upLeft = {-upRight[0], upRight[1]}, down = {0, sticker};
		float[][][] faces = {{upRight, upLeft}, {upLeft, down}, {upRight, down}};
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawColor(BACKGROUND);
		for(int face = 0; face < 3; face++)
		{
			float[] u = faces[face][0], v = faces[face][1];
			Matrix toFace = new Matrix();
			toFace.setValues(new float[] {u[0], v[0], canvas.getWidth() / 2f, u[1], v[1], canvas.getHeight() / 2f, 0, 0, 1});
			canvas.save();
			canvas.concat(toFace);
			paint.setColor(Color.BLACK);
			canvas.drawRect(0, 0, 3, 3, paint);
			paint.setColor(FACE_COLOURS[face]);
			for(int i = 0; i < 3; i++)
				for(int j = 0; j < 3; j++)
					canvas.drawRect(i + GAP, j + GAP, i + 1 - GAP, j + 1 - GAP, paint);
			canvas.restore();
		}
	}
}
