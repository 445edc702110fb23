/*
 * Voice message player. setData records a remote url and derives a local cache path; a click then
 * plays or stops the cached file, or downloads it first. MediaPlayer plays the sound while a frame
 * animation shows progress. The player is released on detach and recreated on attach, and setFile
 * prepares it again before every start.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsano.mworking.R;

import cz.msebera.android.httpclient.Header;

import java.io.File;

import library.other.MD5Util;
import library.util.FileUtil2;

import mvp.usecase.net.HttpClientRes;

public class VoiceImageView extends RelativeLayout {

    private String mUrl;
    private String mFilePath;
    private int mDuration;
    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private TextView mVoiceTextView;
    private AnimationDrawable mVoiceAnimator;
    private ImageView mVoiceAnimImageView;

    public VoiceImageView(Context context) {
        super(context);
        init(context);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        mContext = ctx;
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wg_voiceimage, this);
        mVoiceAnimImageView = (ImageView) findViewById(R.id.voiceAnimImageView);
        mVoiceTextView = (TextView) findViewById(R.id.lengthTextView);
        // The click handler needs mFilePath from setData or setFile. If the file exists it toggles
        // on isPlaying; otherwise it downloads the file and plays it on success.
        setOnClickListener(v -> {
            File file = new File(mFilePath);
            if (file.exists()) {
                if (mMediaPlayer.isPlaying()) {
                    stopPlaying();
                } else {
                    startPlaying();
                }
            } else {
                download(mUrl, mFilePath);
            }
        });
        mMediaPlayer = new MediaPlayer();
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Resets the player and prepares it synchronously on the file, then shows the length in whole
     * seconds: 3500 ms becomes 3 and the label 3''. An unreadable file throws to the caller.
     */
    public void setFile(String file) throws Exception {
        mFilePath = file;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(mFilePath);
        mMediaPlayer.prepare();
        mVoiceTextView.setText(mMediaPlayer.getDuration() / 1000 + "''");
        mDuration = mMediaPlayer.getDuration() / 1000;
    }

    public void setData(String url, int duration) {
        mUrl = url;
        mVoiceTextView.setText(duration + "''");
        mDuration = duration;
        // The suffix keeps the url's extension from its last dot, so a url ending in a.mp3 gives
        // .mp3. The cache name is the url's MD5Util digest plus that suffix.
        String postfix = mUrl.substring(url.lastIndexOf('.'), url.length());
        mFilePath = FileUtil2.getVoiceCacheDir(mContext) + File.separator + MD5Util.getMD5String(url) + postfix;
        File file = new File(mFilePath);
        // A cached file is prepared now, so its real length replaces the passed duration. If it
        // can't be prepared it is deleted, and a later click downloads it again.
        if (file.exists()) {
            try {
                setFile(mFilePath);
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
            }
        }
    }

    protected void download(String url, String fileName) {

        HttpClientRes.doDownloadTrainingFile(mContext, url, fileName, new HttpClientRes.DownloadListener() {

            @Override
            public void onProgress(long bytesWritten, long totalSize) {

            }

            @Override
            public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final File
                    responseString) {
                // On failure a toast is shown and the playback animation is reset.
                Toast.makeText(mContext, R.string.error_service, Toast.LENGTH_SHORT).show();
                stopPlaying();
            }

            @Override
            public void onSuccess(final int statusCode, final Header[] headers, final File file) {
                // Plays from mFilePath, the same path the download was written to.
                startPlaying();
            }
        });
    }

    /**
     * The animation starts before the file check. Each start runs setFile again, because a stopped
     * player can't start again without being prepared, so playback always begins from the start.
     */
    protected void startPlaying() {
        mVoiceAnimImageView.setImageResource(R.anim.voice_from_icon);
        mVoiceAnimator = (AnimationDrawable) mVoiceAnimImageView.getDrawable();
        mVoiceAnimator.start();
        File file = new File(mFilePath);
        if (file.exists()) {
            try {
                setFile(mFilePath);
                mMediaPlayer.start();
                mMediaPlayer.setOnCompletionListener(mp -> stopPlaying());
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                stopPlaying();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching releases and nulls the player, so a view that is attached again needs a new
        // one.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping comes before release, since a released player can't be queried; stopPlaying
        // itself skips a null player.
        stopPlaying();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    private void stopPlaying() {
        if (null != mVoiceAnimator) {
            mVoiceAnimator.stop();
        }
        mVoiceAnimImageView.setImageResource(R.drawable.chatfrom_voice_playing);
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }
}
