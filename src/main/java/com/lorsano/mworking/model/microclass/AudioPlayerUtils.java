/*
 * Plays one audio file from a path through a MediaPlayer: start sets the source, prepares
 * synchronously and plays, reporting any failure as false, while stop releases the player.
 */
package com.lorsano.mworking.model.microclass;

import android.media.MediaPlayer;
import android.util.Log;

public class AudioPlayerUtils {
	private String path;
	private MediaPlayer mPlayer;
	public AudioPlayerUtils(String path) {
		this.path = path;
		mPlayer = new MediaPlayer();
	}
	public boolean start() {
		try {
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
		} catch (Exception e) {
			Log.e("AudioPlayerUtils", "prepare() failed");
			return false;
		}
		return true;
	}
	/**
	 * Returns false once the player has already been released and nulled.
	 */
	public boolean stop() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
			return true;
		}
		return false;
	}
}
