/*
 * Checks the main menu's screens through a Device that runs the game on a 320 x 480 screen. Each
 * test starts at the settled main menu and taps in screen points. It then reads the screen state
 * in MyApp._state, the strings the last frame drew, the activities the application started, the
 * toasts and the saved preferences. A tap that names a screen also settles and asserts that
 * screen, so a test fails at the first tap that lands elsewhere.
 */
package com.SelteRa.iFishingLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.SelteRa.iFishingLite.Common.States;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	Device device;
	
	@Before
	public void startAtTheMainMenu() throws Exception
	{
		device = new Device();
		// A first start may have to download the data files first, so until waits up to 10
		// seconds; settle then draws for at least one more second, until no fade runs.
		device.until(() -> MyApp._state == States.kState_MainMenu);
		device.settle();
	}
	
	static Intent started()
	{
		// Each call removes and returns the oldest activity intent the application started, or
		// null once none is left, so two calls see two different starts.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
	
	@Test
	public void tipsPagesWrapBothWaysAndBackReturns() throws Exception
	{
		device.tap(280, 440, States.kState_Tips);
		// Text.get(0) is the first string the last settled frame drew, here the page counter.
		assertEquals("1 / 14", device.Text.get(0));
		// From page 1 the tap at x 50 gives page 14, and from page 14 the tap at x 260 gives page
		// 1, so the pages wrap at both ends.
		device.tap(50, 430, States.kState_Tips);
		assertEquals("14 / 14", device.Text.get(0));
		device.tap(260, 430, States.kState_Tips);
		assertEquals("1 / 14", device.Text.get(0));
		device.tap(40, 20, States.kState_MainMenu);
	}
	
	@Test
	public void optionsSliderSetsAndSavesTheMusicVolume() throws Exception
	{
		device.tap(120, 440, States.kState_OptionsMenu);
		// The slider tap at x 100 must give exactly 0.25, drawn first in the frame as 25%.
		device.tap(100, 240, States.kState_OptionsMenu);
		assertEquals(0.25f, MyApp.MusicVolume, 0);
		assertEquals("Music volume: 25%", device.Text.get(0));
		// A tap at 160, 100, off the slider, must leave the volume as it was.
		device.tap(160, 100, States.kState_OptionsMenu);
		assertEquals(0.25f, MyApp.MusicVolume, 0);
		device.tap(40, 20, States.kState_MainMenu);
		// The volume is read back from the SaveGame.Name preferences after leaving the screen; the
		// default of 1 makes a missing key fail.
		float saved = RuntimeEnvironment.getApplication().getSharedPreferences(SaveGame.Name, Context.MODE_PRIVATE).getFloat("MusicVolume", 1);
		assertEquals(0.25f, saved, 0);
	}
	
	@Test
	public void recordsShowTheFiveRecordWeights() throws Exception
	{
		MyApp.MyShip.RecordFish[1] = 12.5f;
		device.tap(200, 440, States.kState_Records);
		// Text 0 is another string and 1 to 5 are RecordFish 0 to 4 with two decimals, which makes
		// six strings in all.
		assertEquals("1.  0.00 lbs", device.Text.get(1));
		assertEquals("2.  12.50 lbs", device.Text.get(2));
		assertEquals(6, device.Text.size());
		device.tap(40, 20, States.kState_MainMenu);
	}
	
	@Test
	public void storeButtonsStartTheirStorePage() throws Exception
	{
		device.tap(40, 360, States.kState_MainMenu);
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=com.SelteRa.iFishing"), intent.getData());
		// The first intent was already removed by started(), so this call sees only the second
		// button's intent.
		device.tap(160, 200, States.kState_MainMenu);
		assertEquals(Uri.parse("market://details?id=com.SelteRa.iFishing4"), started().getData());
	}
	
	@Test
	public void scoresReachTheLeaderboardStandIn() throws Exception
	{
		device.tap(200, 360, States.kState_MainMenu);
		assertEquals("Leaderboards are not available", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void shareSendsAPictureOfTheMenu() throws Exception
	{
		// The tap by itself starts nothing. The chooser is started once the next frame is drawn,
		// and that frame also leaves the PNG in the files folder and MyApp.screenshot false.
		device.tap(40, 15);
		assertNull(started());
		device.frame();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals("iFishing", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(PictureProvider.PictureUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), PictureProvider.FileName).length() > 0);
		assertEquals(false, MyApp.screenshot);
	}
}
