/*
 * Holds the player's moving object and the saved game state kept beside it. Move advances position
 * from velocity, then recomputes velocity from rotation and thrust. Draw renders the texture at
 * the position relative to the camera, rotated by Rotation.
 */
package com.SelteRa.iFishingLite;

public class Craft
{
	int Texture;
	float Positionx;
	float Positiony;
	float Velocityx;
	float Velocityy;
	float Radius;
	float Rotation;
	float RotationVelocity;
	float ThrustSpeed;
	float DesiredThrust;
	
	float Stat_TimeLeft;
	int ReturningFromAd;
	int FishAPhotoInProgress;
	float TotalWeight;
	int CurrentLake;
	int Cash;
	int CurrentLure;
	int[] LakeWinnings = new int[15];
	boolean[] LakeLocked = new boolean[15];
	boolean[] LakeTrophy1 = new boolean[15];
	boolean[] LakeTrophy2 = new boolean[15];
	boolean[] LakeTrophy3 = new boolean[15];	
	boolean[] LakeTrophy4 = new boolean[15];	
	float[] LiveWellFishWeight = new float[3];
	boolean[] LiveWellSlot = new boolean[3];
	float[] RecordFish = new float[5];
	int PlayedGuide;
	Common.FishType LiveWellFishType;
	int TournamentInProgress;
	
	Craft()
	{
		
	}
	
	void Draw()
	{
		MyApp.Mygl.glPushMatrix();
		
		// Screen offset from the camera, shifted 320 in x and −480 in y.
		float posx = Positionx - MyApp.CameraPositionX + 320;
		float posy = Positiony - MyApp.CameraPositionY - 480;
		
		// Translate before rotate, so the texture spins about its own origin and not the world
		// origin.
		MyApp.Mygl.glTranslatef(posx, posy, 0);
		MyApp.Mygl.glRotatef(Rotation, 0, 0, 1);
			
		MyApp._textures[Texture].drawAtPoint(0,0);
		
		// Pops the matrix pushed above, so other drawing keeps the caller's transform.
		MyApp.Mygl.glPopMatrix();
	}
	
	/**
	 * Sets ThrustSpeed directly. DesiredThrust is not touched here.
	 */
	void SetThrust(float thrust)
	{
		ThrustSpeed = thrust; 
	}
	
	void Move(float ticks)
	{
		// Make craft move.
		Positionx += Velocityx * ticks;
		// Uses the velocity from the previous call, so a thrust or rotation change moves the craft
		// only from the next tick.
		Positiony += Velocityy * ticks;
	
		// Calculate ship orientation based on rotation in degrees.
		float r = (float) ((Rotation/180.0f) * Math.PI);
		float orientationx = (float) Math.sin(r);
		float orientationy = (float) Math.cos(r);
	
		// Calculate new velocity.
		Velocityx = -orientationx * ThrustSpeed;
		// Rotation 0 gives velocity (0, ThrustSpeed). Rotation 90 gives sin 1, so velocity is
		// (−ThrustSpeed, 0).
		Velocityy = orientationy * ThrustSpeed;
	
		// Calculate rotation.
		Rotation += RotationVelocity * ticks;
	}
}
