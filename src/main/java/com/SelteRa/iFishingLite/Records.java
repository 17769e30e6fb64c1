/*
 * Shows the five entries of MyShip.RecordFish, as read from the saved game, through the shared
 * enter, input, render and leave cycle. Back is button 0: a release starts the fade-out through
 * MyApp.PressButton and the render method moves to the main menu once it ends. Nothing here
 * changes the records.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Records screen: the five record fish weights, one a line. Back returns to the main menu.
 */
public class Records
{
	public void InputRecords(int positionx, int positiony)
	{
		MyApp.PressButton();
	}
	
	public void OnEnterRecords()
	{
		MyApp._state = Common.States.kState_Records;
		MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.mainbackground);
		MyApp.LoadTexture(Common.Textures.kTexture_BackButton.ordinal(), R.drawable.back);
		MyApp.LoadTexture(Common.Textures.kTexture_BackButtonHi.ordinal(), R.drawable.backhi);
		
		MyApp.Buttons.RemoveAllButtons();
		// Back, at the top left corner, is the only button, with id 0.
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_BackButton.ordinal(), Common.Textures.kTexture_BackButtonHi.ordinal(), 0, 0, 0);
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		MyApp._lastTime = System.nanoTime();
	}
	
	public void OnLeaveRecords()
	{
		MyApp.Buttons.RemoveAllButtons();
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButtonHi.ordinal());
	}
	
	void RenderRecords()
	{
		long time = System.nanoTime();
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		if (MyApp.FadeFinished)
		{
			MyApp.FadeFinished = false;
			// Only id 0 leaves; -1 after the opening fade-in keeps the screen up.
			if (MyApp.PressedMenu == 0)
			{
				OnLeaveRecords();
				MyApp.MyMainMenu.OnEnterMainMenu();
				return;
			}
		}
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
		MyApp.GameFont.DrawString(100, 400, "Record Fish", 1.0f, 12.0f);
		for (int i = 0; i < 5; i++)
		{
			// Two decimal places in the device's default locale, so the decimal mark may differ:
			// 3.456 shows as "1.  3.46 lbs".
			String s1 = String.format("%d.  %.2f lbs", i + 1, MyApp.MyShip.RecordFish[i]);
			// Rows step 30 points down from baseline 340, so the fifth record sits at 220.
			MyApp.GameFont.DrawString(100, 340 - i * 30, s1, 1.0f, 12.0f);
		}
		MyApp.Buttons.Update(dTime);
		MyApp.Buttons.Draw();
		MyApp.UpdateFade(dTime);
	}
}
