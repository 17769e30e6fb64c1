/*
 * Runs the store screen where lake packs and upgrades are bought. MakeUnlockMenuButtons builds one
 * button per item, choosing its texture and id from the ownership flags in MyApp.
 * OnEnterUnlockMenu loads every texture those buttons may use, builds them, saves the game and
 * starts looping background music if no player exists. InputUnlockMenu records the tapped id in
 * MyApp.PressedMenu and starts a fade-out, and RenderUnlockMenu acts on it once FadeFinished is
 * set, either returning to the main menu or posting a purchase request to the activity's UI
 * thread. Setting RecreateButtons makes the next frame rebuild the buttons, so a change to the
 * ownership flags shows without re-entering the screen.
 */
package com.SelteRa.iFishingLite;

import android.media.MediaPlayer;

import javax.microedition.khronos.opengles.GL10;

public class UnlockMenu
{
	public void MakeUnlockMenuButtons()
	{
		// Clears the existing buttons first, so this can run again from RenderUnlockMenu without
		// leaving duplicates.
		MyApp.Buttons.RemoveAllButtons();
	    
	    int x = 0;
	    int y = 0;
	    
	    //back button
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_BackButton.ordinal(), Common.Textures.kTexture_BackButtonHi.ordinal(), x, y, 0);
	    
	    //Unlock new pack buttons
	    x = 9;
	    // Pack buttons stack in one column at x 9, y 80, 140 and 200. An unowned item gets id 1–3
	    // (4–7 for the upgrades below), which RenderUnlockMenu turns into a purchase; an owned
	    // item shows its purchased texture under id 10–16, which no case there handles, so nothing
	    // is bought. Each button is given the same texture as both its normal and its highlight
	    // image.
	    y = 80;
	    if(MyApp.UnlockedPack1)
	        MyApp.Buttons.CreateButton(Common.Textures.kTexture_LakePack1Purch.ordinal(), Common.Textures.kTexture_LakePack1Purch.ordinal(), x, y, 10);
	    else
	        MyApp.Buttons.CreateButton(Common.Textures.kTexture_LakePack1.ordinal(), Common.Textures.kTexture_LakePack1.ordinal(), x, y, 1);
	    
	    y += 60;
	    if(MyApp.UnlockedPack2)
	        MyApp.Buttons.CreateButton(Common.Textures.kTexture_LakePack2Purch.ordinal(), Common.Textures.kTexture_LakePack2Purch.ordinal(), x, y, 11);
	    else
	        MyApp.Buttons.CreateButton(Common.Textures.kTexture_LakePack2.ordinal(), Common.Textures.kTexture_LakePack2.ordinal(), x, y, 2);
	    
	    y += 60;
	    if(MyApp.UnlockedPack3)
	        MyApp.Buttons.CreateButton(Common.Textures.kTexture_LakePack3Purch.ordinal(), Common.Textures.kTexture_LakePack3Purch.ordinal(), x, y, 12);
	    else
	        MyApp.Buttons.CreateButton(Common.Textures.kTexture_LakePack3.ordinal(), Common.Textures.kTexture_LakePack3.ordinal(), x, y, 3);
	    
