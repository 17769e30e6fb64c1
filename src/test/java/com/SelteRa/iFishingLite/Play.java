package com.SelteRa.iFishingLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: surefire runs it only by name, as
 * mvn -B test -Dtest=Play -Dtaps="280,440 40,20"
 * It starts the game from nothing, shows the download screen and the main menu, then makes each
 * tap (screen points, 320 x 480, y down) and prints the screen that follows, with its text, what
 * it started and what it told the player.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	static int Toasts;
	
	@Test
	public void play() throws Exception
	{
		Device device = new Device();
		device.frame();
		print(device);
		device.until(() -> MyApp._state == Common.States.kState_MainMenu);
		device.settle();
		print(device);
		for (String tap : System.getProperty("taps", "").trim().split("\\s+"))
		{
			if (!tap.isEmpty())
			{
				String[] xy = tap.split(",");
				System.out.println("tap " + tap);
				device.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
				device.settle();
				print(device);
			}
		}
	}
	
	static void print(Device device)
	{
		System.out.println("screen " + MyApp._state);
		for (String line : device.Text)
		{
			System.out.println("    " + line);
		}
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent != null)
		{
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			System.out.println("  started " + intent.getAction() + " " + intent.getDataString() + (inner == null ? "" : " with " + inner.getAction() + " " + inner.getType() + " " + inner.getExtras()));
		}
		if (ShadowToast.shownToastCount() > Toasts)
		{
			Toasts = ShadowToast.shownToastCount();
			System.out.println("  told " + ShadowToast.getTextOfLatestToast());
		}
	}
}
