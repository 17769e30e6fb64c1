/*
 * Copies MyShip's progress and MyApp.MusicVolume to and from the private preferences file
 * "savegame", one key per value. writeGame and readGame use the same keys, numbered for the
 * fifteen lakes' winnings and four trophy flags and for the five record fish. GameActivity calls
 * readGame after MyApp's constructor has made MyShip; a missing key reads as zero, false or volume
 * 1, so a first start gets those.
 */
package com.SelteRa.iFishingLite;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's progress and music volume, kept in the app's preferences. Purchases are not kept
 * here: only the store's answer sets them.
 */
public class SaveGame
{
	static final String Name = "savegame";
	
	public void writeGame()
	{
		Craft ship = MyApp.MyShip;
		SharedPreferences.Editor save = MyApp.context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit();
		save.putInt("CurrentLake", ship.CurrentLake);
		save.putInt("PlayedGuide", ship.PlayedGuide);
		save.putInt("TournamentInProgress", ship.TournamentInProgress);
		save.putFloat("MusicVolume", MyApp.MusicVolume);
		// Keys carry the lake index: lake 3 gives LakeWinnings3 and LakeTrophy1_3. An array
		// shorter than 15 would throw here.
		for (int i = 0; i < 15; i++)
		{
			save.putInt("LakeWinnings" + i, ship.LakeWinnings[i]);
			save.putBoolean("LakeTrophy1_" + i, ship.LakeTrophy1[i]);
			save.putBoolean("LakeTrophy2_" + i, ship.LakeTrophy2[i]);
			save.putBoolean("LakeTrophy3_" + i, ship.LakeTrophy3[i]);
			save.putBoolean("LakeTrophy4_" + i, ship.LakeTrophy4[i]);
		}
		for (int i = 0; i < 5; i++)
		{
			save.putFloat("RecordFish" + i, ship.RecordFish[i]);
		}
		// apply returns at once and writes to disk in the background; readGame in this process
		// sees the new values straight away.
		save.apply();
	}
	
	public void readGame()
	{
		Craft ship = MyApp.MyShip;
		SharedPreferences save = MyApp.context.getSharedPreferences(Name, Context.MODE_PRIVATE);
		ship.CurrentLake = save.getInt("CurrentLake", 0);
		ship.PlayedGuide = save.getInt("PlayedGuide", 0);
		ship.TournamentInProgress = save.getInt("TournamentInProgress", 0);
		// The default 1.0 matches MyApp's constructor, so with no saved volume the music stays at
		// full.
		MyApp.MusicVolume = save.getFloat("MusicVolume", 1.0f);
		for (int i = 0; i < 15; i++)
		{
			ship.LakeWinnings[i] = save.getInt("LakeWinnings" + i, 0);
			ship.LakeTrophy1[i] = save.getBoolean("LakeTrophy1_" + i, false);
			ship.LakeTrophy2[i] = save.getBoolean("LakeTrophy2_" + i, false);
			ship.LakeTrophy3[i] = save.getBoolean("LakeTrophy3_" + i, false);
			ship.LakeTrophy4[i] = save.getBoolean("LakeTrophy4_" + i, false);
		}
		for (int i = 0; i < 5; i++)
		{
			ship.RecordFish[i] = save.getFloat("RecordFish" + i, 0.0f);
		}
	}
}
