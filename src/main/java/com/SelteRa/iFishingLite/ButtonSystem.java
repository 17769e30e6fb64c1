/*
 * Keeps an ordered list of textured buttons, each found by its ButtonNumber, and handles
 * hit-testing, highlight animation and drawing for them. CheckHighlight sets SelectedButton from a
 * touch point. Update then grows the selected button's Scale and shrinks the others back, and Draw
 * picks the highlight texture for the selected one. All three share SelectedButton, so a frame
 * normally runs CheckHighlight, then Update, then Draw. Sizes come from the global texture table,
 * indexed by each button's Texture.
 */
package com.SelteRa.iFishingLite;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class ButtonSystem
{
	ArrayList<GameButton> ButtonList;
	ArrayList<GameButton> ButtonsToRemove;
	/**
	 * ButtonNumber of the highlighted button, or -1 when none is highlighted.
	 */
	public int SelectedButton;
	
	
	public ButtonSystem()
	{
		ButtonList = new ArrayList<GameButton>();
		ButtonsToRemove = new ArrayList<GameButton>();
		SelectedButton = -1;
	}
	
	public void AddItem(GameButton obj)
	{
		ButtonList.add(obj);
	}
	
	public int GetNumButtons()
	{
		return ButtonList.size();
	}

	
	public void RemoveAllButtons()
	{
		ButtonList.clear();
	}
	
	/**
	 * Buttons start visible at scale 1.0 and are appended, so later buttons win overlapping hit
	 * tests.
	 */
	public GameButton CreateButton(int texture, int highlight, int px, int py, int number)
	{
		GameButton gb = new GameButton();
		gb.PositionX = px;	
		gb.PositionY = py;
		gb.Texture = texture;
		gb.TextureHi = highlight;
		gb.ButtonNumber = number;
		gb.Visible = true;
		gb.Scale = 1.0f;
		AddItem(gb);
		
		return gb;
	}
	
	/**
	 * Returns the first button in list order with that number, so duplicates after it are
	 * unreachable, or null if none matches.
	 */
	public GameButton GetButton(int number)
	{
		GameButton gb;
		for (int i=0; i<ButtonList.size(); i++)
		{
			gb = ButtonList.get(i);
			if (gb.ButtonNumber == number)
			{
				return gb;
			}
		}
		return null;
	}

	public void Draw()
	{		
		GameButton gb;
		Texture2D tex;
		int x, y;
		MyApp.Mygl.glEnable(GL10.GL_BLEND);	
		MyApp.Mygl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		for (int i=0; i<ButtonList.size(); i++)
		{
			gb = ButtonList.get(i);
			if (gb.Visible == true)
			{
				tex = MyApp._textures[gb.Texture];
				// The hit box in CheckHighlight is half the texture size, so adding a quarter of
				// the texture width offsets by half the box. For example, a 128-wide texture at
				// PositionX 40 has box 40..104 and is drawn at x 72.
				x = gb.PositionX + tex._width / 4;
				// Flips the top-down button Y into the bottom-up GL space of a 480-high screen,
				// with the same quarter-height offset.
				y = 480 - 8 - gb.PositionY - tex._height / 4;
				if (SelectedButton == gb.ButtonNumber)
				{
					MyApp._textures[gb.TextureHi].drawAtPointColor(x, y, 255, 255, 255, 255, gb.Scale);
				}
				else
				{
					MyApp._textures[gb.Texture].drawAtPointColor(x, y, 255, 255, 255, 255, gb.Scale);
				}
			}
		}
	}
	
	
	public void CheckHighlight(int positionx, int positiony)
	{
		GameButton gb;
		// Reset first, so a touch outside every button clears the highlight.
		SelectedButton = -1;
		Texture2D tex;
		int w, h;
		for (int i=0; i<ButtonList.size(); i++)
		{
			gb = ButtonList.get(i);
			tex = MyApp._textures[gb.Texture];
			w = tex._width / 2;
			h = tex._height / 2;
			// Strict comparisons exclude the box edges. With no break, the last matching visible
			// button in the list wins.
			if (positionx > gb.PositionX && positionx < gb.PositionX + w &&
				positiony > gb.PositionY && positiony < gb.PositionY + h &&
				gb.Visible == true)
			{
				SelectedButton = gb.ButtonNumber;
			}
		}
	}
	
	public void Update(float dTime)
	{
		GameButton gb;
		for (int i=0; i<ButtonList.size(); i++)
		{
			gb = ButtonList.get(i);
			if (SelectedButton == gb.ButtonNumber)
			{
				// Grows at 2 per second, capped at 1.1, so 1.0 to 1.1 takes 0.05 s.
				gb.Scale += 2.0f * dTime;
				if (gb.Scale > 1.1f)
				{
					gb.Scale = 1.1f;
				}
			}
			else
			{
				if (gb.Scale > 1.0f)
				{
					// Shrinks at 0.5 per second, four times slower than growth, so 1.1 back to 1.0
					// takes 0.2 s.
					gb.Scale -= 0.5f * dTime;
					if (gb.Scale < 1.0f)
					{
						gb.Scale = 1.0f;
					}
				}
			}
		}
	}

}
