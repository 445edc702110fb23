/*
 * Plays one course audio once it has been downloaded. It builds a PresenterDown for rid and url
 * and attaches itself as its VDown. The presenter then drives it: statusNotDownLoad starts the
 * download once, statusDownloading and setProgress show the download dialog and its percent, and
 * statusDownloadFinish prepares a MediaPlayer on the file and seeks to mStartPosition. While
 * playing, mProgressUpdater refreshes the seek bar and the time every 500 ms. The position
 * survives a restart through the saved state. onDestroyView stops the updater, destroys the
 * presenter, dismisses the dialog and releases the player.
 */
package com.lorsano.mworking.model.category;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.view.VDown;

import java.io.File;
import java.io.IOException;

import library.widget.DownloadDialog;

/**
 * A course audio: downloaded first (PresenterDown), then played with play / pause and a seek
 * bar.
 */
public class FragmentTrainMusic extends BaseFragment implements VDown {

    /**
     * Argument keys written by getFragment; KEY_POSITION is used only in the saved instance state.
     */
    private static final String KEY_RID = "rid";
    private static final String KEY_URL = "url";
    private static final String KEY_SUBJECT = "subject";
    private static final String KEY_POSITION = "position";

    private ImageView mPlayButton;
    private SeekBar mSeekBar;
    private TextView mTimeText;
    private DownloadDialog mDownloadDialog;
    /**
     * Null until statusDownloadFinish has prepared the file, again after a failed prepare, and
     * after onDestroyView. The play button and the seek bar do nothing while it is null.
     */
    private MediaPlayer mPlayer;
    private PresenterDown mPresenter;
    /**
     * Told true when playback starts and false when it pauses, including pauses from onPause and
     * from the end of the audio.
     */
    private PresenterDown.OnStatusChangedListener mOnStatusChangedListener;
    /**
     * Where to go on, in ms, once the audio is ready (kept over a restart of the screen).
     */
    private int mStartPosition;
    /**
     * Ensures the download is started only once per fragment instance. Later not-downloaded
     * statuses only hide the dialog.
     */
    private boolean mDownloadStarted;
    private final Handler mHandler = new Handler();
    /**
     * Reposts itself every 500 ms, so the loop runs until stopPlay or onDestroyView removes it
     * from mHandler.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            showProgress();
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * The values go into the arguments bundle, so onCreateView can read them again after the
     * fragment is recreated.
     */
    public static FragmentTrainMusic getFragment(String rid, String url, String subject) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RID, rid);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_SUBJECT, subject);
        FragmentTrainMusic fragment = new FragmentTrainMusic();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnStatusChangedListener(PresenterDown.OnStatusChangedListener listener) {
        mOnStatusChangedListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_train_music, container, false);
        mPlayButton = (ImageView) view.findViewById(R.id.play_button);
        mSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        mTimeText = (TextView) view.findViewById(R.id.time_text);
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.subject_text)).setText(arguments.getString(KEY_SUBJECT));
        // savedInstanceState is non-null only on recreation. The stored position comes from
        // getCurrentTime, so it is 0 if the player was not ready.
        if (savedInstanceState != null) {
            mStartPosition = savedInstanceState.getInt(KEY_POSITION);
        }
        mPlayButton.setOnClickListener(v -> {
            // Before the download has finished there is no player, so a click is ignored.
            if (mPlayer == null) {
                return;
            }
            if (isPlaying()) {
                stopPlay();
            } else {
                startPlay();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress calls made by showProgress. Without it,
                // every tick would seek the player back to the position it just reported.
                if (fromUser && mPlayer != null) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A new presenter is built on each view creation and destroyed in onDestroyView.
        mPresenter = new PresenterDown(mContext, arguments.getString(KEY_RID), arguments.getString(KEY_URL), 6);
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getCurrentTime gives 0 while mPlayer is null.
        outState.putInt(KEY_POSITION, getCurrentTime());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses when the fragment leaves the foreground; the button and the listener are updated
        // through stopPlay.
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public void onDestroyView() {
        // The updater is removed before the player is released and nulled; otherwise a pending
        // tick would call showProgress on a null mPlayer.
        mHandler.removeCallbacks(mProgressUpdater);
        mPresenter.destroy();
        setProgressBar(false);
        if (mPlayer != null) {
            mPlayer.release();
            // Clearing the field makes isPlaying and getCurrentTime report no player.
            mPlayer = null;
        }
        super.onDestroyView();
    }

    private void showProgress() {
        // Runs only once mPlayer exists, from setPlayTime or from the updater that startPlay
        // posts.
        int position = mPlayer.getCurrentPosition();
        mSeekBar.setProgress(position);
        // For example, 65000 ms into a 125000 ms audio shows "01:05 / 02:05".
        mTimeText.setText(FragmentTrainVideo.formatTime(position) + " / "
                + FragmentTrainVideo.formatTime(mPlayer.getDuration()));
    }

    // ---------------------------------------------------------------- VDown

    /**
     * The download starts by itself the first time.
     */
    @Override
    public void statusNotDownLoad() {
        setProgressBar(false);
        // Guarded by mDownloadStarted so the download is not restarted on repeated status calls.
        if (!mDownloadStarted) {
            mDownloadStarted = true;
            mPresenter.startDownload();
        }
    }

    @Override
    public void statusDownloading() {
        setProgressBar(true);
    }

    /**
     * Opens the file in the player, at the position kept from before.
     */
    @Override
    public void statusDownloadFinish(File file) {
        setProgressBar(false);
        // prepare() is the blocking form, so getDuration is valid right after it returns.
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(file.getPath());
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mPlayer.release();
            mPlayer = null;
            mPresenter.fileCrashed();
            return;
        }
        // At the end of the audio, stopPlay resets the button, stops the updater and informs the
        // listener.
        mPlayer.setOnCompletionListener(mp -> stopPlay());
        // Progress values are positions in ms, so the seek listener can pass them straight to
        // seekTo.
        mSeekBar.setMax(mPlayer.getDuration());
        setPlayTime(mStartPosition, isVertical());
    }

    @Override
    public boolean isVertical() {
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public int getCurrentTime() {
        // Gives 0 until the audio is ready.
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public void setProgressBar(boolean show) {
        if (show) {
            // The dialog is built once and reused, but dialogInit(true) runs before every show.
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
     * Goes to time (ms); the player looks the same in both orientations.
     */
    @Override
    public void setPlayTime(int time, boolean vertical) {
        mPlayer.seekTo(time);
        // Refreshes seek bar and time at once, so the position shows even before playback starts.
        showProgress();
    }

    /**
     * The size of the file is not shown; the download dialog shows the progress.
     */
    @Override
    public void setFileSize(float size) {
    }

    @Override
    public void stopPlay() {
        // pause rather than stop, so the next start resumes from the same position.
        mPlayer.pause();
        mHandler.removeCallbacks(mProgressUpdater);
        mPlayButton.setImageResource(R.drawable.ic_play);
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onStatusChanged(false);
        }
    }

    @Override
    public void startPlay() {
        mPlayer.start();
        mHandler.post(mProgressUpdater);
        mPlayButton.setImageResource(R.drawable.ic_pause);
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onStatusChanged(true);
        }
    }

    @Override
    public void setProgress(long current, long progress) {
        if (mDownloadDialog != null) {
            // Percent of current over progress; for example, 300 of 1200 gives 25.
            mDownloadDialog.dialogProgress(((float) current / (float) progress) * 100);
        }
    }

    @Override
    public boolean isPlaying() {
        // False while no player exists, which lets onPause and the play button run before the
        // download ends.
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * The player has one layout for both orientations.
     */
    @Override
    public void showVerticalView() {
    }

    @Override
    public void showHorizontalView() {
    }
}
