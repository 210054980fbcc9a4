/*
 * Checks CubeSurfaceView under Robolectric. Surface callbacks must start a worker that waits for
 * refreshes, end it on destruction and start a new one on recreation, and drawCube must put each
 * face's colour where the cube's geometry places it.
 */
package com.eldelor.rubikscube.repack;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CubeTest
{
	private final CubeSurfaceView view = (CubeSurfaceView) ((ViewGroup) Robolectric.buildActivity(CubeActivity.class)
			.setup().get().findViewById(android.R.id.content)).getChildAt(0);

	private static void assertWaiting(Thread worker) throws InterruptedException
	{
		// Polls up to 500 times at 10 ms, about five seconds, for the worker to block in wait.
		for(int i = 0; i < 500 && worker.getState() != Thread.State.WAITING; i++)
			Thread.sleep(10);
		assertEquals(Thread.State.WAITING, worker.getState());
	}

	@Test
	public void surfaceLifecycleStartsStopsAndRestartsTheWorker() throws InterruptedException
	{
		SurfaceHolder holder = view.getHolder();
		// The first callback on the fake holder, the one the view's constructor added.
		SurfaceHolder.Callback callback = Shadows.shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
		callback.surfaceCreated(holder);
		Thread first = view.renderThread;
		callback.surfaceChanged(holder, 0, 200, 100);
		assertWaiting(first);
		callback.surfaceDestroyed(holder);
		// Checked with no waiting, so the worker must have ended within surfaceDestroyed.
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
		// The edge is 90 (0.9 of half the height), the front corner at the centre (150, 100).
		int[][] expected = {{150, 55, 0xFFFFFFFF}, {111, 122, CubeSurfaceView.FACE_COLOURS[1]},
				{189, 122, CubeSurfaceView.FACE_COLOURS[2]}, {150, 70, 0xFF000000}, {150, 5, CubeSurfaceView.BACKGROUND}};
		// A sticker is 0.3 × min(300 / (2 cos 30°) ≈ 173, 100) = 30 wide; (150, 55) is 1.5
		// stickers along both up edges, so it is the up face's centre sticker; (150, 70) is where
		// four up stickers meet, inside the black border; (150, 5) lies above the cube's top at y
		// 10.
		for(int[] point : expected)
			assertEquals(point[2], bitmap.getPixel(point[0], point[1]));
	}
}
