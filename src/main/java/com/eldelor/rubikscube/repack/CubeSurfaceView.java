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
	/** The sticker colours of the three visible faces: up, front (left) and right. */
	static final int[] FACE_COLOURS = {Color.WHITE, 0xFF009E60, 0xFFC41E3A};
	/** Each face spans two edge vectors from the front corner, as indices into the edges. */
	private static final int[][] FACE_EDGES = {{0, 1}, {1, 2}, {0, 2}};
	private static final float COS30 = (float) Math.cos(Math.PI / 6);
	/** The black border around each sticker, as a part of a sticker's width. */
	private static final float GAP = 0.06f;

	final Object lock = new Object();
	/** Set until a worker has started: the first surfaceCreated starts one. */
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

	/** The worker thread's body. */
	static void access$3500(CubeSurfaceView view)
	{
		view.render();
	}

	/** The surface is gone: stops the worker and waits for it to end. */
	static void access$4200(CubeSurfaceView view)
	{
		Thread worker;
		synchronized(view.lock)
		{
			view.stopped = true;
			view.lock.notifyAll();
			worker = view.renderThread;
		}
		try
		{
			worker.join();
		}
		catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	private void render()
	{
		synchronized(lock)
		{
			if(Thread.currentThread() == renderThread)
			{
				needsRestart = false;
				stopped = false;
			}
		}
		while(true)
		{
			synchronized(lock)
			{
				// A worker that has been replaced ends too.
				try
				{
					while(!refreshRequested && !stopped && Thread.currentThread() == renderThread)
						lock.wait();
				}
				catch(InterruptedException e)
				{
					return;
				}
				if(stopped || Thread.currentThread() != renderThread)
					return;
				refreshRequested = false;
			}
			SurfaceHolder holder = getHolder();
			Canvas canvas = holder.lockCanvas();
			if(canvas != null)
			{
				try
				{
					drawCube(canvas);
				}
				finally
				{
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	/** Draws the up, front and right faces of a solved cube, sized and centred to the canvas. */
	void drawCube(Canvas canvas)
	{
		float edge = 0.9f * Math.min(canvas.getWidth() / (2 * COS30), canvas.getHeight() / 2f);
		float centreX = canvas.getWidth() / 2f, centreY = canvas.getHeight() / 2f;
		// From the front corner, at the centre: up-right, up-left and down, a third of an edge each.
		float[][] edges = {{edge * COS30 / 3, -edge / 6}, {-edge * COS30 / 3, -edge / 6}, {0, edge / 3}};
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawColor(BACKGROUND);
		for(int face = 0; face < 3; face++)
		{
			float[] u = edges[FACE_EDGES[face][0]], v = edges[FACE_EDGES[face][1]];
			paint.setColor(Color.BLACK);
			canvas.drawPath(quad(centreX, centreY, u, v, 0, 0, 3, 3), paint);
			paint.setColor(FACE_COLOURS[face]);
			for(int i = 0; i < 3; i++)
				for(int j = 0; j < 3; j++)
					canvas.drawPath(quad(centreX, centreY, u, v, i + GAP, j + GAP, i + 1 - GAP, j + 1 - GAP), paint);
		}
	}

	/** The quadrilateral from (s0, t0) to (s1, t1) in the face's sticker units u and v. */
	private static Path quad(float x, float y, float[] u, float[] v, float s0, float t0, float s1, float t1)
	{
		Path path = new Path();
		path.moveTo(x + s0 * u[0] + t0 * v[0], y + s0 * u[1] + t0 * v[1]);
		path.lineTo(x + s1 * u[0] + t0 * v[0], y + s1 * u[1] + t0 * v[1]);
		path.lineTo(x + s1 * u[0] + t1 * v[0], y + s1 * u[1] + t1 * v[1]);
		path.lineTo(x + s0 * u[0] + t1 * v[0], y + s0 * u[1] + t1 * v[1]);
		path.close();
		return path;
	}
}
