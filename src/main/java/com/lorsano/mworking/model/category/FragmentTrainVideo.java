/*
 * Plays one course video in a FullScreenVideoView once PresenterDown has downloaded it.
 * statusDownloadFinish gives the file path to the view and clears mPrepared. The prepared listener
 * sets the seek bar range, seeks to mStartPosition and lays the screen out for the current
 * orientation, without starting playback. The rotation button requests the other orientation. If
 * the activity keeps running, onConfigurationChanged swaps between the portrait layout (title and
 * fixed-height video) and the landscape layout (no title, full-height video). mStartPosition and
 * mPrepared together decide which position the saved state keeps. Playback errors pause the video
 * and report the file as broken to the presenter.
 */
package com.lorsano.mworking.model.category;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.view.VDown;

import java.io.File;

import library.widget.DownloadDialog;
import library.widget.FullScreenVideoView;

import mvp.model.bean.user.UserInfo;

/**
 * A course video: downloaded first (PresenterDown), then played with play / pause, a seek bar
 * and a button that turns the screen to landscape, where the video fills it and the title above
 * it is hidden. With sign set, the user's name is laid over the video.
 */
public class FragmentTrainVideo extends BaseFragment implements VDown {

    /**
     * Argument keys written by getFragment; KEY_POSITION is used only in the saved instance state.
     */
    private static final String KEY_RID = "rid";
    private static final String KEY_URL = "url";
    private static final String KEY_SUBJECT = "subject";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_POSITION = "position";

