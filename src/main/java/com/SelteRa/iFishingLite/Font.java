package com.SelteRa.iFishingLite;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * The game's text. The printable ASCII characters are drawn once, in white, from the machine's
 * default typeface into a grid of 32 pixel cells in the kFont_Regular texture slot.
 */
public class Font
{
	static final int Cell = 32;
	static final int Columns = 16;
	static final int Baseline = 24;
	
	public Font()
	{
		Bitmap glyphs = Bitmap.createBitmap(Columns * Cell, (128 - 32) / Columns * Cell, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(glyphs);
		Paint paint = new Paint();
		paint.setTypeface(Typeface.DEFAULT);
		paint.setTextSize(24);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		for (int c = 32; c < 128; c++)
		{
			canvas.drawText(String.valueOf((char) c), (c - 32) % Columns * Cell + 2, (c - 32) / Columns * Cell + Baseline, paint);
		}
		MyApp._textures[Common.Textures.kFont_Regular.ordinal()] = new Texture2D(glyphs);
	}
	
	/**
	 * Draws s from x on the baseline y. Each character advances spacing * scale points and
	 * shows its cell at half size times scale.
	 */
	public void DrawString(int x, int y, String s, float scale, float spacing)
	{
		Texture2D tex = MyApp._textures[Common.Textures.kFont_Regular.ordinal()];
		float size = Cell / 2 * scale;
		float bottom = y - (Cell - Baseline) / 2 * scale;
		float cellS = Cell * tex.MaxS / tex._width;
		float cellT = Cell * tex.MaxT / tex._height;
		MyApp.Mygl.glEnable(GL10.GL_BLEND);
		MyApp.Mygl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		for (int i = 0; i < s.length(); i++)
		{
			int c = s.charAt(i);
			if (c > 32 && c < 128)
			{
				float left = x + i * spacing * scale;
				float s0 = (c - 32) % Columns * cellS;
				float t0 = (c - 32) / Columns * cellT;
				tex.drawRegion(left, bottom, left + size, bottom + size, s0, t0, s0 + cellS, t0 + cellT);
			}
		}
	}
}
