/*
 * Sets the music volume with a slider on top of the shared screen cycle. A touch release on the
 * track changes MusicVolume and any playing music at once; every release then goes to
 * MyApp.PressButton, so Back can start the fade-out. RenderOptionsMenu draws the knob at the
 * stored volume each frame and moves to the main menu once the fade for Back ends.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

/**
 * Options screen: a slider for the music volume. A touch on its track, drawn in the background
 * from x 40 to 280 at y 240, sets MusicVolume from 0 to 1. Back returns to the main menu, which
 * saves the game on entry.
 */
public class OptionsMenu
{
	static final int TrackLeft = 40;
	static final int TrackWidth = 240;
	static final int TrackY = 240;
	
	public void InputOptionsMenu(int positionx, int positiony)
	{
		// The track is skipped while fading or when a button is selected; it takes releases within
		// 25 points above or below y 240 and from x 40 to 280 inclusive.
		if (MyApp.Fading == false && MyApp.Buttons.SelectedButton == -1
			&& Math.abs(positiony - TrackY) < 25 && positionx >= TrackLeft && positionx <= TrackLeft + TrackWidth)
		{
			// The float cast keeps the division from truncating: x 160 gives (160 - 40) / 240 =
			// 0.5, and x 280 gives 1.
			MyApp.MusicVolume = (positionx - TrackLeft) / (float) TrackWidth;
			// The music plays at half the user setting, as in MainMenu.
			if (MyApp.mediaPlayer != null)
			{
				MyApp.mediaPlayer.setVolume(MyApp.MusicVolume * 0.5f, MyApp.MusicVolume * 0.5f);
			}
		}
		// Called after the slider so a release off every button still clears SelectedButton;
		// PressedMenu then becomes -1 and no fade starts.
		MyApp.PressButton();
	}
	
	public void OnEnterOptionsMenu()
	{
		MyApp._state = Common.States.kState_OptionsMenu;
		MyApp.LoadTexture(Common.Textures.kTexture_OptionsBack.ordinal(), R.drawable.optionsback);
		MyApp.LoadTexture(Common.Textures.kTexture_Slider.ordinal(), R.drawable.slider);
		MyApp.LoadTexture(Common.Textures.kTexture_BackButton.ordinal(), R.drawable.back);
		MyApp.LoadTexture(Common.Textures.kTexture_BackButtonHi.ordinal(), R.drawable.backhi);
		
		MyApp.Buttons.RemoveAllButtons();
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_BackButton.ordinal(), Common.Textures.kTexture_BackButtonHi.ordinal(), 0, 0, 0);
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		MyApp._lastTime = System.nanoTime();
	}
	
	public void OnLeaveOptionsMenu()
	{
		MyApp.Buttons.RemoveAllButtons();
		MyApp.DeleteTexture(Common.Textures.kTexture_OptionsBack.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Slider.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButtonHi.ordinal());
	}
	
	void RenderOptionsMenu()
	{
		long time = System.nanoTime();
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		if (MyApp.FadeFinished)
		{
			MyApp.FadeFinished = false;
			if (MyApp.PressedMenu == 0)
			{
				OnLeaveOptionsMenu();
				MyApp.MyMainMenu.OnEnterMainMenu();
				return;
			}
		}
		
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_OptionsBack.ordinal()].drawInRect(0, 0, 320, 480);
		// Touch y counts down from the top and drawing y goes up, so 480 - 240 puts the knob on
		// the track at 240; volume 0.5 centres it at x 160.
		MyApp._textures[Common.Textures.kTexture_Slider.ordinal()].drawAtPoint(TrackLeft + MyApp.MusicVolume * TrackWidth, 480 - TrackY);
		// %% prints a percent sign: volume 0.75 shows as 75%.
		String s1 = String.format("Music volume: %d%%", Math.round(MyApp.MusicVolume * 100));
		MyApp.GameFont.DrawString(60, 300, s1, 1.0f, 12.0f);
		MyApp.Buttons.Update(dTime);
		MyApp.Buttons.Draw();
		MyApp.UpdateFade(dTime);
	}
}
