package com.lorsano.mworking.chat;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

import library.util.LogUtil;

/**
 * Plays a chat voice clip when its view is tapped; a second tap stops it. Only one clip plays at
 * a time: starting one stops the one playing, and {@link #isPlaying} and
 * {@link #currentPlayListener} tell others (a screen about to record) which one to stop.
 */
public class VoicePlayClickL implements View.OnClickListener {

    /** Whether a clip is playing. */
    public static boolean isPlaying;
    /** The listener whose clip is playing, while one is. */
    public static VoicePlayClickL currentPlayListener;

    private final String filePath;
    private MediaPlayer mediaPlayer;

    /**
     * @param filePath the voice file this listener plays
     */
    public VoicePlayClickL(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            boolean same = currentPlayListener == this;
            currentPlayListener.stopPlayVoice();
            if (same) {
                return;
            }
        }
        playVoice();
    }

    private void playVoice() {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            LogUtil.l("voice not playable: " + filePath);
            mediaPlayer.release();
            mediaPlayer = null;
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> stopPlayVoice());
        mediaPlayer.start();
        isPlaying = true;
        currentPlayListener = this;
    }

    /**
     * Stops this listener's clip.
     */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        currentPlayListener = null;
    }
}
