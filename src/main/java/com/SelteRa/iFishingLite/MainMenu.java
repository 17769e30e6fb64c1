/*
 * Runs the title screen. OnEnterMainMenu loads its textures, builds the buttons, saves the game
 * and starts looping music if none is playing. RenderMainMenu runs each frame to draw and animate
 * the screen, and InputMainMenu turns a touch into a pending choice. Most choices are not acted on
 * at once: input starts a fade-out, and RenderMainMenu acts on MyApp.PressedMenu only once the
 * fade reports finished. Choices that change screen call OnLeaveMainMenu first, while choices that
 * open an outside page stop the music and stay here; the pressed choice, fade flags and music
 * player live in static fields of MyApp.
 */
package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

public class MainMenu
{
	/**
	 * Set on each entry to the menu to a whole number from 0 to 10, held as a float.
	 */
	float adnumber;
	float adtime;
	/**
	 * Phase of the logo swing; it grows by 30 per second and is not reset on entry, so the swing
	 * carries on from where it was.
	 */
	float floatRotater;
	static float SlideTime;
	static int Amazon = 0;
	static int Playbook = 0;
	
	/**
	 * Removes any earlier buttons and builds the full set. Buttons sit in two rows spaced 80
	 * apart: ids 0 to 3 at y 400, and ids 5, 6, 99, 4 at y 320. For example, the third button of
	 * the lower row gets x = 0 + 80 + 80 = 160 and id 99. The ids match the cases that
	 * RenderMainMenu switches on.
	 */
	public void MakeMainMenuButtons()
	{
		MyApp.Buttons.RemoveAllButtons();
		
		int x = 0;
		int y = 400;		
		// Both texture arguments name the same texture.
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton1Hi.ordinal(), Common.Textures.kTexture_MainButton1Hi.ordinal(), x, y, 0);
		

