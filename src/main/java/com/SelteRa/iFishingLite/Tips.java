/*
 * Runs the tips screen, a pager over fourteen help images that are shown one at a time in the
 * Title texture slot. OnEnterTips loads textures and creates three buttons whose ids 0, 1 and 2
 * match the cases in RenderTips. InputTips records the tapped button in the shared
 * MyApp.PressedMenu and starts a fade-out, and RenderTips acts on that press on the first frame
 * that sees FadeFinished. CurrentHelpPage is the only state kept in this class; timing, fading and
 * the button list live in static MyApp fields that the other screens share.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

public class Tips
{
	/**
	 * Zero-based index of the page shown, kept in 0–13 by the wrap-around in RenderTips;
	 * OnEnterTips never resets it, so it survives leaving the screen.
	 */
	public int CurrentHelpPage;
	
	public void InputTips(int positionx, int positiony)
	{
	    // Taps are ignored while Fading is set, so a second press can't overwrite PressedMenu
	    // before RenderTips has handled the first. The tap position is unused; the hit button
	    // comes from Buttons.SelectedButton, where -1 means no button.
	    if(MyApp.Fading == false)
	    {
	    MyApp.PressedMenu =MyApp.Buttons.SelectedButton;
	    if(MyApp.PressedMenu != -1)
	    {
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        MyApp.FadeOut();
	    }
	    // Cleared so the same selection is not read again on the next input event.
	    MyApp.Buttons.SelectedButton =-1;
		}
	}
	
	public void LoadHelpPage()
	{

		// The old page image is freed first. A CurrentHelpPage outside 0–13 matches no case and
		// leaves the slot deleted.
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		switch(CurrentHelpPage)
	    {
	        case 0:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips1);
	            break;
	            
	        case 1:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips2);
	            break;
			    
	        case 2:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips3);
	            break;
	            
	        case 3:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips4);
	            break;
	            
	        case 4:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips5);
	            break;
	            
	        case 5:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips6);
	            break;
	            
	        case 6:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips7);
	            break;
	            
	        case 7:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips8);
	            break;
	            
	        case 8:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips9);
	            break;
	            
	        case 9:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips10);
	            break;
	            
	        case 10:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips11);
	            break;
	            
	        case 11:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips12);
	            break;
	            
	        case 12:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips13);
	            break;
	            
	        case 13:
	        	MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips14);
	            break;
	    }
	}
	
	
	public void OnEnterTips()
	{
	    MyApp._state=Common.States.kState_Tips;
	    
	    MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.tips1);
	    MyApp.LoadTexture(Common.Textures.kTexture_BackButton.ordinal(), R.drawable.back);
	    MyApp.LoadTexture(Common.Textures.kTexture_BackButtonHi.ordinal(), R.drawable.backhi);
	    MyApp.LoadTexture(Common.Textures.kTexture_PrevButton.ordinal(), R.drawable.prev);
	    MyApp.LoadTexture(Common.Textures.kTexture_PrevButtonHi.ordinal(), R.drawable.prevhi);
	    MyApp.LoadTexture(Common.Textures.kTexture_NextButton.ordinal(), R.drawable.next);
	    MyApp.LoadTexture(Common.Textures.kTexture_NextButtonHi.ordinal(), R.drawable.nexthi);
	    
	    // Replaces the tips1 image loaded above with the one for CurrentHelpPage, so returning to
	    // the tips screen opens on the page last viewed.
	    LoadHelpPage();
	    
	    MyApp.Buttons.RemoveAllButtons();
	    
	    int x = 0;
	    int y = 0;
	    // Button ids are 0 for back at 0,0, 1 for previous at 0,403 and 2 for next at 209,403;
	    // these are the values RenderTips switches on.
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_BackButton.ordinal(), Common.Textures.kTexture_BackButtonHi.ordinal(), x, y, 0);
	    x = 0;
	    y=403;
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_PrevButton.ordinal(), Common.Textures.kTexture_PrevButtonHi.ordinal(), x, y, 1);
	    x = 209;
	    y=403;
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_NextButton.ordinal(), Common.Textures.kTexture_NextButtonHi.ordinal(), x, y, 2);
	    // Resetting the clock here keeps texture loading time out of the first frame's dTime.
	    MyApp._lastTime = System.nanoTime();
	    MyApp.PressedMenu = -1;
	    MyApp.FadeIn();
	}
	
	public void OnLeaveTips()
	{
		MyApp.Buttons.RemoveAllButtons();
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButtonHi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_PrevButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_PrevButtonHi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_NextButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_NextButtonHi.ordinal());
	}
	
	void RenderTips()
	{
		String s1;
		long time = System.nanoTime();
		// The nanosecond gap since the last frame is converted to seconds, e.g. 16,666,667 ns
		// gives about 0.0167 s, and _lastTime is then advanced for the next frame.
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
			    
		if(MyApp.FadeFinished)
			    {
		    MyApp.FadeFinished = false;
		    switch(MyApp.PressedMenu)
		    {
		        case 0: //main menu
		            // Returning right after OnLeaveTips keeps this frame from drawing with the
		            // textures it has just deleted.
		            OnLeaveTips();
		            MyApp.MyMainMenu.OnEnterMainMenu();
		            return;
		            
		        case 1: //go back
		            // Wraps backwards: from index 0 it goes to -1 and then to 13, the last of the
		            // fourteen pages; going forward from 13 wraps to 0 the same way.
		            CurrentHelpPage--;
		            if(CurrentHelpPage < 0)
		                CurrentHelpPage = 13;
		            LoadHelpPage();
		            return;
		            
		        case 2: //go forward
		            CurrentHelpPage++;
		            if(CurrentHelpPage > 13)
		                CurrentHelpPage = 0;
		            LoadHelpPage();
		            return;
		    }
		    
			    }

	    MyApp.Mygl.glDisable (GL10.GL_BLEND);
			    
			    //Draw Title
	    MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawAtPoint(160, 240);
	    //////////////////////
			    //Draw Buttons
			    //////////////////////
	    MyApp.Buttons.Update(dTime);
	    MyApp.Buttons.Draw();
	    // Shows the one-based page number, e.g. index 13 gives "14 / 14".
	    s1 = String.format("%d / 14", CurrentHelpPage+1);
	    MyApp.GameFont.DrawString(130, 40, s1, 0.75f, 12.0f);
	    /////////////////////////////////////////////////////
	    //Check for fading
	    /////////////////////////////////////////////////////
	    MyApp.UpdateFade(dTime);
	}
}
