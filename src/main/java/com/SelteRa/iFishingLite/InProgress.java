/*
 * Asks whether to resume a saved tournament, using the shared screen cycle. OnEnterInProgress
 * loads the background and the Yes and No textures and makes buttons 1 and 2. A touch release
 * stores the pressed id through MyApp.PressButton and starts a fade-out, and RenderInProgress acts
 * on that id once the fade ends. OnLeaveInProgress runs before the next screen's enter method; run
 * after it, it would remove that screen's buttons and free its kTexture_Title.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shown at start when the saved game has a tournament in progress. Yes resumes it; No drops it
 * and goes to the main menu, which saves the game on entry.
 */
public class InProgress
{
	public void InputInProgress(int positionx, int positiony)
	{
		MyApp.PressButton();
	}
	
	public void OnEnterInProgress()
	{
		MyApp._state = Common.States.kState_InProgress;
		MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.mainbackground);
		MyApp.LoadTexture(Common.Textures.kTexture_Yes.ordinal(), R.drawable.yes);
		MyApp.LoadTexture(Common.Textures.kTexture_No.ordinal(), R.drawable.no);
		
		MyApp.Buttons.RemoveAllButtons();
		// Yes and No pass the same slot as normal and highlighted texture, so a highlighted button
		// looks unchanged.
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_Yes.ordinal(), Common.Textures.kTexture_Yes.ordinal(), 40, 300, 1);
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_No.ordinal(), Common.Textures.kTexture_No.ordinal(), 176, 300, 2);
		// -1 means nothing pressed, so the end of the opening fade-in matches no case in
		// RenderInProgress.
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		// Resetting the clock keeps the first frame's dTime from counting the time spent loading
		// textures.
		MyApp._lastTime = System.nanoTime();
	}
	
	public void OnLeaveInProgress()
	{
		MyApp.Buttons.RemoveAllButtons();
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Yes.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_No.ordinal());
	}
	
	void RenderInProgress()
	{
		long time = System.nanoTime();
		// Nanoseconds to seconds: a frame of 16,666,667 ns gives about 0.0167.
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		if (MyApp.FadeFinished)
		{
			MyApp.FadeFinished = false;
			switch (MyApp.PressedMenu)
			{
				case 1: //resume the tournament
					OnLeaveInProgress();
					MyApp.StartFishing(false);
					return;
					
				case 2: //drop it
					// Cleared before entering the main menu, so its save on entry records that no
					// tournament is in progress.
					MyApp.MyShip.TournamentInProgress = 0;
					OnLeaveInProgress();
					MyApp.MyMainMenu.OnEnterMainMenu();
					return;
			}
		}
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
		// Text y values are baselines with y going up, unlike button positions, which count down
		// from the top.
		MyApp.GameFont.DrawString(30, 300, "A tournament is in progress.", 0.85f, 12.0f);
		MyApp.GameFont.DrawString(30, 275, "Do you want to continue it?", 0.85f, 12.0f);
		MyApp.Buttons.Update(dTime);
		MyApp.Buttons.Draw();
		// The fade comes last so its black quad covers everything drawn before it.
		MyApp.UpdateFade(dTime);
	}
}
