package com.SelteRa.iFishingLite;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short sound effects through a SoundPool. Only the sounds that the screens play are loaded.
 */
public class SoundEngine
{
	SoundPool Pool;
	int[] SoundIds = new int[Common.Sounds.kNumSounds.ordinal()];
	
	public SoundEngine(Context context)
	{
		AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build();
		Pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(attributes).build();
		SoundIds[Common.Sounds.kSound_Click.ordinal()] = Pool.load(context, R.raw.click, 1);
		SoundIds[Common.Sounds.kSound_UnlockedLake.ordinal()] = Pool.load(context, R.raw.unlockedlake, 1);
	}
	
	/** Plays a sound given by its Common.Sounds ordinal. */
	public void playSound(int sound)
	{
		Pool.play(SoundIds[sound], 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
