package com.SelteRa.iFishingLite;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sun.net.httpserver.HttpServer;

/**
 * Plays the device's part for Play and the tests: the data server on this machine, mounted
 * external storage, the activity, and the GL thread's calls to the renderer with the GL
 * stand-in. Text keeps the strings that the last frame drew.
 */
class Device
{
	static HttpServer Server;
	final GL10 Gl = StandInGL.create();
	final List<String> Text = new ArrayList<String>();
	final GameActivity Activity;
	
	Device() throws Exception
	{
		if (Server == null)
		{
			Server = DataServer.start(new File("stubs/data"));
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(Server.getAddress().getPort()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		Activity.Renderer.onSurfaceCreated(Gl, null);
		Activity.Renderer.onSurfaceChanged(Gl, 320, 480);
		MyApp.GameFont = new Font()
		{
			@Override
			public void DrawString(int x, int y, String s, float scale, float spacing)
			{
				Text.add(s);
				super.DrawString(x, y, s, scale, spacing);
			}
		};
	}
	
	static File DataFolder()
	{
		return new File(Environment.getExternalStorageDirectory(), "iFishing");
	}
	
	void frame() throws InterruptedException
	{
		Text.clear();
		Activity.Renderer.onDrawFrame(Gl);
		Thread.sleep(10);
	}
	
	/** Draws frames until done holds, 10 seconds at most. */
	void until(BooleanSupplier done) throws InterruptedException
	{
		long end = System.nanoTime() + 10000000000L;
		while (!done.getAsBoolean() && System.nanoTime() < end)
		{
			frame();
		}
	}
	
	/** Draws frames for a second and until no fade runs. */
	void settle() throws InterruptedException
	{
		long start = System.nanoTime();
		until(() -> System.nanoTime() - start > 1000000000L && !MyApp.Fading);
	}
	
	/** Presses and releases at x, y in screen points (320 x 480, y down) through the activity. */
	void tap(int x, int y)
	{
		float viewx = x * Activity.View.getWidth() / 320.0f;
		float viewy = y * Activity.View.getHeight() / 480.0f;
		long now = SystemClock.uptimeMillis();
		Activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewx, viewy, 0));
		Activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewx, viewy, 0));
	}
	
	/** Taps, waits for the screen to settle and checks that it is the expected one. */
	void tap(int x, int y, Common.States expected) throws InterruptedException
	{
		tap(x, y);
		settle();
		assertEquals(expected, MyApp._state);
	}
}
