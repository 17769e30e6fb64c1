/*
 * Checks button highlighting, button scaling and boat movement by calling them directly, with
 * hand-traced numbers. The button tests wait for the main menu first, so that MyApp.Buttons holds
 * that menu's buttons.
 */
package com.SelteRa.iFishingLite;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	@Test
	public void checkHighlightFindsTheVisibleButtonUnderThePoint() throws Exception
	{
		new Device().until(() -> MyApp._state == Common.States.kState_MainMenu);
		ButtonSystem buttons = MyApp.Buttons;
		// SelectedButton becomes the index of the button under the point, or -1 over empty space
		// or a hidden button.
		buttons.CheckHighlight(40, 440);
		assertEquals(0, buttons.SelectedButton);
		buttons.CheckHighlight(280, 360);
		assertEquals(4, buttons.SelectedButton);
		buttons.CheckHighlight(160, 250);
		assertEquals(-1, buttons.SelectedButton);
		buttons.GetButton(0).Visible = false;
		buttons.CheckHighlight(40, 440);
		assertEquals(-1, buttons.SelectedButton);
	}
	
	@Test
	public void updateGrowsTheSelectedButtonTo1_1AndShrinksItBackTo1() throws Exception
	{
		new Device().until(() -> MyApp._state == Common.States.kState_MainMenu);
		ButtonSystem buttons = MyApp.Buttons;
		buttons.SelectedButton = 3;
		buttons.Update(0.02f);
		// Growth runs at 2 per second: 0.02 s takes the scale from 1.0 to 1.04, a whole second
		// stops it at 1.1, and unselected buttons stay at 1.
		assertEquals(1.04f, buttons.GetButton(3).Scale, 0.0001f);
		buttons.Update(1.0f);
		assertEquals(1.1f, buttons.GetButton(3).Scale, 0);
		assertEquals(1.0f, buttons.GetButton(2).Scale, 0);
		buttons.SelectedButton = -1;
		// Shrinking runs at 0.5 per second: 0.1 s takes 1.1 to 1.05.
		buttons.Update(0.1f);
		assertEquals(1.05f, buttons.GetButton(3).Scale, 0.0001f);
		buttons.Update(1.0f);
		assertEquals(1.0f, buttons.GetButton(3).Scale, 0);
	}
	
	@Test
	public void moveTakesTheBoatAlongItsHeadingAndTurnsIt()
	{
		Craft boat = new Craft();
		boat.SetThrust(10);
		boat.Move(1);
		boat.Move(1);
		assertEquals(0, boat.Positionx, 0.0001f);
		assertEquals(10, boat.Positiony, 0.0001f);
		
		boat.Rotation = 90;
		boat.RotationVelocity = 45;
		// Rotation gains RotationVelocity times the step: 90 + 45 * 2 = 180.
		boat.Move(2);
		assertEquals(180, boat.Rotation, 0.0001f);
		boat.Move(1);
		assertEquals(-10, boat.Positionx, 0.0001f);
		assertEquals(30, boat.Positiony, 0.0001f);
	}
}
