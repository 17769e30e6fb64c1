package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Guide screen, shown before the first game. A touch marks the guide as seen, saves, and goes on
 * to the mode selection once the fade-out ends.
 */
public class Guide
{
	public void InputGuide(int positionx, int positiony)
	{
		if (MyApp.Fading == false)
		{
			MyApp.PressedMenu = 0;
			MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
			MyApp.FadeOut();
		}
	}
	
	public void OnEnterGuide()
	{
		MyApp._state = Common.States.kState_Guide;
		MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.guide);
		MyApp.Buttons.RemoveAllButtons();
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		MyApp._lastTime = System.nanoTime();
	}
	
	public void OnLeaveGuide()
	{
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
	}
	
	void RenderGuide()
	{
		long time = System.nanoTime();
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		if (MyApp.FadeFinished)
		{
			MyApp.FadeFinished = false;
			if (MyApp.PressedMenu == 0)
			{
				MyApp.MyShip.PlayedGuide = 1;
				MyApp.MySaveGame.writeGame();
				OnLeaveGuide();
				MyApp.MyModeSelection.OnEnterModeSelection();
				return;
			}
		}
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
		MyApp.UpdateFade(dTime);
	}
}
