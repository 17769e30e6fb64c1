/*
 * Shows a full-screen image from the Title slot with a sound, and returns to the main menu after a
 * tap once a fade has finished.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

public class UnlockedLake
{
	public void InputUnlockedLake(int positionx, int positiony)
	{
		// Any tap counts as the back button, whatever its position or the fade state, and no
		// FadeOut is started here.
		MyApp.PressedMenu = 0;
	}

	public void OnEnterUnlockedLake()
	{
		MyApp._state=Common.States.kState_UnlockedLake;
		MyApp._lastTime = System.nanoTime();
	    MyApp.PressedMenu = -1;
	    MyApp.FadeIn();
	    MyApp.SoundEngine.playSound(Common.Sounds.kSound_UnlockedLake.ordinal());
	}

	public void OnLeaveUnlockedLake()
	{
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
	}

	 void RenderUnlockedLake()
	{
		long time = System.nanoTime();
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;

		// Both checks are needed: FadeFinished alone does not leave the screen, only when a tap
		// has set PressedMenu to 0.
		if(MyApp.FadeFinished && MyApp.PressedMenu == 0)
		{
			MyApp.FadeFinished = false;
	        OnLeaveUnlockedLake();
	        MyApp.MyMainMenu.OnEnterMainMenu();
	        return;
		}
		
	    MyApp.Mygl.glDisable (GL10.GL_BLEND);
	    
	    //Draw Title
	    MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
	    
	    /////////////////////////////////////////////////////
	    //Check for fading
	    /////////////////////////////////////////////////////
	    MyApp.UpdateFade(dTime);
	}
}
