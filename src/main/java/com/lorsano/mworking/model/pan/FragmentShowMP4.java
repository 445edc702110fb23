/*
 * Plays one local video in a FullScreenVideoView with a percent-based seek bar, an elapsed-time
 * label and a checkbox shown while the user has paused by tapping. When the "sign" argument is
 * set, a logo layout with the current user's name is also shown. onCreateView binds the layout,
 * and init wires the seek bar and calls playVideo, which installs the prepared, completion and
 * touch listeners. Once the video is prepared, a Timer thread sends VIDEOPLAY to mHandler every
 * second, and the handler refreshes the label and bar. onDestroyView nulls mHandler and cancels
 * the timer so no further ticks reach the views.
 */
package com.lorsano.mworking.model.pan;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import library.widget.FullScreenVideoView;

import mvp.model.bean.user.UserInfo;

public class FragmentShowMP4 extends BaseFragment {
    /**
     * The message code the timer sends and mHandler matches in order to refresh the progress
     * display.
     */
    private final static int VIDEOPLAY = 0;
    private String videoPath = null;
    private boolean sign = false;
    private Timer timer;
    @Bind(R.id.tongshiquan_video)
    FullScreenVideoView mVideo;
    @Bind(R.id.play_btn)
    CheckBox chkStartPlay;
    @Bind(R.id.sb_activity_music_player)
    SeekBar mSeekBar;
    @Bind(R.id.currentTime)
    TextView tvCurrentTime;
    @Bind(R.id.logo_layout)
    View logo_layout;
    @Bind(R.id.shuiyin_name)
    TextView shuiyin_name;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * The path and the watermark flag go into the arguments under "path" and "sign", and onCreate
     * reads them back.
     */
    public static FragmentShowMP4 newInstance(String path, boolean sign) {
        Bundle bundle = new Bundle();
        FragmentShowMP4 fragment = new FragmentShowMP4();
        bundle.putString("path", path);
        bundle.putBoolean("sign", sign);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoPath = getArguments().getString("path", null);
        sign = getArguments().getBoolean("sign", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no path nothing is inflated, and init never runs.
        if(videoPath == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.ui_show_mp4, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }
    @OnCheckedChanged(R.id.play_btn)
    public void click(CompoundButton buttonView, boolean isChecked) {
        // Checked means paused: checking pauses a playing video, and unchecking resumes a paused
        // one. The isPlaying checks make repeated calls do nothing extra.
        if (isChecked) {
            if (mVideo.isPlaying()) {
                mVideo.pause();
            }
        } else {
            if (!mVideo.isPlaying()) {
                mVideo.start();
            }
        }
    }

    private void init() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                if (fromUser == true) {
                    // Progress is a percentage of the duration. For example, progress 25 on a
                    // 200000 ms video seeks to 50000 ms. Multiplying before dividing keeps integer
                    // division from truncating the result to 0.
                    int pos = mVideo.getDuration() * progress / 100;
                    mVideo.seekTo(pos);
                }
            }
        });
        if(sign) {
            logo_layout.setVisibility(View.VISIBLE);
            shuiyin_name.setText(UserInfo.getUserInfo().getName());
        }
        mVideo.setVideoPath(videoPath);
        // The checkbox stays hidden until a tap pauses the video.
        chkStartPlay.setVisibility(View.GONE);
        tvCurrentTime.setVisibility(View.VISIBLE);
        mSeekBar.setEnabled(true);
        mSeekBar.setThumb(getResources().getDrawable(R.drawable.thumb_tong));
        playVideo();
        startPlay();
    }

    private void playVideo() {
        tvCurrentTime.setText("00:00");
        mSeekBar.setMax(100);
        mSeekBar.setProgress(0);
        mVideo.setVideoPath(videoPath);
        mVideo.requestFocus();
        mVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mVideo.setVideoWidth(mp.getVideoWidth());
                mVideo.setVideoHeight(mp.getVideoHeight());
                mVideo.start();

                // Cancelling an earlier timer keeps a second prepare from leaving two timers
                // ticking.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // mHandler is read once into a local, so a null set by onDestroyView
                        // between the check and the send cannot be dereferenced. Once it is null,
                        // ticks are dropped.
                        Handler handler = mHandler;
                        if (handler != null) {
                            handler.sendEmptyMessage(VIDEOPLAY);
                        }
                    }
                }, 0, 1000);
            }

        });

        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                tvCurrentTime.setText("00:00");
                // Checking marks the paused state. click then does nothing, because the video is
                // no longer playing.
                chkStartPlay.setChecked(true);
                mSeekBar.setProgress(0);
            }
        });
        mVideo.setOnTouchListener(mTouchListener);
    }

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press toggles playback. Pausing shows the checkbox checked. Otherwise the
                    // checkbox is unchecked, which resumes the video through click, but only if it
                    // was checked before.
                    if (mVideo.isPlaying()) {
                        mVideo.pause();
                        chkStartPlay.setVisibility(View.VISIBLE);
                        chkStartPlay.setChecked(true);
                    } else {
                        chkStartPlay.setChecked(false);
                        chkStartPlay.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
            // Returning true consumes every touch event, so the video view's own touch handling
            // does not run.
            return true;
        }
    };

    Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEOPLAY:
                    // mVideo is null after unbind, so a tick still queued when the view was
                    // destroyed does nothing.
                    if (mVideo == null) {
                        break;
                    }

                    if (mVideo.getCurrentPosition() > 0) {
                        tvCurrentTime.setText(formatTime(mVideo.getCurrentPosition()));

                        // For example, at 30000 ms of a 120000 ms video, progress is
                        // 30000*100/120000 = 25.
                        int progress = mVideo.getCurrentPosition() * 100 / mVideo.getDuration();
                        mSeekBar.setProgress(progress);
                        // Within the last 100 ms before the end, the display is reset to zero.
                        if (mVideo.getCurrentPosition() > mVideo.getDuration() - 100) {
                            tvCurrentTime.setText("00:00");
                            mSeekBar.setProgress(0);
                        }
                        // Buffering is reported in percent too, which matches the bar's maximum of
                        // 100.
                        mSeekBar.setSecondaryProgress(mVideo.getBufferPercentage());

                    } else {
                        tvCurrentTime.setText("00:00");
                        mSeekBar.setProgress(0);
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Called by init right after playVideo, this toggles the current play state.
     */
    private void startPlay() {
        if (mVideo.isPlaying()) {
            mVideo.pause();
        } else {
            mVideo.start();
        }
    }

    /**
     * Minutes are total minutes and are not wrapped at 60, so 3725000 ms reads as 62:05.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(long time) {
        return String.format("%02d:%02d", time / 60000, time / 1000 % 60);
    }
    @Override
    public void onDestroyView() {
        // Nulling the handler first makes any timer run already in progress skip sending. The
        // timer is then cancelled to stop further runs.
        mHandler = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
