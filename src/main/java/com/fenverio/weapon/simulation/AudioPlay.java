package com.fenverio.weapon.simulation;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time. A new sound replaces the one still playing, so stopAudio always
 * reaches what is heard.
 */
public class AudioPlay {

	static MediaPlayer mediaPlayer;

	public static void playAudio(Context context, int id) {
		stopAudio();
		mediaPlayer = MediaPlayer.create(context, id);
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	public static boolean IsAudioPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public static void stopAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
