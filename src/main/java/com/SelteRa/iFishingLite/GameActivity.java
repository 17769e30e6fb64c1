package com.SelteRa.iFishingLite;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * The game's one activity: a full screen GL view with MyApp as its renderer. It hands touches to
 * MyApp and gives the screens what lies outside the game: scores, sharing and purchases.
 */
public class GameActivity extends Activity
{
	GLSurfaceView View;
	MyApp Renderer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Renderer = new MyApp(this);
		MyApp.MySaveGame.readGame();
		View = new GLSurfaceView(this);
		View.setRenderer(Renderer);
		setContentView(View);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		View.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		View.onResume();
	}
	
	/** Touches reach MyApp in screen points, 320 x 480 with y down, whatever the view's size. */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		MyApp.Touch(event.getAction(), (int) (event.getX() * 320 / View.getWidth()), (int) (event.getY() * 480 / View.getHeight()));
		return true;
	}
	
	public void ShowLeaderboards()
	{
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				Leaderboards.show(GameActivity.this);
			}
		});
	}
	
	/** The main menu shares the next frame it draws (MyApp.SharePicture). */
	public void LaunchFacebook()
	{
		MyApp.screenshot = true;
	}
	
	/** Asks the store for an item; only a paid answer changes anything. */
	public void PurchaseItem(String sku)
	{
		Billing.purchase(this, sku, new Billing.Answer()
		{
			public void paid(String item)
			{
				Bought(item);
			}
		});
	}
	
	void Bought(String sku)
	{
		switch (sku)
		{
			case "lakepack1": MyApp.UnlockedPack1 = true; break;
			case "lakepack2": MyApp.UnlockedPack2 = true; break;
			case "lakepack3": MyApp.UnlockedPack3 = true; break;
			case "wormscent": MyApp.WormScent = true; break;
			case "strongerline": MyApp.StrongerLine = true; break;
			case "fishfood": MyApp.FishFood = true; break;
			case "removeads": MyApp.RemoveAds = true; break;
		}
		MyApp.RecreateButtons = true;
		if (sku.startsWith("lakepack"))
		{
			// Textures can only be made on the GL thread.
			View.queueEvent(new Runnable()
			{
				public void run()
				{
					MyApp.MyUnlockMenu.OnLeaveUnlockMenu();
					MyApp.LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.unlockedlake);
					MyApp.MyUnlockedLake.OnEnterUnlockedLake();
				}
			});
		}
	}
}
