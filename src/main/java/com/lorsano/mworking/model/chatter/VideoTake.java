package com.lorsano.mworking.model.chatter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import library.util.FileUtil2;

/**
 * Records one video with the back camera into FileUtil2.getChatterVideoDir, at most the seconds
 * given as KEY_TIME (60 when missing). A tap on the record button starts, a second tap stops;
 * recording also stops at the limit. RESULT_OK means the file holds the new video.
 */
public class VideoTake extends BaseActivity implements SurfaceHolder.Callback {
    public static final String KEY_TIME = "time";
    private static final int REQUEST_PERMISSIONS = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Bind(R.id.surface_view)
    SurfaceView mSurfaceView;
    @Bind(R.id.time_text_view)
    TextView mTimeTextView;
    @Bind(R.id.record_text_view)
    TextView mRecordTextView;
    @Bind(R.id.cancel_text_view)
    TextView mCancelTextView;

    Camera mCamera;
    MediaRecorder mMediaRecorder;
    boolean mSurfaceReady;
    boolean mRecording;
    int mMaxSeconds;
    int mSeconds;
    String mPath;
    final Handler mHandler = new Handler();
    /** Counts the recorded seconds while recording. */
    final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            showTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_video_take);
        ButterKnife.bind(this);
        mMaxSeconds = getIntent().getIntExtra(KEY_TIME, 60);
        mPath = FileUtil2.getChatterVideoDir(mContext);
        showTime();
        mSurfaceView.getHolder().addCallback(this);
        mRecordTextView.setOnClickListener(v -> {
            if (mRecording) {
                stopRecording(true);
            } else {
                startRecording();
            }
        });
        mCancelTextView.setOnClickListener(v -> {
            if (mRecording) {
                stopRecording(false);
            }
            setResult(RESULT_CANCELED);
            finish();
        });
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (hasPermissions()) {
            openCamera();
        } else {
            failed();
        }
    }

    /** Elapsed and maximum time, e.g. "00:12 / 01:00". */
    private void showTime() {
        mTimeTextView.setText(getString(R.string.video_take_time, format(mSeconds), format(mMaxSeconds)));
    }

    private static String format(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private void failed() {
        showToast(R.string.video_take_failed, Toast.LENGTH_SHORT);
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Opens the back camera and shows its preview, once the surface exists and the permissions
     * are granted.
     */
    private void openCamera() {
        if (mCamera != null || !mSurfaceReady || !hasPermissions()) {
            return;
        }
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            failed();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startRecording() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setOutputFile(mPath);
            mMediaRecorder.setMaxDuration(mMaxSeconds * 1000);
            mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mMediaRecorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording(true);
                }
            });
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            failed();
            return;
        }
        mRecording = true;
        mSeconds = 0;
        showTime();
        mRecordTextView.setText(R.string.video_take_stop);
        mCancelTextView.setVisibility(View.GONE);
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Ends the recording. With keep the video is handed back (RESULT_OK) and the screen closes;
     * otherwise the file is removed. A recording too short to hold a frame is removed as well.
     */
    private void stopRecording(boolean keep) {
        mHandler.removeCallbacks(mTick);
        mRecording = false;
        boolean saved = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        releaseRecorder();
        if (keep && saved) {
            setResult(RESULT_OK);
            finish();
        } else {
            new File(mPath).delete();
            mSeconds = 0;
            showTime();
            mRecordTextView.setText(R.string.video_take_start);
            mCancelTextView.setVisibility(View.VISIBLE);
        }
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            mCamera.lock();
        }
    }

    @Override
    protected void onPause() {
        // A recording cut off by leaving the screen is not kept.
        if (mRecording) {
            stopRecording(false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        releaseCamera();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    // ---------------------------------------------------------------- SurfaceHolder.Callback

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }
}
