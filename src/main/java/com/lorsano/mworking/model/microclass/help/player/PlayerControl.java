package com.lorsano.mworking.model.microclass.help.player;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.lorsano.mworking.R;
import com.lorsano.mworking.model.microclass.VideoClicpM;
import com.lorsano.mworking.model.pan.Show;

import library.util.FileUtil1;

/**
 * Plays the video of the clip screen in its video_layout: a cover image until playback starts,
 * then a VideoView. A tap on the cover asks the screen to play (message 1003 with arg1 1 to its
 * handler); a tap on the playing video opens it full screen in {@link Show} under request 1002,
 * whose return the screen reports through {@link #joinOnResult()}.
 */
public class PlayerControl {

    /** Message the screen's handler turns into startPlayer / startRePlayer. */
    private static final int MSG_PLAY = 1003;
    /** Request code of the full-screen player. */
    private static final int REQUEST_FULL_SCREEN = 1002;
    /** Stopped longer than this, playback starts over instead of resuming. */
    private static final long EXIT_TIME = 10 * 60 * 1000;

    private final VideoClicpM mActivity;
    private final Handler mHandler;
    private final VideoView mVideoView;
    private final ImageView mCoverView;

    /** The video in the view; null while only the cover shows. */
    private String mPath;
    /** Where playback resumes, in ms. */
    private int mPosition;
    /** When joinOnStop last ran; 0 when playing. */
    private long mStopTime;
    private boolean mToggleFullScreen;
    private boolean mLooping;

    public PlayerControl(VideoClicpM activity, Handler handler) {
        mActivity = activity;
        mHandler = handler;
        mVideoView = (VideoView) activity.findViewById(R.id.video_view);
        mCoverView = (ImageView) activity.findViewById(R.id.video_cover);
        mVideoView.setOnPreparedListener(mp -> mp.setLooping(mLooping));
        activity.findViewById(R.id.video_layout).setOnClickListener(v -> {
            if (isVideoView()) {
                toggleFullScreen();
            } else {
                mHandler.obtainMessage(MSG_PLAY, 1, 0).sendToTarget();
            }
        });
    }

    /**
     * Shows the cover at coverUrl; looping makes the video start over at its end.
     */
    public void initLoad(String coverUrl, boolean looping) {
        mLooping = looping;
        Glide.with(mActivity).load(coverUrl).into(mCoverView);
        mCoverView.setVisibility(View.VISIBLE);
    }

    /** Plays path from its start. */
    public void startPlayer(String path) {
        mPath = path;
        mPosition = 0;
        play();
    }

    /** Plays path from where it stopped, or from its start when it is a new video. */
    public void startRePlayer(String path) {
        if (!path.equals(mPath)) {
            mPath = path;
            mPosition = 0;
        }
        play();
    }

    private void play() {
        mStopTime = 0;
        mCoverView.setVisibility(View.GONE);
        mVideoView.setVideoPath(mPath);
        mVideoView.seekTo(mPosition);
        mVideoView.start();
    }

    /** Whether a video (rather than only the cover) is in the view. */
    public boolean isVideoView() {
        return mPath != null;
    }

    /** True from opening the full-screen player until joinOnResult. */
    public boolean isToggleFullScreen() {
        return mToggleFullScreen;
    }

    private void toggleFullScreen() {
        pause();
        mToggleFullScreen = true;
        mActivity.startActivityForResult(Show.getTypeIntent(mActivity, FileUtil1.getFileExtension(mPath), mPath),
                REQUEST_FULL_SCREEN);
    }

    /** The full-screen player has closed. */
    public void joinOnResult() {
        mToggleFullScreen = false;
    }

    /** The screen is stopped: playback pauses and its position is kept. */
    public void joinOnStop() {
        if (isVideoView()) {
            pause();
            mStopTime = System.currentTimeMillis();
        }
    }

    private void pause() {
        mPosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    /**
     * Whether the player has been stopped for more than ten minutes; if so, the kept position is
     * dropped and the next play starts from the beginning.
     */
    public boolean judgeExitTime() {
        boolean expired = mStopTime != 0 && System.currentTimeMillis() - mStopTime > EXIT_TIME;
        if (expired) {
            mPosition = 0;
        }
        return expired;
    }

    /** Stops playback and shows the cover again. */
    public void destroy() {
        mVideoView.stopPlayback();
        mPath = null;
        mPosition = 0;
        mStopTime = 0;
        mCoverView.setVisibility(View.VISIBLE);
    }
}
