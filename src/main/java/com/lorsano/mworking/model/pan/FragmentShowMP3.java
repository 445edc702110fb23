/*
 * Plays one local audio file with a play/pause button, a seek bar and labels for elapsed and total
 * time. onCreateView inflates and binds the layout, then initMedia prepares a MediaPlayer
 * synchronously, sizes the seek bar in milliseconds and starts playback. While playing,
 * changeStatusRunnable runs on mHandler once a second and copies the player position into the bar
 * and label. start and stop add or remove that loop together with resuming or pausing the player.
 * onDestroyView ends the loop before releasing the player.
 */
package com.lorsano.mworking.model.pan;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;

import java.io.File;
import java.util.Locale;

public class FragmentShowMP3 extends BaseFragment {

    @Bind(R.id.player_control_image_view)
    ImageView mPlayerControlImageView;
    @Bind(R.id.current_time_text_view)
    TextView mCurrentTimeTextView;
    @Bind(R.id.progress_seek_bar)
    SeekBar mProgressSeekBar;
    @Bind(R.id.total_time_text_view)
    TextView mTotalTimeTextView;

    /**
     * The path and display name travel in the arguments bundle under "path" and "musicName", and
     * onCreate reads them back.
     */
    public static FragmentShowMP3 newInstance(String url, String musicName) {
        Bundle bundle = new Bundle();
        FragmentShowMP3 fragment = new FragmentShowMP3();
        bundle.putString("path", url);
        bundle.putString("musicName", musicName);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Bind(R.id.name)
    TextView name;

    private String path = null;
    private String musicName = null;
    private MediaPlayer mMusicPlayer = null;
    Handler mHandler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString("path", null);
        musicName = getArguments().getString("musicName", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a path nothing is inflated, so initMedia and the player never run.
        if(path == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.ui_show_mp3, container, false);
        ButterKnife.bind(this, view);
        initMedia(new File(path));
        return view;
    }

    private void initMedia(File file){
        boolean faild = false;
        // An existing player is reused. reset returns it to the idle state that setDataSource
        // requires.
        if(mMusicPlayer == null) {
            mMusicPlayer = new MediaPlayer();
        }

        try {
            mMusicPlayer.reset();
            mMusicPlayer.setDataSource(file.getAbsolutePath());
            // prepare blocks until the file is ready, so the duration read below is valid.
            mMusicPlayer.prepare();
        } catch (Exception e) {
            faild = true;
            e.printStackTrace();
        }
        // On any failure, setup stops here: the file is deleted, a toast is shown, and the labels,
        // seek bar and playback stay untouched.
        if(faild) {
            fileCrashed();
            return;
        }
        name.setText(musicName);

        // The bar's range is the duration in milliseconds, so any progress value is directly a
        // seek position.
        mProgressSeekBar.setMax(mMusicPlayer.getDuration());
        mProgressSeekBar.setProgress(0);
        // Milliseconds are formatted as total minutes and seconds, e.g. 125000 ms reads as 02:05.
        mTotalTimeTextView.setText(formatTime(mMusicPlayer.getDuration()));
        mCurrentTimeTextView.setText("00:00");
        mProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The tick's own setProgress calls arrive with fromUser
                // false, which keeps each update from seeking the player onto itself.
                if (fromUser == true) {
                    setPlayTime(progress, true);
                }
            }
        });
        mProgressSeekBar.setEnabled(true);
        // A fully transparent color drawable makes the thumb invisible.
        mProgressSeekBar.setThumb(new ColorDrawable(0));
        start();
    }

    public int getCurrentTime() {
        int time;
        // Any exception from the player becomes position 0 instead of ending the tick loop.
        try {
            time = mMusicPlayer.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
            time = 0;
        }
        return time;
    }

    /**
     * When btn is true, this is a user seek: the player jumps first, then the bar and label
     * follow. When it is false, the method only mirrors a position already read from the player.
     */
    public void setPlayTime(int pos, boolean btn) {
        if (btn) {
            mMusicPlayer.seekTo(pos);
        }
        mProgressSeekBar.setProgress(pos);
        mCurrentTimeTextView.setText(formatTime(pos));
    }

    private static String formatTime(int ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, (ms / 1000) % 60);
    }

    @OnClick(R.id.player_control_image_view)
    void onControlClicked() {
        boolean playing = mMusicPlayer.isPlaying();
        statusChange(playing);
    }

    public void statusChange(boolean playing) {
        if (playing) {
            stop();
        } else {
            start();
        }
    }

    void start() {
        // The handler is created lazily on the thread of the first start or stop call, and the
        // same one is reused afterwards.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Posting the tick right away updates the display at once. The tick then reschedules
        // itself.
        mHandler.post(changeStatusRunnable);
        startPlay();
    }

    void stop() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Removing the pending tick ends the loop. pause keeps the position, so a later start
        // resumes from there.
        mHandler.removeCallbacks(changeStatusRunnable);
        stopPlay();
    }

    public void startPlay() {
        if (null != mMusicPlayer && !mMusicPlayer.isPlaying()) {
            // The icon shows the action the button performs next: stop while playing, start while
            // paused.
            mPlayerControlImageView.setImageResource(R.drawable.button_media_stop);
            mMusicPlayer.start();
        }
    }

    public void stopPlay() {
        if (null != mMusicPlayer && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
            mPlayerControlImageView.setImageResource(R.drawable.button_media_start);
        }
    }

    public boolean isPlaying() {
        return mMusicPlayer.isPlaying();
    }

    private Runnable changeStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick updates the UI without seeking and queues itself 1000 ms later, so the
            // loop runs until stop removes it.
            setPlayTime(getCurrentTime(), false);
            mHandler.postDelayed(changeStatusRunnable, 1000);
        }
    };
    public void fileCrashed() {
        File file = new File(path);
        if(file.exists()) {
            file.delete();
        }
        showToast(getString(R.string.file_open_exception), 2);
    }
    @Override
    public void onDestroyView() {
        // Stopping first removes the tick, so it cannot query the player after release.
        stop();
        if(mMusicPlayer != null) {
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
