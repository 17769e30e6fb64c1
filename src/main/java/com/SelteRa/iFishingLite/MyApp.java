package com.SelteRa.iFishingLite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

/**
 * The renderer and the game's shared state. Every screen reads and writes the static members
 * here; onDrawFrame and Touch hand each frame and touch to the screen that _state names.
 */
public class MyApp implements GLSurfaceView.Renderer
{
	public static GL10 Mygl;
	public static Texture2D[] _textures;
	public static Common.States _state;
	public static long _lastTime;
	public static int PressedMenu;
	public static boolean RecreateButtons;
	
	public static boolean Fading;
	public static boolean FadeFinished;
	static float FadeAlpha;
	static float FadeSpeed;
	
	public static ButtonSystem Buttons;
	public static Font GameFont;
	public static SoundEngine SoundEngine;
	public static SaveGame MySaveGame;
	public static Craft MyShip;
	
	public static MainMenu MyMainMenu;
	public static Tips MyTips;
	public static UnlockMenu MyUnlockMenu;
	public static UnlockedLake MyUnlockedLake;
	public static LakeSelection MyLakeSelection;
	public static DownloadData MyDownloadData;
	public static Guide MyGuide;
	public static ModeSelection MyModeSelection;
	public static OptionsMenu MyOptions;
	public static Records MyRecords;
	public static InProgress MyInProgress;
	public static Fishing MyFishing;
	
	public static GameActivity MyActivity;
	public static Context context;
	public static MediaPlayer mediaPlayer;
	public static float MusicVolume;
	public static final Random RANDOM = new Random();
	public static int GameMode;
	
	public static boolean UnlockedPack1;
	public static boolean UnlockedPack2;
	public static boolean UnlockedPack3;
	public static boolean WormScent;
	public static boolean StrongerLine;
	public static boolean FishFood;
	public static boolean RemoveAds;
	
	public static Bitmap FishAPhotoPic;
	public static float CameraPositionX;
	public static float CameraPositionY;
	public static boolean screenshot;
	static int ScreenWidth;
	static int ScreenHeight;
	
	/**
	 * A new activity starts a new game, so all shared state is made afresh here. The saved game
	 * is read by the activity afterwards.
	 */
	public MyApp(GameActivity activity)
	{
		MyActivity = activity;
		context = activity;
		_textures = new Texture2D[Common.Textures.kNumTextures.ordinal()];
		_state = Common.States.kState_StandBy;
		PressedMenu = -1;
		RecreateButtons = false;
		Fading = false;
		FadeFinished = false;
		
		Buttons = new ButtonSystem();
		SoundEngine = new SoundEngine(activity);
		MySaveGame = new SaveGame();
		MyShip = new Craft();
		
		MyMainMenu = new MainMenu();
		MyTips = new Tips();
		MyUnlockMenu = new UnlockMenu();
		MyUnlockedLake = new UnlockedLake();
		MyLakeSelection = new LakeSelection();
		MyDownloadData = new DownloadData();
		MyGuide = new Guide();
		MyModeSelection = new ModeSelection();
		MyOptions = new OptionsMenu();
		MyRecords = new Records();
		MyInProgress = new InProgress();
		MyFishing = new Fishing();
		
		mediaPlayer = null;
		MusicVolume = 1.0f;
		GameMode = 0;
		UnlockedPack1 = UnlockedPack2 = UnlockedPack3 = false;
		WormScent = StrongerLine = FishFood = RemoveAds = false;
		screenshot = false;
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		Mygl = gl;
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glClearColor(0, 0, 0, 1);
		
		GameFont = new Font();
		LoadTexture(Common.Textures.kTexture_Title.ordinal(), R.drawable.mainbackground);
		MyDownloadData.OnEnterDownloadData();
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		ScreenWidth = width;
		ScreenHeight = height;
		// The game draws on a 320 x 480 screen with y going up, whatever the view's size.
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0, 320, 0, 480, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}
	
	public void onDrawFrame(GL10 gl)
	{
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		switch (_state)
		{
			case kState_DownloadData: MyDownloadData.RenderDownloadData(); break;
			case kState_MainMenu: MyMainMenu.RenderMainMenu(); break;
			case kState_Tips: MyTips.RenderTips(); break;
			case kState_UnlockMenu: MyUnlockMenu.RenderUnlockMenu(); break;
			case kState_UnlockedLake: MyUnlockedLake.RenderUnlockedLake(); break;
			case kState_LakeSelection: MyLakeSelection.RenderLakeSelection(); break;
			case kState_Guide: MyGuide.RenderGuide(); break;
			case kState_ModeSelection: MyModeSelection.RenderModeSelection(); break;
			case kState_OptionsMenu: MyOptions.RenderOptionsMenu(); break;
			case kState_Records: MyRecords.RenderRecords(); break;
			case kState_InProgress: MyInProgress.RenderInProgress(); break;
			case kState_Fishing: MyFishing.RenderFishing(); break;
			default: break;
		}
	}
	
