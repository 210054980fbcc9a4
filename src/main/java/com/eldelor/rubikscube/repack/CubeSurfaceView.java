package com.eldelor.rubikscube.repack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows a solved cube: a worker thread draws it on the surface whenever a refresh is asked.
 */
public class CubeSurfaceView extends SurfaceView
{
	static final int BACKGROUND = 0xFF303030;
	/** The sticker colours of the visible faces: up, front (left) and right. */
	static final int[] FACE_COLOURS = {Color.WHITE, 0xFF009E60, 0xFFC41E3A};
	/** The black border around a sticker, as a part of its width. */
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

	/** The worker's body: draws on each refresh until the surface is gone or another worker replaces it. */
	static void access$3500(CubeSurfaceView view)
	{
		Thread worker = Thread.currentThread();
		try
		{
			while(true)
			{
				synchronized(view.lock)
				{
					// A worker that starts before the surface is gone clears the flags that started it.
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
		catch(InterruptedException e)
		{
			// Stopped while waiting.
		}
	}

	/** The surface is gone: stops the worker and waits for it to end. */
	static void access$4200(CubeSurfaceView view)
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
		float edge = 0.9f * Math.min(canvas.getWidth() / (2 * cos30), canvas.getHeight() / 2f);
		// A third of an edge from the front corner, at the centre: up-right, up-left and down.
		float[] upRight = {edge * cos30 / 3, -edge / 6}, upLeft = {-upRight[0], upRight[1]}, down = {0, edge / 3};
		float[][][] faces = {{upRight, upLeft}, {upLeft, down}, {upRight, down}};
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawColor(BACKGROUND);
		for(int face = 0; face < 3; face++)
		{
			paint.setColor(Color.BLACK);
			canvas.drawPath(quad(canvas, faces[face], 0, 3, 0, 3), paint);
			paint.setColor(FACE_COLOURS[face]);
			for(int i = 0; i < 3; i++)
				for(int j = 0; j < 3; j++)
					canvas.drawPath(quad(canvas, faces[face], i + GAP, i + 1 - GAP, j + GAP, j + 1 - GAP), paint);
		}
	}

	/** The part of a face from s0 to s1 along its first edge and t0 to t1 along its second. */
	private static Path quad(Canvas canvas, float[][] face, float s0, float s1, float t0, float t1)
	{
		Path path = new Path();
		float[][] corners = {{s0, t0}, {s1, t0}, {s1, t1}, {s0, t1}};
		for(float[] c : corners)
		{
			float x = canvas.getWidth() / 2f + c[0] * face[0][0] + c[1] * face[1][0];
			float y = canvas.getHeight() / 2f + c[0] * face[0][1] + c[1] * face[1][1];
			if(c == corners[0])
				path.moveTo(x, y);
			else
				path.lineTo(x, y);
		}
		path.close();
		return path;
	}
}
