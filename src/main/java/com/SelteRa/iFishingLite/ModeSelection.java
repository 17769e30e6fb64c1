/*
 * Lets the player pick practice or tournament play through the shared screen cycle. The enter
 * method loads the background and the textures of three buttons, a touch release records the
 * button id through MyApp.PressButton and starts a fade-out, and RenderModeSelection acts on that
 * id once the fade ends. GameMode is set before leaving, so it holds the choice by the time the
 * lake selection is entered.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Mode selection screen. Practice (button 1) and Tournament (button 2) set GameMode to their
 * button id and open the lake selection; Back returns to the main menu.
 */
public class ModeSelection
{
	public void InputModeSelection(int positionx, int positiony)
	{
		// The touch position is unused: the button that counts is the one ButtonSystem highlighted
		// on the press or drag.
		MyApp.PressButton();
	}
	
	public void OnEnterModeSelection()
	{
		MyApp._state = Common.States.kState_ModeSelection;
		MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.mainbackground);
		MyApp.LoadTexture(Common.Textures.kTexture_BackButton.ordinal(), R.drawable.back);
		MyApp.LoadTexture(Common.Textures.kTexture_BackButtonHi.ordinal(), R.drawable.backhi);
		MyApp.LoadTexture(Common.Textures.kTexture_Menu1.ordinal(), R.drawable.practice);
		MyApp.LoadTexture(Common.Textures.kTexture_Menu1Hi.ordinal(), R.drawable.practicehi);
		MyApp.LoadTexture(Common.Textures.kTexture_Menu2.ordinal(), R.drawable.tournament);
		MyApp.LoadTexture(Common.Textures.kTexture_Menu2Hi.ordinal(), R.drawable.tournamenthi);
		
		MyApp.Buttons.RemoveAllButtons();
		// Button ids: 0 is Back at the top left corner, 1 Practice at y 160, 2 Tournament at y
		// 260, both counted down from the top; the switch in RenderModeSelection reads these ids.
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_BackButton.ordinal(), Common.Textures.kTexture_BackButtonHi.ordinal(), 0, 0, 0);
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_Menu1.ordinal(), Common.Textures.kTexture_Menu1Hi.ordinal(), 40, 160, 1);
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_Menu2.ordinal(), Common.Textures.kTexture_Menu2Hi.ordinal(), 40, 260, 2);
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		MyApp._lastTime = System.nanoTime();
	}
	
	public void OnLeaveModeSelection()
	{
		MyApp.Buttons.RemoveAllButtons();
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButtonHi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Menu1.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Menu1Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Menu2.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Menu2Hi.ordinal());
	}
	
	void RenderModeSelection()
	{
		long time = System.nanoTime();
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		if (MyApp.FadeFinished)
		{
			MyApp.FadeFinished = false;
			// An id of -1, left from the end of the opening fade-in, matches no case, so the
			// screen keeps drawing.
			switch (MyApp.PressedMenu)
			{
				case 0: //main menu
					OnLeaveModeSelection();
					MyApp.MyMainMenu.OnEnterMainMenu();
					return;
					
				case 1: //practice
				case 2: //tournament
					// The button id becomes the mode, so GameMode 1 is practice and 2 is
					// tournament; it is read before leaving, which does not touch PressedMenu.
					MyApp.GameMode = MyApp.PressedMenu;
					OnLeaveModeSelection();
					MyApp.MyLakeSelection.OnEnterLakeSelection();
					return;
			}
		}
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
		// At scale 1 each glyph cell is 16 points wide and letters advance 12 points, so
		// neighbouring cells overlap by 4.
		MyApp.GameFont.DrawString(80, 400, "Choose a mode", 1.0f, 12.0f);
		MyApp.Buttons.Update(dTime);
		MyApp.Buttons.Draw();
		// The fade comes last so its black quad covers the whole frame.
		MyApp.UpdateFade(dTime);
	}
}
