/*
 * Keeps one static SoundPool with three clips under keys 0 (applause), 1 and 2, loaded by
 * initSounds, which must run before play or soundPoolRelease. Volume is the music stream's level
 * as a fraction of its maximum, read once at init. play stays silent until the pool reports a
 * finished load.
 */
package com.misatix.kidslearning;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.misatix.kidslearning.free.R;

import java.util.HashMap;

public class SoundResource {

	private static SoundPool soundPool;
	/**
	 * Becomes true when any clip finishes loading, not necessarily the one play is asked for.
	 */
	private static boolean loaded;
	private static HashMap<Integer, Integer> soundPoolMap;
	static float streamVolume;

	@SuppressWarnings("deprecation")
	public static void initSounds(Context context) {
		soundPool = new SoundPool(25, AudioManager.STREAM_MUSIC, 100);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {		
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
				loaded = true;
			}
		});
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// For example, level 6 of 15 gives 0.4 for both channels; later volume changes are not
		// picked up.
		streamVolume = actualVolume / maxVolume;
		soundPoolMap.put(0,soundPool.load(context,R.raw.applause,1));
		soundPoolMap.put(1,soundPool.load(context,R.raw.sound0,1));
		soundPoolMap.put(2,soundPool.load(context,R.raw.sound1, 1));
	}

	public static void play(int sound) {
		if (loaded) {
			soundPool.play(soundPoolMap.get(sound),streamVolume, streamVolume, 
					1, 0,1f);
		}
	}	
	public static void soundPoolRelease(){
		soundPool.release();
	}
}
