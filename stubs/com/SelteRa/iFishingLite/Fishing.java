/*
 * STAND-IN for the fishing game itself (motoring, casting, fighting the fish, results), which is
 * not part of this program's files. It only shows the chosen lake and the mode; a touch returns
 * to the main menu.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

public class Fishing
{
	public void InputFishing(int positionx, int positiony)
	{
		MyApp.PressedMenu = 0;
	}
	
	public void OnEnterFishing(boolean newGame)
	{
		MyApp._state = Common.States.kState_Fishing;
		MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.lakeselectionback);
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		MyApp._lastTime = System.nanoTime();
	}
	
	void RenderFishing()
	{
		long time = System.nanoTime();
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		if (MyApp.FadeFinished && MyApp.PressedMenu == 0)
		{
			MyApp.FadeFinished = false;
			MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
			MyApp.MyMainMenu.OnEnterMainMenu();
			return;
		}
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
		MyApp.GameFont.DrawString(40, 300, MyApp.MyLakeSelection.LakeNames[MyApp.MyShip.CurrentLake], 1.0f, 12.0f);
		MyApp.GameFont.DrawString(40, 270, MyApp.GameMode == 2 ? "Tournament" : "Practice", 1.0f, 12.0f);
		MyApp.UpdateFade(dTime);
	}
}
