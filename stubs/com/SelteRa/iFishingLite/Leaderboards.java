/*
 * STAND-IN for the online leaderboard service, which is not rebuilt here: it only tells the player
 * that leaderboards are not available.
 */
package com.SelteRa.iFishingLite;

import android.content.Context;
import android.widget.Toast;

public class Leaderboards
{
	public static void show(Context context)
	{
		Toast.makeText(context, "Leaderboards are not available", Toast.LENGTH_SHORT).show();
	}
}
