package com.eldelor.rubikscube.repack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubeTest
{
	private final CubeActivity activity = Robolectric.buildActivity(CubeActivity.class).setup().get();
	private final CubeSurfaceView view = (CubeSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

	/** The worker is alive and waits for a refresh. */
	private static void assertWaiting(Thread worker) throws InterruptedException
	{
		for(int i = 0; i < 500 && worker.getState() != Thread.State.WAITING; i++)
			Thread.sleep(10);
		assertEquals(Thread.State.WAITING, worker.getState());
	}

	@Test
	public void surfaceLifecycleStartsStopsAndRestartsTheWorker() throws InterruptedException
	{
		SurfaceHolder holder = view.getHolder();
		SurfaceHolder.Callback callback = Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
		callback.surfaceCreated(holder);
		Thread first = view.renderThread;
		assertWaiting(first);
		callback.surfaceChanged(holder, 0, 200, 100);
		assertWaiting(first);
		callback.surfaceDestroyed(holder);
		assertFalse(first.isAlive());
		callback.surfaceCreated(holder);
		assertNotSame(first, view.renderThread);
		assertWaiting(view.renderThread);
		callback.surfaceDestroyed(holder);
	}

	@Test
	public void drawsTheThreeFacesCentredInTheSurface()
	{
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		view.drawCube(new Canvas(bitmap));
		// The cube's edge is 90 (0.9 of half the height); its front corner is at the centre (150, 100).
		assertEquals(Color.WHITE, bitmap.getPixel(150, 55));
		assertEquals(Color.WHITE, bitmap.getPixel(150, 25));
		assertEquals(CubeSurfaceView.FACE_COLOURS[1], bitmap.getPixel(111, 122));
		assertEquals(CubeSurfaceView.FACE_COLOURS[2], bitmap.getPixel(189, 122));
		assertEquals(Color.BLACK, bitmap.getPixel(150, 70)); // between two stickers of the up face
		assertEquals(CubeSurfaceView.BACKGROUND, bitmap.getPixel(150, 5));
		assertEquals(CubeSurfaceView.BACKGROUND, bitmap.getPixel(20, 100));
	}
}
