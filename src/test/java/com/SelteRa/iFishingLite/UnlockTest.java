/*
 * Checks purchases from the unlock menu, which each test opens from the settled main menu. Billing
 * answers a purchase as paid only after Billing.markPaid for that item; otherwise it shows a toast
 * and nothing changes.
 */
package com.SelteRa.iFishingLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.SelteRa.iFishingLite.Common.States;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest
{
	Device device;
	
	@Before
	public void openTheUnlockMenu() throws Exception
	{
		device = new Device();
		device.until(() -> MyApp._state == States.kState_MainMenu);
		device.settle();
		device.tap(280, 360, States.kState_UnlockMenu);
	}
	
	@Test
	public void anUnpaidPurchaseChangesNothing() throws Exception
	{
		device.tap(150, 100, States.kState_UnlockMenu);
		assertEquals("Purchase not made: lakepack1 was not bought", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApp.UnlockedPack1);
		// The buttons stay as they were: one at index 1 and none at index 10.
		assertNotNull(MyApp.Buttons.GetButton(1));
		assertNull(MyApp.Buttons.GetButton(10));
	}
	
	@Test
	public void aPaidPurchaseOwnsTheItemAndALakePackShowsTheNewLakes() throws Exception
	{
		// markPaid is used up by this one purchase.
		Billing.markPaid("wormscent");
		device.tap(80, 310, States.kState_UnlockMenu);
		assertTrue(MyApp.WormScent);
		assertNotNull(MyApp.Buttons.GetButton(13));
		assertNull(MyApp.Buttons.GetButton(4));
		
		Billing.markPaid("lakepack2");
		// No screen is expected here because the lake pack's screen comes later, so the test waits
		// for UnlockedPack2 and then for up to 5 seconds (500 sleeps of 10 ms) for that screen.
		device.tap(150, 160);
		device.until(() -> MyApp.UnlockedPack2);
		// The unlocked-lake screen is entered on the GL thread.
		for (int i = 0; i < 500 && MyApp._state != States.kState_UnlockedLake; i++)
		{
			Thread.sleep(10);
		}
		device.settle();
		assertEquals(States.kState_UnlockedLake, MyApp._state);
		device.tap(160, 240, States.kState_MainMenu);
	}
}
