package com.SelteRa.iFishingLite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLUtils;

/**
 * A bitmap in a GL texture. It shows at half its pixel size, so an image made at twice the size
 * it takes on the 320 x 480 screen stays sharp. The bitmap is padded to powers of two, as
 * OpenGL ES 1.0 asks.
 */
public class Texture2D
{
	static final FloatBuffer Vertices = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	static final FloatBuffer Coords = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	
	public int _name;
	public int _width;
	public int _height;
	float MaxS;
	float MaxT;
	
	public Texture2D(Bitmap bitmap)
	{
		_width = bitmap.getWidth();
		_height = bitmap.getHeight();
		int w = 1;
		int h = 1;
		while (w < _width)
		{
			w *= 2;
		}
		while (h < _height)
		{
			h *= 2;
		}
		MaxS = _width / (float) w;
		MaxT = _height / (float) h;
		Bitmap padded = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(padded).drawBitmap(bitmap, 0, 0, null);
		
		int[] names = new int[1];
		MyApp.Mygl.glGenTextures(1, names, 0);
		_name = names[0];
		MyApp.Mygl.glBindTexture(GL10.GL_TEXTURE_2D, _name);
		MyApp.Mygl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		MyApp.Mygl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, padded, 0);
		padded.recycle();
		bitmap.recycle();
	}
	
	/** Draws the texture centred on x, y. */
	public void drawAtPoint(float x, float y)
	{
		drawAtPointColor(x, y, 255, 255, 255, 255, 1.0f);
	}
	
	/** Draws the texture centred on x, y, tinted by r, g, b, a (0 to 255) and scaled. */
	public void drawAtPointColor(float x, float y, int r, int g, int b, int a, float scale)
	{
		float w = _width / 4.0f * scale;
		float h = _height / 4.0f * scale;
		MyApp.Mygl.glColor4f(r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
		drawRegion(x - w, y - h, x + w, y + h, 0, 0, MaxS, MaxT);
		MyApp.Mygl.glColor4f(1, 1, 1, 1);
	}
	
	/** Stretches the texture over the rectangle whose lower left corner is x, y. */
	public void drawInRect(float x, float y, float width, float height)
	{
		drawRegion(x, y, x + width, y + height, 0, 0, MaxS, MaxT);
	}
	
	/** Draws the part s0..s1, t0..t1 of the texture (t counted from the image's top) over the rectangle. */
	void drawRegion(float left, float bottom, float right, float top, float s0, float t0, float s1, float t1)
	{
		MyApp.Mygl.glBindTexture(GL10.GL_TEXTURE_2D, _name);
		Coords.clear();
		Coords.put(s0).put(t1).put(s1).put(t1).put(s0).put(t0).put(s1).put(t0).position(0);
		drawQuad(left, bottom, right, top);
	}
	
	static void drawQuad(float left, float bottom, float right, float top)
	{
		Vertices.clear();
		Vertices.put(left).put(bottom).put(right).put(bottom).put(left).put(top).put(right).put(top).position(0);
		MyApp.Mygl.glVertexPointer(2, GL10.GL_FLOAT, 0, Vertices);
		MyApp.Mygl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, Coords);
		MyApp.Mygl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