    private View mTopContainerLayout;
    /**
     * The view whose height is switched between the two layouts.
     */
    private View mVideoContainer;
    private FullScreenVideoView mVideoView;
    private ImageView mPlayButton;
    private SeekBar mSeekBar;
    private TextView mTimeText;
    private DownloadDialog mDownloadDialog;
    private PresenterDown mPresenter;
    private PresenterDown.OnStatusChangedListener mOnStatusChangedListener;
    /**
     * Where to go on, in ms, once the video is ready (kept over a restart of the screen).
     */
    private int mStartPosition;
    /**
     * True from the prepared callback until a new path is set. It decides whether
     * onSaveInstanceState saves the live position or mStartPosition.
     */
    private boolean mPrepared;
    /**
     * Ensures the download is started only once per fragment instance.
     */
    private boolean mDownloadStarted;
    private final Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms until stopPlay or onDestroyView removes it.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            showProgress();
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * sign decides whether the user's name is laid over the video.
     */
    public static FragmentTrainVideo getFragment(String rid, String url, String subject, boolean sign) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RID, rid);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_SUBJECT, subject);
        bundle.putBoolean(KEY_SIGN, sign);
        FragmentTrainVideo fragment = new FragmentTrainVideo();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnStatusChangedListener(PresenterDown.OnStatusChangedListener listener) {
        mOnStatusChangedListener = listener;
    }

    /**
     * The title part above the video; hidden (GONE) while the video is shown in landscape.
     */
    public View getmTopContainerLayout() {
        return mTopContainerLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_train_video, container, false);
        mTopContainerLayout = view.findViewById(R.id.top_container);
        mVideoContainer = view.findViewById(R.id.video_container);
        mVideoView = (FullScreenVideoView) view.findViewById(R.id.video_view);
        mPlayButton = (ImageView) view.findViewById(R.id.play_button);
        mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        mTimeText = (TextView) view.findViewById(R.id.time_text);
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.subject_text)).setText(arguments.getString(KEY_SUBJECT));
        if (arguments.getBoolean(KEY_SIGN)) {
            TextView watermark = (TextView) view.findViewById(R.id.watermark_text);
            // The name is read once, when the view is built. Without sign, the watermark keeps its
            // layout visibility.
            watermark.setText(UserInfo.getUserInfo().getName());
            watermark.setVisibility(View.VISIBLE);
        }
        if (savedInstanceState != null) {
            mStartPosition = savedInstanceState.getInt(KEY_POSITION);
        }

        // The video view exists from onCreateView on, so this listener has no null check, unlike
        // the audio player.
        mPlayButton.setOnClickListener(v -> {
            if (isPlaying()) {
                stopPlay();
            } else {
                startPlay();
            }
        });
        view.findViewById(R.id.rotation_button).setOnClickListener(v -> onRotationClicked());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress calls from showProgress would otherwise
                // seek on every tick.
                if (fromUser) {
                    mVideoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Runs after each setVideoPath. Playback is not started here; it waits for the play
        // button.
        mVideoView.setOnPreparedListener(mp -> {
            mPrepared = true;
            mSeekBar.setMax(mVideoView.getDuration());
            setPlayTime(mStartPosition, isVertical());
            showProgress();
        });
        mVideoView.setOnCompletionListener(mp -> {
            // Reset so the next prepare starts from the beginning instead of the old restored
            // position.
            mStartPosition = 0;
            stopPlay();
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            // Returning true marks the error as handled, so the view does not also fire the
            // completion listener.
            stopPlay();
            mPresenter.fileCrashed();
            return true;
        });

        mPresenter = new PresenterDown(mContext, arguments.getString(KEY_RID), arguments.getString(KEY_URL), 4);
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mVideoView != null) {
            // Before the video is prepared, the restored position is passed on unchanged. For
            // example, a position of 42000 restored and then saved again before prepare stays
            // 42000. If the view was never created, nothing is written and the restore reads 0.
            outState.putInt(KEY_POSITION, mPrepared ? getCurrentTime() : mStartPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the fragment leaves the foreground; button and listener are updated through
        // stopPlay.
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the updater first so no tick runs once the view is torn down.
        mHandler.removeCallbacks(mProgressUpdater);
        mPresenter.destroy();
        setProgressBar(false);
        super.onDestroyView();
    }

    /**
     * Turns the screen to landscape, or back to portrait.
     */
    public void onRotationClicked() {
        // If the activity handles the change itself, onConfigurationChanged relays it out. If it
        // is recreated instead, the saved position and the prepared listener do.
        mActivity.setRequestedOrientation(isVertical()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * For screens that keep running through a turn of the device.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isVertical reads the current configuration, which already reflects the new orientation.
        if (isVertical()) {
            showVerticalView();
        } else {
            showHorizontalView();
        }
    }

    private void showProgress() {
        int position = mVideoView.getCurrentPosition();
        mSeekBar.setProgress(position);
        mTimeText.setText(formatTime(position) + " / " + formatTime(mVideoView.getDuration()));
    }

    /**
     * ms as minutes:seconds, e.g. 125000 as 02:05.
     */
    static String formatTime(int ms) {
        // Negative values clamp to 0 and leftover ms are dropped. Minutes are not capped at 59:
        // 3725000 gives 62:05.
        int seconds = Math.max(ms, 0) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---------------------------------------------------------------- VDown

    /**
     * The download starts by itself the first time.
     */
    @Override
    public void statusNotDownLoad() {
        setProgressBar(false);
        if (!mDownloadStarted) {
            mDownloadStarted = true;
            mPresenter.startDownload();
        }
    }

    @Override
    public void statusDownloading() {
        setProgressBar(true);
    }

    @Override
    public void statusDownloadFinish(File file) {
        setProgressBar(false);
        // Cleared before the new path, so a save taken before prepare keeps mStartPosition.
        mPrepared = false;
        mVideoView.setVideoPath(file.getPath());
    }

    @Override
    public boolean isVertical() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public int getCurrentTime() {
        // The video view's own position, read without a prepared check.
        return mVideoView.getCurrentPosition();
    }

    @Override
    public void setProgressBar(boolean show) {
        if (show) {
            if (mDownloadDialog == null) {
                mDownloadDialog = new DownloadDialog(mContext);
            }
            mDownloadDialog.dialogInit(true);
            mDownloadDialog.dialogShow();
        } else if (mDownloadDialog != null) {
            mDownloadDialog.dialogDismiss();
        }
    }

    /**
     * Goes to time (ms) and lays the video out for the orientation.
     */
    @Override
    public void setPlayTime(int time, boolean vertical) {
        // The seek goes to the video view; the vertical flag only selects the layout.
        mVideoView.seekTo(time);
        if (vertical) {
            showVerticalView();
        } else {
            showHorizontalView();
        }
    }

    /**
     * The size of the file is not shown; the download dialog shows the progress.
     */
    @Override
    public void setFileSize(float size) {
    }

    @Override
    public void stopPlay() {
        mVideoView.pause();
        mHandler.removeCallbacks(mProgressUpdater);
        mPlayButton.setImageResource(R.drawable.ic_play);
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onStatusChanged(false);
        }
    }

    @Override
    public void startPlay() {
        mVideoView.start();
        mHandler.post(mProgressUpdater);
        mPlayButton.setImageResource(R.drawable.ic_pause);
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onStatusChanged(true);
        }
    }

    @Override
    public void setProgress(long current, long progress) {
        if (mDownloadDialog != null) {
            mDownloadDialog.dialogProgress(((float) current / (float) progress) * 100);
        }
    }

    @Override
    public boolean isPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    /**
     * Portrait: the title above a video of fixed height.
     */
    @Override
    public void showVerticalView() {
        mTopContainerLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();
        // Portrait height comes from the category_video_height dimension.
        params.height = getResources().getDimensionPixelSize(R.dimen.category_video_height);
        mVideoContainer.setLayoutParams(params);
    }

    /**
     * Landscape: the video fills the screen.
     */
    @Override
    public void showHorizontalView() {
        mTopContainerLayout.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mVideoContainer.getLayoutParams();
        // MATCH_PARENT lets the video take all the height its parent gives it.
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        mVideoContainer.setLayoutParams(params);
    }
}