	    //Attribute buttons
	    y += 90;
	    // Upgrade buttons form a 2×2 grid: y jumps 90 from 200 to 290 for the first row and 60
	    // more to 350 for the second, with columns at x -1 and 161.
	    x = -1;
	if(MyApp.WormScent)
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_WormScentPurch.ordinal(), Common.Textures.kTexture_WormScentPurch.ordinal(), x, y, 13);
	else
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_WormScent.ordinal(), Common.Textures.kTexture_WormScent.ordinal(), x, y, 4);
    
	    x = 161;
	if(MyApp.StrongerLine)
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_StrongerLinePurch.ordinal(), Common.Textures.kTexture_StrongerLinePurch.ordinal(), x, y, 14);
	else
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_StrongerLine.ordinal(), Common.Textures.kTexture_StrongerLine.ordinal(), x, y, 5);
	    
	    x = -1;
	    y += 60;
	if(MyApp.FishFood)
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_BiggerFishPurch.ordinal(), Common.Textures.kTexture_BiggerFishPurch.ordinal(), x, y, 15);
	else
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_BiggerFish.ordinal(), Common.Textures.kTexture_BiggerFish.ordinal(), x, y, 6);
	    
	    x = 161;
	if(MyApp.RemoveAds)
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_RemoveAdsPurch.ordinal(), Common.Textures.kTexture_RemoveAdsPurch.ordinal(), x, y, 16);
	else
	    MyApp.Buttons.CreateButton(Common.Textures.kTexture_RemoveAds.ordinal(), Common.Textures.kTexture_RemoveAds.ordinal(), x, y, 7);
	    
	    // Clears the rebuild request so RenderUnlockMenu does not rebuild again on every frame.
	    MyApp.RecreateButtons = false;
	}

	public void OnEnterUnlockMenu()
	{
	    MyApp._state=Common.States.kState_UnlockMenu;
	    // The background goes in the Title slot, which RenderUnlockMenu stretches from 0,0 to
	    // 320,480. Both the plain and the purchased textures are loaded because
	    // MakeUnlockMenuButtons may switch between them while the screen is open.
	    MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.mainbackground);
	    MyApp.LoadTexture(Common.Textures.kTexture_LakePack1.ordinal(), R.drawable.lakepack1);
	    MyApp.LoadTexture(Common.Textures.kTexture_LakePack1Purch.ordinal(), R.drawable.lakepack1purch);
	    MyApp.LoadTexture(Common.Textures.kTexture_LakePack2.ordinal(), R.drawable.lakepack2);
	    MyApp.LoadTexture(Common.Textures.kTexture_LakePack2Purch.ordinal(), R.drawable.lakepack2purch);
	    MyApp.LoadTexture(Common.Textures.kTexture_LakePack3.ordinal(), R.drawable.lakepack3);
	    MyApp.LoadTexture(Common.Textures.kTexture_LakePack3Purch.ordinal(), R.drawable.lakepack3purch);
	    MyApp.LoadTexture(Common.Textures.kTexture_WormScent.ordinal(), R.drawable.wormscent);
	    MyApp.LoadTexture(Common.Textures.kTexture_WormScentPurch.ordinal(), R.drawable.wormscentpurch);
	    MyApp.LoadTexture(Common.Textures.kTexture_StrongerLine.ordinal(), R.drawable.strongerline);
	    MyApp.LoadTexture(Common.Textures.kTexture_StrongerLinePurch.ordinal(), R.drawable.strongerlinepurch);
	    MyApp.LoadTexture(Common.Textures.kTexture_BiggerFish.ordinal(), R.drawable.fishfood);
	    MyApp.LoadTexture(Common.Textures.kTexture_BiggerFishPurch.ordinal(), R.drawable.fishfoodpurch);
	    MyApp.LoadTexture(Common.Textures.kTexture_RemoveAds.ordinal(), R.drawable.removeads);
	    MyApp.LoadTexture(Common.Textures.kTexture_RemoveAdsPurch.ordinal(), R.drawable.removeadspurch);
	    MyApp.LoadTexture(Common.Textures.kTexture_BackButton.ordinal(), R.drawable.back);
	    MyApp.LoadTexture(Common.Textures.kTexture_BackButtonHi.ordinal(), R.drawable.backhi);
	    MakeUnlockMenuButtons();
	    MyApp.PressedMenu = -1;
	    MyApp.FadeIn();
	    // Saves the game each time the store is entered.
	    MyApp.MySaveGame.writeGame();
	    
	    // Music starts only if no player exists yet, so an existing player is left as it is
	    // instead of being replaced. MediaPlayer.create returns null when it can't make a player,
	    // and the setup is then skipped.
	    if(MyApp.mediaPlayer == null)
	    {
	    	MyApp.mediaPlayer = MediaPlayer.create(MyApp.context, R.raw.ifishingtheme);
	    	if(MyApp.mediaPlayer != null)
	    	{
	    		MyApp.mediaPlayer.setLooping(true);
	    		// Volume is half of MusicVolume on both channels, e.g. a MusicVolume of 0.8 gives
	    		// 0.4.
	    		MyApp.mediaPlayer.setVolume(0.5F*MyApp.MusicVolume, 0.5F*MyApp.MusicVolume);
	    		MyApp.mediaPlayer.start();
	    	}
	    }

		// Set last so the first frame's dTime leaves out the loading and saving work above.
		MyApp._lastTime = System.nanoTime();
	}

	public void OnLeaveUnlockMenu()
	{
		MyApp.Buttons.RemoveAllButtons();
	    
		// Frees every texture OnEnterUnlockMenu loaded, including purchased variants that may
		// never have been shown.
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_LakePack1.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_LakePack1Purch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_LakePack2.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_LakePack2Purch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_LakePack3.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_LakePack3Purch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_WormScent.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_WormScentPurch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_StrongerLine.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_StrongerLinePurch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BiggerFish.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BiggerFishPurch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_RemoveAds.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_RemoveAdsPurch.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButton.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_BackButtonHi.ordinal());
	}

	void RenderUnlockMenu()
	{
		long time = System.nanoTime();
		// Frame time in seconds, worked out as on the tips screen from the nanosecond gap since
		// _lastTime.
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;
		
		// Rebuilt before the press is handled, so the buttons drawn this frame match the current
		// ownership flags.
		if(MyApp.RecreateButtons)
	    MakeUnlockMenuButtons();
	    
	if(MyApp.FadeFinished)
	    {
	MyApp.FadeFinished = false;
	    switch(MyApp.PressedMenu)
	    {
	    case 0: //main menu
	        // The click sound plays here, after the fade, rather than at tap time as it does on
	        // the tips screen.
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        OnLeaveUnlockMenu();
	        MyApp.MyMainMenu.OnEnterMainMenu();
	        return;
	        
	    case 1: //Lake purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
		    // The purchase call is posted to the activity's UI thread with runOnUiThread instead
		    // of running inside this render call. The string is the item id passed to
		    // PurchaseItem, and cases 2 to 7 repeat this with their own ids.
		    MyApp.MyActivity.runOnUiThread(new Runnable() {
		        public void run() {
		            MyApp.MyActivity.PurchaseItem("lakepack1");
		        }
		    });
		    return;
	        
	    case 2: //Lake purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
		    MyApp.MyActivity.runOnUiThread(new Runnable() {
		        public void run() {
		            MyApp.MyActivity.PurchaseItem("lakepack2");
		        }
		    });
		    return;
	        
	    case 3: //Lake purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
		    MyApp.MyActivity.runOnUiThread(new Runnable() {
		        public void run() {
		          MyApp.MyActivity.PurchaseItem("lakepack3");
		        }
		    });
		    return;
	        
	    case 4: //wormscent purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
	        MyApp.MyActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	MyApp.MyActivity.PurchaseItem("wormscent");
	            }
	        });
	        return;
	        
	    case 5: //STRONGER LINE purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
	        MyApp.MyActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	MyApp.MyActivity.PurchaseItem("strongerline");
	            }
	        });
	        return;
	        
	    case 6: //BIGGER FISH purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
	        MyApp.MyActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	MyApp.MyActivity.PurchaseItem("fishfood");
	            }
	        });
	        return;
	        
	    case 7: //remove ads purchase
	        MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
	        
	        MyApp.MyActivity.runOnUiThread(new Runnable() {
	            public void run() {
	            	MyApp.MyActivity.PurchaseItem("removeads");
	            }
	        });
	        return;
	        
	    }
	    }
	    
	    MyApp.Mygl.glDisable (GL10.GL_BLEND);
	    
	    //Draw Title
	    MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
	    
	    /////////////////////////////////////////////////////
	    //Draw Buttons
	    /////////////////////////////////////////////////////
	    MyApp.Buttons.Update(dTime);
	    MyApp.Buttons.Draw();
	    
	    /////////////////////////////////////////////////////
	    //Check for fading
	    /////////////////////////////////////////////////////
	    MyApp.UpdateFade(dTime);
	}
		
	public void InputUnlockMenu(int positionx, int positiony)
	{
	    if(MyApp.Fading == false)
	    {
	        // Unlike InputTips, this plays no click; RenderUnlockMenu plays it when the fade
	        // finishes. A value of -1 means no button was hit, and then no fade starts.
	        MyApp.PressedMenu = MyApp.Buttons.SelectedButton;
	        if(MyApp.PressedMenu != -1)
	            MyApp.FadeOut();
	        MyApp.Buttons.SelectedButton = -1;
	    }
	}

}