	/**
	 * Takes a touch in screen points (320 x 480, y down from the top). A press or a drag
	 * highlights the button under it; the release goes to the current screen's Input method.
	 */
	public static void Touch(int action, int positionx, int positiony)
	{
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)
		{
			Buttons.CheckHighlight(positionx, positiony);
			return;
		}
		if (action != MotionEvent.ACTION_UP)
		{
			return;
		}
		switch (_state)
		{
			case kState_DownloadData: MyDownloadData.InputDownloadData(positionx, positiony); break;
			case kState_MainMenu: MyMainMenu.InputMainMenu(positionx, positiony); break;
			case kState_Tips: MyTips.InputTips(positionx, positiony); break;
			case kState_UnlockMenu: MyUnlockMenu.InputUnlockMenu(positionx, positiony); break;
			case kState_UnlockedLake: MyUnlockedLake.InputUnlockedLake(positionx, positiony); break;
			case kState_LakeSelection: MyLakeSelection.InputLakeSelection(positionx, positiony); break;
			case kState_Guide: MyGuide.InputGuide(positionx, positiony); break;
			case kState_ModeSelection: MyModeSelection.InputModeSelection(positionx, positiony); break;
			case kState_OptionsMenu: MyOptions.InputOptionsMenu(positionx, positiony); break;
			case kState_Records: MyRecords.InputRecords(positionx, positiony); break;
			case kState_InProgress: MyInProgress.InputInProgress(positionx, positiony); break;
			case kState_Fishing: MyFishing.InputFishing(positionx, positiony); break;
			default: break;
		}
	}
	
	/**
	 * The Input of a screen with buttons: outside a fade, the button under the touch is kept in
	 * PressedMenu and a fade-out starts. The screen's Render method acts once the fade ends.
	 */
	public static void PressButton()
	{
		if (Fading == false)
		{
			PressedMenu = Buttons.SelectedButton;
			if (PressedMenu != -1)
			{
				SoundEngine.playSound(Common.Sounds.kSound_Click.ordinal());
				FadeOut();
			}
			Buttons.SelectedButton = -1;
		}
	}
	
	/**
	 * Loads a drawable at its own pixel size into a texture slot, freeing what the slot held.
	 */
	public static void LoadTexture(int slot, int resId)
	{
		DeleteTexture(slot);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		_textures[slot] = new Texture2D(BitmapFactory.decodeResource(context.getResources(), resId, options));
	}
	
	public static void DeleteTexture(int slot)
	{
		if (_textures[slot] != null)
		{
			Mygl.glDeleteTextures(1, new int[] {_textures[slot]._name}, 0);
			_textures[slot] = null;
		}
	}
	
	/**
	 * Fades from black over about half a second. FadeOut does the reverse. When either ends,
	 * Fading is cleared and FadeFinished set for the screen to act on.
	 */
	public static void FadeIn()
	{
		Fading = true;
		FadeFinished = false;
		FadeAlpha = 1.0f;
		FadeSpeed = -2.0f;
	}
	
	public static void FadeOut()
	{
		Fading = true;
		FadeFinished = false;
		FadeAlpha = 0.0f;
		FadeSpeed = 2.0f;
	}
	
	public static void UpdateFade(float dt)
	{
		if (!Fading)
		{
			return;
		}
		FadeAlpha += FadeSpeed * dt;
		if (FadeAlpha <= 0.0f || FadeAlpha >= 1.0f)
		{
			FadeAlpha = Math.max(0.0f, Math.min(1.0f, FadeAlpha));
			Fading = false;
			FadeFinished = true;
		}
		Mygl.glDisable(GL10.GL_TEXTURE_2D);
		Mygl.glEnable(GL10.GL_BLEND);
		Mygl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		Mygl.glColor4f(0, 0, 0, FadeAlpha);
		Texture2D.drawQuad(0, 0, 320, 480);
		Mygl.glColor4f(1, 1, 1, 1);
		Mygl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Stand-in for the fishing game, which is not part of these files (stubs/Fishing).
	 */
	public static void StartFishing(boolean newGame)
	{
		MyFishing.OnEnterFishing(newGame);
	}
	
	/**
	 * Reads the frame just drawn, stores it as a PNG in the app's storage and offers it to be
	 * shared with the given text.
	 */
	public static void SharePicture(String text)
	{
		screenshot = false;
		ByteBuffer pixels = ByteBuffer.allocateDirect(ScreenWidth * ScreenHeight * 4);
		Mygl.glReadPixels(0, 0, ScreenWidth, ScreenHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
		Bitmap frame = Bitmap.createBitmap(ScreenWidth, ScreenHeight, Bitmap.Config.ARGB_8888);
		frame.copyPixelsFromBuffer(pixels);
		// GL's rows run from the bottom up.
		Matrix flip = new Matrix();
		flip.preScale(1.0f, -1.0f);
		Bitmap picture = Bitmap.createBitmap(frame, 0, 0, ScreenWidth, ScreenHeight, flip, false);
		
		File file = new File(context.getFilesDir(), PictureProvider.FileName);
		try (FileOutputStream out = new FileOutputStream(file))
		{
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_TEXT, text);
		share.putExtra(Intent.EXTRA_STREAM, PictureProvider.PictureUri);
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Intent chooser = Intent.createChooser(share, text);
		chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