		x += 80;		
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton2Hi.ordinal(), Common.Textures.kTexture_MainButton2Hi.ordinal(), x, y, 1);
				
		x += 80;		
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton3Hi.ordinal(), Common.Textures.kTexture_MainButton3Hi.ordinal(), x, y, 2);
		
		x += 80;
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton4Hi.ordinal(), Common.Textures.kTexture_MainButton4Hi.ordinal(), x, y, 3);
		
		x = 0;
		y = 320;
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton7Hi.ordinal(), Common.Textures.kTexture_MainButton7Hi.ordinal(), x, y, 5);
		
		x += 80;
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton8Hi.ordinal(), Common.Textures.kTexture_MainButton8Hi.ordinal(), x, y, 6);
		
		x += 80;
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton5Hi.ordinal(), Common.Textures.kTexture_MainButton5Hi.ordinal(), x, y, 99);
		
		x += 80;		
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_MainButton6Hi.ordinal(), Common.Textures.kTexture_MainButton6Hi.ordinal(), x, y, 4);
		

		x = 0;
		y = 160;		
		// Id 100 sits alone at y 160 and opens a store page through the switch in RenderMainMenu.
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_NewVersion.ordinal(), Common.Textures.kTexture_NewVersion.ordinal(), x, y, 100);
		
		x = 16;
		y = 2;			
		// Id 101 is placed near the bottom-left corner. InputMainMenu handles it at once, without
		// a fade.
		MyApp.Buttons.CreateButton(Common.Textures.kTexture_FBLogo.ordinal(), Common.Textures.kTexture_FBLogo.ordinal(), x, y, 101);
		
		
		// Clears the rebuild request that RenderMainMenu checks, so the set is built only once
		// until the flag is set again.
		MyApp.RecreateButtons = false;		
	}
	
	/**
	 * Must run before RenderMainMenu draws, because RenderMainMenu indexes the textures loaded
	 * here and OnLeaveMainMenu deletes them.
	 */
	public void OnEnterMainMenu()
	{
		
		MyApp._state = Common.States.kState_MainMenu;
		
		MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.mainbackground);		
		MyApp.LoadTexture(Common.Textures.kTexture_Yes.ordinal(), R.drawable.floatinglogo);		
		
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton1Hi.ordinal(), R.drawable.menu1hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton2Hi.ordinal(), R.drawable.menu2hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton3Hi.ordinal(), R.drawable.menu3hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton4Hi.ordinal(), R.drawable.menu4hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton5Hi.ordinal(), R.drawable.menu5hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton6Hi.ordinal(), R.drawable.menu6hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton7Hi.ordinal(), R.drawable.menu7hi);
		MyApp.LoadTexture(Common.Textures.kTexture_MainButton8Hi.ordinal(), R.drawable.menu8hi);
		MyApp.LoadTexture(Common.Textures.kTexture_NewVersion.ordinal(), R.drawable.newversion);
		MyApp.LoadTexture(Common.Textures.kTexture_FBLogo.ordinal(), R.drawable.fblogo);
	
		
		MakeMainMenuButtons();
		MyApp.RecreateButtons = false;
		SlideTime = 200.0f;
		// -1 means no choice is pending, so when this screen's fade-in finishes, the switch in
		// RenderMainMenu matches no case.
		MyApp.PressedMenu = -1;
		MyApp.FadeIn();
		MyApp.FishAPhotoPic = null;
		// Saves on every entry, so progress from the screen just left is written when the player
		// comes back here.
		MyApp.MySaveGame.writeGame();
		// The player is created only when none exists. Screens reached through OnLeaveMainMenu
		// keep it, so the music keeps playing. Link choices release it and set it to null, so it
		// starts over on the next entry.
		if (MyApp.mediaPlayer == null)
		{
			// MediaPlayer.create returns null when the resource cannot be prepared, which is why
			// the result is checked before use.
			MyApp.mediaPlayer = MediaPlayer.create(MyApp.context, R.raw.ifishingtheme);
			
			if (MyApp.mediaPlayer != null)
			{
				MyApp.mediaPlayer.setLooping(true);
				// Both channels get half the music setting; for example, MusicVolume 0.8 gives
				// 0.4.
				MyApp.mediaPlayer.setVolume(MyApp.MusicVolume * 0.5f, MyApp.MusicVolume * 0.5f);
				MyApp.mediaPlayer.start();
			}
		}
		
		
		adnumber = MyApp.RANDOM.nextInt(11);
		
		// Resetting the clock last keeps the loading time above out of the first frame's dt.
		MyApp._lastTime = System.nanoTime();
		
	}
	
	/**
	 * Deletes exactly the textures that OnEnterMainMenu loads. After this, RenderMainMenu must not
	 * draw until OnEnterMainMenu runs again, which is why the screen-changing cases return right
	 * after calling it.
	 */
	public void OnLeaveMainMenu()
	{
		MyApp.Buttons.RemoveAllButtons();
		MyApp.DeleteTexture(Common.Textures.kTexture_Title.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_Yes.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton1Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton2Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton3Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton4Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton5Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton6Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton7Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_MainButton8Hi.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_NewVersion.ordinal());
		MyApp.DeleteTexture(Common.Textures.kTexture_FBLogo.ordinal());

	}

	void RenderMainMenu()
	{
		long currentTime = System.nanoTime();
		// Seconds since the previous frame, from nanoseconds divided by 1e9; for example,
		// 16,666,667 ns gives about 0.0167 s.
		float dt = (currentTime - MyApp._lastTime) / 1000000000.0f;
		MyApp._lastTime = currentTime;
		
		// Rebuilds when another part of the program has asked for fresh buttons;
		// MakeMainMenuButtons clears the flag.
		if (MyApp.RecreateButtons == true)
		{
			MakeMainMenuButtons();
		}
		
		// A choice runs only after the fade-out started in InputMainMenu completes. The flag is
		// cleared first, so the choice runs once.
		if (MyApp.FadeFinished)
		{
			MyApp.FadeFinished = false;
			
			switch(MyApp.PressedMenu)
			{
			// Pattern for the outside links: play a click, then stop and release the music and
			// null the player so OnEnterMainMenu recreates it. Then open a fixed address with an
			// ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context
			// that is not an Activity. These cases break rather than return, so the menu keeps
			// drawing underneath.
			case 100:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri newVersion = Uri.parse("market://details?id=com.SelteRa.iFishing4");
				Intent goToNewVersion = new Intent(Intent.ACTION_VIEW, newVersion);
				goToNewVersion.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goToNewVersion);				
			break;
			// Screen-changing cases free this menu, enter the next screen and return, which skips
			// the drawing below whose textures are now deleted. Choice 0 goes to the guide while
			// MyShip.PlayedGuide is 0, and to mode selection otherwise.
			case 0:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				OnLeaveMainMenu();
				if (MyApp.MyShip.PlayedGuide == 0)
				{
					MyApp.MyGuide.OnEnterGuide();
				}
				else
				{
					MyApp.MyModeSelection.OnEnterModeSelection();
				}
				return;
			case 1:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				OnLeaveMainMenu();
				MyApp.MyOptions.OnEnterOptionsMenu();
				return;
			case 2:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				OnLeaveMainMenu();
				MyApp.MyRecords.OnEnterRecords();
				return;
			case 3:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				OnLeaveMainMenu();
				MyApp.MyTips.OnEnterTips();
				return;
			case 4:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				OnLeaveMainMenu();
				MyApp.MyUnlockMenu.OnEnterUnlockMenu();
				return;
			case 5:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				// Amazon == 1 takes priority over Playbook == 1; when both are 0, the market
				// address is used.
				Uri uri = null;
				if (Amazon == 1)
				{
					uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.iFishing");
				}
				else
				if (Playbook == 1)
				{
					uri = Uri.parse("http://www.studio-apps.example/playbookapps.htm");
				}
				else
				{
					uri = Uri.parse("market://details?id=com.SelteRa.iFishing");
				}

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goToMarket);
			break;
			case 6:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri moreapps = Uri.parse("market://search?q=pub:\"Rocking Pocket Games\"");
				Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, moreapps);
				goToMarket1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goToMarket1);
			break;
			case 7:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());				
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				

				// Same choice as case 5 but with no Playbook branch. Cases 12, 13, 14 and 16 use
				// the market address alone.
				Uri fishing3 = null;
				if (Amazon == 1)
				{
					fishing3 = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.iFishing3");
				}
				else
				{
					fishing3 = Uri.parse("market://details?id=com.SelteRa.iFishing3");
				}
				Intent goToMarket2 = new Intent(Intent.ACTION_VIEW, fishing3);
				goToMarket2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goToMarket2);
				
				
			break;
			case 8:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri fishing3Lite = null;
				if (Amazon == 1)
				{
					fishing3Lite = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.iFishing3Lite");
				}
				else
				{
					fishing3Lite = Uri.parse("market://details?id=com.SelteRa.iFishing3Lite");
				}
				
				
				Intent goToMarket3 = new Intent(Intent.ACTION_VIEW, fishing3Lite);
				goToMarket3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goToMarket3);
			break;
			case 9:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				
				
				Uri mahjong = null;
				if (Amazon == 1)
				{
					mahjong = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.MahjongMahjong");
				}
				else
				{
					mahjong = Uri.parse("market://details?id=com.SelteRa.MahjongMahjong");
				}
				Intent goToMarket4 = new Intent(Intent.ACTION_VIEW, mahjong);
				goToMarket4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goToMarket4);
			break;
			case 10:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri labyrinth = null;
				if (Amazon == 1)
				{
					labyrinth = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.TheLabyrinth");
				}
				else
				{
					labyrinth = Uri.parse("market://details?id=com.SelteRa.TheLabyrinth");
				}
				Intent goLabyrinth = new Intent(Intent.ACTION_VIEW, labyrinth);
				goLabyrinth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goLabyrinth);
				
			break;
			case 11:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				
				Uri saltwater2 = null;
				if (Amazon == 1)
				{
					saltwater2 = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.iFishingSaltwater2");
				}
				else
				{
					saltwater2 = Uri.parse("market://details?id=com.SelteRa.iFishingSaltwater2");
				}
				
				Intent goSaltwater2 = new Intent(Intent.ACTION_VIEW, saltwater2);
				goSaltwater2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goSaltwater2);
				
			break;
			case 12:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri saltwater = Uri.parse("market://details?id=com.SelteRa.iFishingSaltwater");
				Intent goSaltwater = new Intent(Intent.ACTION_VIEW, saltwater);
				goSaltwater.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goSaltwater);
			break;
			case 13:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri fly = Uri.parse("market://details?id=com.SelteRa.iFishingFly");
				Intent goTofly = new Intent(Intent.ACTION_VIEW, fly);
				goTofly.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goTofly);
			break;
			case 14:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri pocketfarm = Uri.parse("market://details?id=com.SelteRa.PocketFarm");
				Intent goPocketFarm= new Intent(Intent.ACTION_VIEW, pocketfarm);
				goPocketFarm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goPocketFarm);
			break;
			case 15:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri BlueSkies = null;
				if (Amazon == 1)
				{
					BlueSkies = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.SelteRa.BlueSkies");
				}
				else
				{
					BlueSkies = Uri.parse("market://details?id=com.SelteRa.BlueSkies");
				}
				Intent goBlueSkies = new Intent(Intent.ACTION_VIEW, BlueSkies);
				goBlueSkies.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goBlueSkies);
			break;
			case 16:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				if (MyApp.mediaPlayer != null)
				{
					MyApp.mediaPlayer.stop();
					MyApp.mediaPlayer.release();
					MyApp.mediaPlayer = null;
				}
				Uri DoodleFishing = Uri.parse("market://details?id=com.SelteRa.DoodleFishing");
				Intent goDoodleFishing = new Intent(Intent.ACTION_VIEW, DoodleFishing);
				goDoodleFishing.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MyApp.context.startActivity(goDoodleFishing);
			break;
			// Shows the leaderboards through the activity without releasing the music or leaving
			// the menu. The return skips this frame's drawing.
			case 99:
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				MyApp.MyActivity.ShowLeaderboards();
				return;
				
			}
			
		}

		
		
		// The background is drawn opaque with blending off, filling the 320 by 480 area.
		MyApp.Mygl.glDisable(GL10.GL_BLEND);
		MyApp._textures[Common.Textures.kTexture_Title.ordinal()].drawInRect(0, 0, 320, 480);

		// The push and pop keep the logo's translate and rotate from affecting the buttons drawn
		// after it.
		MyApp.Mygl.glPushMatrix();
		
		float floatSwingAngle = 5.0f;
		// The logo swings up to 5 degrees each way. The phase grows by 30 per second and the sine
		// takes a tenth of it, which is 3 radians per second, or one full swing in about 2.1
		// seconds. With dt 0.5 the phase grows by 15 and the sine argument by 1.5.
		floatRotater += 30.0f * dt;
		float rotation = (float)Math.sin(floatRotater * 0.1f) * floatSwingAngle;
		
		// Moves the origin to x 160, half the 320-wide background, so the rotation turns the logo
		// about that point.
		MyApp.Mygl.glTranslatef(160, 380, 0);
		MyApp.Mygl.glRotatef(rotation, 0, 0, 1.0f);
		MyApp.Mygl.glScalef(1.0f, 1.0f, 1.0f);
		MyApp.Mygl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA is the blend for premultiplied-alpha images.
		MyApp.Mygl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		MyApp._textures[Common.Textures.kTexture_Yes.ordinal()].drawAtPoint(0, 0);
		MyApp.Mygl.glPopMatrix();

		
		// Buttons are updated and drawn over the background and logo.
		MyApp.Buttons.Update(dt);
		MyApp.Buttons.Draw();

		// Advances the fade by dt on every frame; FadeFinished is checked at the top of the next
		// call.
		MyApp.UpdateFade(dt);
		
		// While the screenshot flag is set, SharePicture is called with the label "iFishing".
		if (MyApp.screenshot)
		{
			MyApp.SharePicture("iFishing");
		}
		
	}

	/**
	 * The touch position is not read; the hit comes from Buttons.SelectedButton. Input is ignored
	 * while a fade runs, so a second tap cannot replace the pending choice before RenderMainMenu
	 * acts on it.
	 */
	public void InputMainMenu(int positionx, int positiony)
	{
		if (MyApp.Fading == false)
		{
			MyApp.PressedMenu = MyApp.Buttons.SelectedButton;
			// 101 bypasses the fade and the switch: the activity's launch method runs at once and
			// the selection is cleared.
			if (MyApp.PressedMenu == 101)
			{
		    	MyApp.Buttons.SelectedButton = -1;
		    	MyApp.MyActivity.LaunchFacebook();
			}
			else
			{
				// -1 means no button was hit, so no fade starts. The selection is reset to -1
				// either way, so the same button is not read again on the next touch.
				if (MyApp.PressedMenu != -1)
				{	
			   		MyApp.FadeOut();
				}
			
				MyApp.Buttons.SelectedButton = -1;
			}
		}
	}	
}
