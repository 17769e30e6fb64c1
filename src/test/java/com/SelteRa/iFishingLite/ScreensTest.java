/*
 * Walks the screens between the main menu and fishing with taps in 320 x 480 screen points. It
 * covers the first-play guide, mode and lake selection with its ends and locks, and the question
 * shown at start when the saved preferences hold a tournament in progress.
 */
package com.SelteRa.iFishingLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.SelteRa.iFishingLite.Common.States;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/**
	 * Waits up to 10 seconds for the screen, then settles; it does not itself assert that the
	 * screen was reached.
	 */
	static Device startAt(States screen) throws Exception
	{
		Device device = new Device();
		device.until(() -> MyApp._state == screen);
		device.settle();
		return device;
	}
	
	@Test
	public void firstPlayShowsTheGuideThenModeSelection() throws Exception
	{
		Device device = startAt(States.kState_MainMenu);
		device.tap(40, 440, States.kState_Guide);
		device.tap(160, 240, States.kState_ModeSelection);
		assertEquals(1, MyApp.MyShip.PlayedGuide);
		device.tap(40, 20, States.kState_MainMenu);
		// PlayedGuide is now 1, so the same button skips the guide.
		device.tap(40, 440, States.kState_ModeSelection);
	}
	
	@Test
	public void lakeSelectionStepsLocksAndStartsFishing() throws Exception
	{
		Device device = startAt(States.kState_MainMenu);
		MyApp.MyShip.PlayedGuide = 1;
		MyApp.UnlockedPack1 = true;
		device.tap(40, 440, States.kState_ModeSelection);
		device.tap(160, 190, States.kState_LakeSelection);
		assertEquals(1, MyApp.GameMode);
		assertTrue(device.Text.contains("Mosquito Lake"));
		assertTrue(device.Text.contains("Target Fish: Largemouth Bass"));
		assertTrue(device.Text.contains("Winnings: $0 / $20000"));
		
		// The lake index stops at both ends instead of wrapping: a step back from 0 stays at 0, 15
		// steps forward stop at 14, and 9 back then give 5.
		device.tap(50, 430);
		assertEquals(0, MyApp.MyShip.CurrentLake);
		for (int i = 0; i < 15; i++)
		{
			device.tap(260, 430);
		}
		assertEquals(14, MyApp.MyShip.CurrentLake);
		for (int i = 0; i < 9; i++)
		{
			device.tap(50, 430);
		}
		assertEquals(5, MyApp.MyShip.CurrentLake);
		assertFalse(MyApp.MyShip.LakeLocked[4]);
		assertTrue(MyApp.MyShip.LakeLocked[5]);
		// Starting on locked lake 5 keeps this screen and shows the message.
		device.tap(157, 430, States.kState_LakeSelection);
		assertTrue(device.Text.contains("Buy lake packs to get this lake!"));
		
		// One step back reaches open lake 4, which starts fishing in GameMode 1, shown as
		// Practice.
		device.tap(50, 430);
		device.tap(157, 430, States.kState_Fishing);
		assertEquals("Buffalo Lake", device.Text.get(0));
		assertEquals("Practice", device.Text.get(1));
		device.tap(160, 240, States.kState_MainMenu);
	}
	
	@Test
	public void aSavedTournamentAsksToGoOn() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		// The flag is committed before the Device is built, so the start finds it and asks.
		app.getSharedPreferences(SaveGame.Name, Context.MODE_PRIVATE).edit().putInt("TournamentInProgress", 1).commit();
		Device device = startAt(States.kState_InProgress);
		assertEquals("A tournament is in progress.", device.Text.get(0));
		device.tap(90, 330, States.kState_Fishing);
		assertEquals("Tournament", device.Text.get(1));
		
		device = startAt(States.kState_InProgress);
		// Declining clears the flag both in memory and in the saved preferences; the default of 1
		// makes a missing key fail.
		device.tap(228, 330, States.kState_MainMenu);
		assertEquals(0, MyApp.MyShip.TournamentInProgress);
		assertEquals(0, app.getSharedPreferences(SaveGame.Name, Context.MODE_PRIVATE).getInt("TournamentInProgress", 1));
	}
}
