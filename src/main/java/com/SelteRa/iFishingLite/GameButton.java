package com.SelteRa.iFishingLite;

/**
 * One button of the ButtonSystem: its top left corner in screen points (y down from the top),
 * its normal and highlighted texture slots, its id and its drawn scale.
 */
public class GameButton
{
	public int PositionX;
	public int PositionY;
	public int Texture;
	public int TextureHi;
	public int ButtonNumber;
	public boolean Visible;
	public float Scale;
}
