/*
 * Runs the lake selection screen. On entry it loads its textures, builds four buttons with ids 0
 * to 3, recomputes which lakes are locked from the pack flags and starts a fade-in. Input records
 * the selected button: Back and Go start a fade-out, while Prev and Next step CurrentLake within
 * 0..14. Each render frame, once a fade-out has finished, acts on the recorded button: Back moves
 * to mode selection, and Go starts fishing if the lake is unlocked. Otherwise it draws the current
 * lake's details, then updates the buttons and the fade. OnLeaveLakeSelection removes the buttons
 * and deletes the textures before the next screen is entered.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

import com.SelteRa.iFishingLite.Common.Sounds;
import com.SelteRa.iFishingLite.Common.States;
import com.SelteRa.iFishingLite.Common.Textures;

public class LakeSelection {
    
    /**
     * Kept so RenderLakeSelection can swap this button's textures every frame to match the lock
     * state of the current lake.
     */
    GameButton gobutton;
    
    /**
     * Indexed by CurrentLake (0..14), so this array must stay parallel to LakeGoal and
     * LakeFishType, and to the fixed count of 15 used by the lock loop and the Next clamp.
     */
    String[] LakeNames = {
        "Mosquito Lake", "Deer Lake", "Beaver Lake", "Cedar Lake", "Buffalo Lake", "Camping Lake", "Volcano Lake", "Cold Lake",
        "Swan Lake", "Grand Lake", "Fox Lake", "Frog Lake", "Island Lake", "Princess Lake", "Musky Lake"        
    };
    
    //Level goals for all 15 lakes
    int[] LakeGoal = {
        20000, 25000, 30000, 35000, 40000, 45000, 50000, 55000,
        60000, 65000, 70000, 75000, 80000, 85000, 90000
    };

    
    /**
     * Each entry is an index into FishName for the lake at the same position; for example, lake 0
     * holds 3, which gives "Largemouth Bass".
     */
    int[] LakeFishType = {
      3, 6, 7, 5, 4, 3, 6, 7, 5, 4, 3, 6, 7, 5, 4
    };

    //Fish types
    String[] FishName = {
    "Black Crappie", "Bluegill", "Perch", "Largemouth Bass", "Muskellunge", "Pike", "Smallmouth Bass", "Walleye", "Carp", "Catfish", 
    "Rock Bass", "Sheephead"};
    
    
    
    /**
     * The button comes from Buttons.SelectedButton, which is already set when this runs, not from
     * the given coordinates.
     */
    public void InputLakeSelection(int positionx, int positiony) {
        
        // Presses are ignored during a fade, so PressedMenu cannot change between starting a
        // fade-out and acting on it.
        if (!MyApp.Fading) {
            MyApp.PressedMenu = MyApp.Buttons.SelectedButton;
            
            if (MyApp.PressedMenu == 0) {
                // Back and Go only start the fade-out; the screen change happens later in
                // RenderLakeSelection, once FadeFinished is set.
                MyApp.FadeOut(); //Back Button
            }
            
            if (MyApp.PressedMenu == 1) {
                MyApp.FadeOut(); //Go Button
            }
            
            if (MyApp.PressedMenu == 2) {
                MyApp.SoundEngine.playSound(Sounds.kSound_Click.ordinal()); //Previous button
                // Clamped at the first lake, so Prev on lake 0 only plays the click.
                if (MyApp.MyShip.CurrentLake > 0) MyApp.MyShip.CurrentLake--;
            }

            if (MyApp.PressedMenu == 3) {
                MyApp.SoundEngine.playSound(Sounds.kSound_Click.ordinal()); //Next button
                // Clamped at 14, the last index of the 15 lake arrays, so Next on the last lake
                // does nothing but click.
                if (MyApp.MyShip.CurrentLake < 14) MyApp.MyShip.CurrentLake++;
            }

            // Clears the selection so the same press is not handled again on the next input call.
            MyApp.Buttons.SelectedButton = -1;
        }
        
    }
    
    public void OnEnterLakeSelection(){
        MyApp._state = States.kState_LakeSelection;

        //Load Textures
        MyApp.LoadTexture(Textures.kTexture_Title.ordinal(), R.drawable.lakeselectionback);
        MyApp.LoadTexture(Textures.kTexture_BackButton.ordinal(), R.drawable.back);
        MyApp.LoadTexture(Textures.kTexture_BackButtonHi.ordinal(), R.drawable.backhi);
        MyApp.LoadTexture(Textures.kTexture_GoButton.ordinal(), R.drawable.go);
        MyApp.LoadTexture(Textures.kTexture_GoButtonHi.ordinal(), R.drawable.gohi);
        MyApp.LoadTexture(Textures.kTexture_PrevButton.ordinal(), R.drawable.prev);
        MyApp.LoadTexture(Textures.kTexture_PrevButtonHi.ordinal(), R.drawable.prevhi);
        MyApp.LoadTexture(Textures.kTexture_NextButton.ordinal(), R.drawable.next);
        MyApp.LoadTexture(Textures.kTexture_NextButtonHi.ordinal(), R.drawable.nexthi);
        MyApp.LoadTexture(Textures.kTexture_GoldTrophy.ordinal(), R.drawable.goldtrophy);
        MyApp.LoadTexture(Textures.kTexture_SilverTrophy.ordinal(), R.drawable.silvertrophy);
        MyApp.LoadTexture(Textures.kTexture_BronzeTrophy.ordinal(), R.drawable.bronzetrophy);
        MyApp.LoadTexture(Textures.kTexture_BigFishAward.ordinal(), R.drawable.biggestfish);
        MyApp.LoadTexture(Textures.kTexture_Locked.ordinal(), R.drawable.locked);


        // Buttons left from the previous screen are cleared first; the last argument of each
        // button (0 to 3) is the id that InputLakeSelection copies into PressedMenu.
        MyApp.Buttons.RemoveAllButtons();
        
        int x = 0; int y = 0;
        MyApp.Buttons.CreateButton(Textures.kTexture_BackButton.ordinal(), Textures.kTexture_BackButtonHi.ordinal(), x, y, 0);
        x = 105; y = 403;
        gobutton = MyApp.Buttons.CreateButton(Textures.kTexture_GoButton.ordinal(), Textures.kTexture_GoButtonHi.ordinal(), x, y, 1);
        x = 0; y = 403;
        MyApp.Buttons.CreateButton(Textures.kTexture_PrevButton.ordinal(), Textures.kTexture_PrevButtonHi.ordinal(), x, y, 2);
        x = 209; y = 403;
        MyApp.Buttons.CreateButton(Textures.kTexture_NextButton.ordinal(), Textures.kTexture_NextButtonHi.ordinal(), x, y, 3);
        
        // Resets the frame timer so the first dTime in RenderLakeSelection does not include the
        // time spent loading textures.
        MyApp._lastTime = System.nanoTime();
        
        // -1 matches no case in the render switch, so a stale value from another screen triggers
        // nothing.
        MyApp.PressedMenu = -1;
        
        MyApp.FadeIn();

        //Lock the lakes
        for(int i = 0; i < 15; i++)
        {
        	// Lock flags are rebuilt on every entry from the pack flags: lake 0 is always open,
        	// pack 1 opens lakes 1 to 4, pack 2 opens 5 to 9, and pack 3 opens 10 to 14.
        	MyApp.MyShip.LakeLocked[i] = true;
        }
        
        //Unlock the first lake
        MyApp.MyShip.LakeLocked[0] = false;
        
        //Unlock pack1 lakes
        if (MyApp.UnlockedPack1)
        {
        	MyApp.MyShip.LakeLocked[1] = false;
        	MyApp.MyShip.LakeLocked[2] = false;
        	MyApp.MyShip.LakeLocked[3] = false;
        	MyApp.MyShip.LakeLocked[4] = false;
        }
        
        //Unlock pack2 lakes
        if (MyApp.UnlockedPack2)
        {
        	MyApp.MyShip.LakeLocked[5] = false;
        	MyApp.MyShip.LakeLocked[6] = false;
        	MyApp.MyShip.LakeLocked[7] = false;
        	MyApp.MyShip.LakeLocked[8] = false;
        	MyApp.MyShip.LakeLocked[9] = false;
        }
        
        //Unlock pack3 lakes
        if (MyApp.UnlockedPack3)
        {
           	MyApp.MyShip.LakeLocked[10] = false;
        	MyApp.MyShip.LakeLocked[11] = false;
        	MyApp.MyShip.LakeLocked[12] = false;
        	MyApp.MyShip.LakeLocked[13] = false;
        	MyApp.MyShip.LakeLocked[14] = false;
        }
        
    }
    
    /**
     * Deletes the same set of textures that OnEnterLakeSelection loads.
     */
    public void OnLeaveLakeSelection(){
        MyApp.Buttons.RemoveAllButtons();

        //Delete textures
        MyApp.DeleteTexture(Textures.kTexture_Title.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_GoldTrophy.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_SilverTrophy.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_BronzeTrophy.ordinal());        
        MyApp.DeleteTexture(Textures.kTexture_BigFishAward.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_Locked.ordinal());
        
        
        MyApp.DeleteTexture(Textures.kTexture_BackButton.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_BackButtonHi.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_GoButton.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_GoButtonHi.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_PrevButton.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_PrevButtonHi.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_NextButton.ordinal());
        MyApp.DeleteTexture(Textures.kTexture_NextButtonHi.ordinal());
        
    }

    
    void RenderLakeSelection() {
        
		long time = System.nanoTime();
		// Converts nanoseconds to seconds; for example, 16,666,667 ns gives about 0.0167 s.
		float dTime = (time - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = time;

        
        if (MyApp.FadeFinished) {
            // The flag is cleared at once so the finished fade is handled in only one frame.
            MyApp.FadeFinished = false;
            
            switch (MyApp.PressedMenu) {
                case 0:
                    MyApp.SoundEngine.playSound(Sounds.kSound_Click.ordinal());
                    OnLeaveLakeSelection();
                    MyApp.MyModeSelection.OnEnterModeSelection();
                    return;
                    
                case 1:
                    MyApp.SoundEngine.playSound(Sounds.kSound_Click.ordinal());
                    // On a locked lake the click still plays, but the method returns without
                    // leaving the screen.
                    if (!MyApp.MyShip.LakeLocked[MyApp.MyShip.CurrentLake])
                    {
                    	OnLeaveLakeSelection();
                        MyApp.StartFishing(true);
                    }
                    return;
                    
                case 2:
                    return;
                    
                case 3:
                    break;
            }
        }
        
        
        // Blending is turned off for the opaque full-screen background, then turned back on for
        // the sprites and text drawn over it.
        MyApp.Mygl.glDisable(GL10.GL_BLEND);
        MyApp._textures[Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);
        MyApp.Mygl.glEnable(GL10.GL_BLEND);
        
        //Draw trophy achievements
        if (MyApp.MyShip.LakeTrophy1[MyApp.MyShip.CurrentLake]) {
            // The four award flags for the current lake each draw their icon at a fixed x along y
            // = 152.
            MyApp._textures[Textures.kTexture_GoldTrophy.ordinal()].drawAtPoint(42, 152);
        }
        
        if (MyApp.MyShip.LakeTrophy2[MyApp.MyShip.CurrentLake]) {
            MyApp._textures[Textures.kTexture_SilverTrophy.ordinal()].drawAtPoint(122, 152);
        }
        
        if (MyApp.MyShip.LakeTrophy3[MyApp.MyShip.CurrentLake]) {
            MyApp._textures[Textures.kTexture_BronzeTrophy.ordinal()].drawAtPoint(202, 152);
        }
        
        if (MyApp.MyShip.LakeTrophy4[MyApp.MyShip.CurrentLake]) {
            MyApp._textures[Textures.kTexture_BigFishAward.ordinal()].drawAtPoint(280, 152);
        }

        //Selected lake
        String lakeName = LakeNames[MyApp.MyShip.CurrentLake];
        // The text width is estimated as (length - 1) × 12 × scale and centred on x = 160; for
        // example, "Deer Lake" gives 8 × 12 × 0.85 = 81.6, so x = (int)(160 - 40.8) = 119.
        int len = lakeName.length() - 1;
        
        MyApp.GameFont.DrawString((int)(160.0f - (len * 12 * 0.85f) / 2.0f), 310, lakeName, 0.85f, 12.0f);        
        
        //Target fish type
        String targetFishText = String.format("Target Fish: %s", FishName[LakeFishType[MyApp.MyShip.CurrentLake]]);
        len = targetFishText.length() - 1;
        
        MyApp.GameFont.DrawString((int)(160.0f - (len * 12 * 0.85f) / 2.0f), 290, targetFishText, 0.85f, 12.0f);        

        //Winnings text
        String winningsText = String.format("Winnings: $%d / $%d", MyApp.MyShip.LakeWinnings[MyApp.MyShip.CurrentLake], LakeGoal[MyApp.MyShip.CurrentLake]);
        len = winningsText.length() - 1;
        
        MyApp.GameFont.DrawString((int)(160.0f - (len * 12 * 0.85f) / 2.0f), 270, winningsText, 0.85f, 12.0f);        

        
        //Trophy Achievements unlocked
        String trophiesText = "Trophies:";
        len = trophiesText.length() - 1;
        
        MyApp.GameFont.DrawString((int)(160.0f - (len * 12 * 1.0f) / 2.0f), 220, trophiesText, 1.0f, 12.0f);   
        
        // Lake 0 is never locked after entry, so in practice this message appears for any locked
        // lake.
        if (MyApp.MyShip.CurrentLake > 0 && MyApp.MyShip.LakeLocked[MyApp.MyShip.CurrentLake])
        {
        	String buyPacksText = "Buy lake packs to get this lake!";
        	// This line uses the full length, an 11 px glyph width, scale 0.75 and centre 175; the
        	// 32-character message gives 32 × 11 × 0.75 = 264, so x = 175 - 132 = 43.
        	len = buyPacksText.length();
        	MyApp.GameFont.DrawString((int)(175.0f - (len * 11 * 0.75f) / 2.0f), 85, buyPacksText, 0.75f, 11.0f);     	
        }
        
        //Draw fishing button
        if (MyApp.MyShip.LakeLocked[MyApp.MyShip.CurrentLake])
        {
        	// Both the normal and the highlighted texture become the lock image, so a locked Go
        	// button shows no highlight.
        	gobutton.Texture =  Textures.kTexture_Locked.ordinal();
        	gobutton.TextureHi =  Textures.kTexture_Locked.ordinal();
        }
        else
        {
        	gobutton.Texture =  Textures.kTexture_GoButton.ordinal();
        	gobutton.TextureHi =  Textures.kTexture_GoButtonHi.ordinal();   	
        }
        
        
        // The button textures are chosen before updating and drawing, so this frame already shows
        // the right Go or lock image.
        MyApp.Buttons.Update(dTime);
        MyApp.Buttons.Draw();
        
        // Fade progress advances by the same dTime as the buttons; its completion is handled by
        // the FadeFinished check at the top of a later frame.
        MyApp.UpdateFade(dTime);
        
    }
    
}
