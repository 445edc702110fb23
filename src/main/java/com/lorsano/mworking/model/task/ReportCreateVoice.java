/*
 * Runs a screen where the user records one spoken report by pressing and holding a button. A touch
 * listener on the speak layout starts the VoiceRecorder, and the recorder's handler counts down
 * from 60 seconds. recordComplete stops or discards the take on release, timeout or cancel. A kept
 * file is shown through setRecorded and stored as the single entry of the inherited mAppendList.
 * The wake lock, rotation animator, countdown value and timestamp tag are shared across these
 * steps, and all are set up in init, which onCreate calls only after the views are bound.
 */
package com.lorsano.mworking.model.task;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.chat.VoicePlayClickL;
import com.lorsano.mworking.widget.VoiceImageView;
import com.easemob.util.VoiceRecorder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import project.chat.util.CommonUtils;

/**
 * Extends ReportCreateBase, supplying the member list and location views it asks for, and adds
 * voice capture on top.
 */
public class ReportCreateVoice extends ReportCreateBase {

    @Bind(R.id.memberList)
    RecyclerView mMemberList;
    @Bind(R.id.locationLayout)
    LinearLayout mLocationLayout;
    @Bind(R.id.tipLayout)
    LinearLayout mTipLayout;
    @Bind(R.id.voiceImageView)
    VoiceImageView mVoiceImageView;
    @Bind(R.id.deleteImageView)
    SimpleDraweeView mDeleteImageView;
    @Bind(R.id.voiceLayout)
    RelativeLayout mVoiceLayout;
    @Bind(R.id.speakLayout)
    LinearLayout mSpeakLayout;

    @Bind(R.id.recording_container)
    RelativeLayout mRecordingContainer;
    @Bind(R.id.recordingImageView)
    ImageView mRecordingImageView;
    @Bind(R.id.remainTimeTextView)
    TextView mRemainTimeTextView;
    @Bind(R.id.recordingLayout)
    LinearLayout mRecordingLayout;
    @Bind(R.id.recordingFailText)
    TextView mRecordingFailText;

    /**
     * Screen-dim wake lock, held only while a recording is in progress so that the display stays
     * on during a long press.
     */
    private PowerManager.WakeLock wakeLock;
    private VoiceRecorder voiceRecorder;
    /**
     * Timestamp in yyyyMMddHHmmss form, set once in init, so every take on this screen is started
     * and named with the same tag.
     */
    private String tag;
    /**
     * Spins mRecordingImageView while recording; it is started on press and cancelled by
     * recordComplete or by the default touch branch.
     */
    ValueAnimator rotateAnim;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_create_voice);
        ButterKnife.bind(this);
        // Sets the generic voice title; init may replace it with a period-specific one.
        setActionbarTitle(R.string.report_create_title_voice);
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Periods 1, 2 and 3 pick a period-specific title; any other value keeps the generic title
        // set in onCreate.
        switch (mPeriod){
            case 1: setActionbarTitle(getString(R.string.report_ribao_voice)); break;
            case 2: setActionbarTitle(getString(R.string.report_zhoubao_voice)); break;
            case 3: setActionbarTitle(getString(R.string.report_yuebao_voice)); break;
        }
        tag = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        // recordHandler is a field initializer, so it already exists here; the recorder posts its
        // messages to it, and those messages drive the countdown.
        voiceRecorder = new VoiceRecorder(recordHandler);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        mSpeakLayout.setOnTouchListener(new PressToSpeakListen());
        // Starts in the empty state: tip shown, player hidden, attachment list cleared.
        setNoneRecord();

        // Rotates from 0 to -2880 degrees over 60000 ms with a linear interpolator: 2880 / 360 = 8
        // counterclockwise turns at a constant rate across the 60-second limit.
        rotateAnim = ObjectAnimator.ofFloat(mRecordingImageView, "rotation", 0f, -2880f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(60000);
    }

    protected RecyclerView getMemberList() {
        return mMemberList;
    }

    protected View getLocationLayout() {
        return mLocationLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns to the empty state; clearing mAppendList is what lets the next press start a new
     * recording.
     */
    private void setNoneRecord(){
        mAppendList.clear();
        mTipLayout.setVisibility(View.VISIBLE);
        mVoiceLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the player only when the file exists; if the path is missing, nothing changes. The
     * duration kept in mVoiceRecordTime comes from the image view after it loads the file, not
     * from the recordTime argument.
     */
    private void setRecorded(String voicePath, String voiceName, int recordTime){
        final File file = new File(voicePath);
        if(file.exists()){
            mTipLayout.setVisibility(View.GONE);
            mVoiceLayout.setVisibility(View.VISIBLE);
            try {
                // If the view cannot load the file, the screen falls back to the empty state and
                // no attachment is kept.
                mVoiceImageView.setFile(voicePath);
            } catch (Exception e) {
                e.printStackTrace();
                setNoneRecord();
                return;
            }
            mDeleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting removes the file from storage and returns to the empty state, so a
                    // new recording can be made.
                    file.delete();
                    setNoneRecord();
                }
            });

            mVoiceRecordTime = mVoiceImageView.getDuration();

            // Clearing before adding keeps at most one file in the list, which matches the
            // one-voice check in ACTION_DOWN.
            mAppendList.clear();
            mAppendList.add(file);
        }
    }

    /**
     * Shared end of a take, called on finger release, on countdown expiry, and with cancel=true
     * when the finger is released above the button. The UI and wake lock are reset first in every
     * case. The recorder is touched only while it is still recording, so a later call after the
     * take has ended does nothing to it.
     */
    private void recordComplete(boolean cancel){
        mSpeakLayout.setPressed(false);
        mRecordingContainer.setVisibility(View.INVISIBLE);
        rotateAnim.cancel();
        if (wakeLock.isHeld())
            wakeLock.release();
        if (voiceRecorder.isRecording()){
            if (cancel){
                voiceRecorder.discardRecording();
            }else{
                try {
                    int length = voiceRecorder.stopRecoding();
                    // A positive length keeps the file, -1011 shows the permission message, and
                    // zero or any other non-positive value is treated as too short, so no file is
                    // attached.
                    if(length > 0){
                        setRecorded(voiceRecorder.getVoiceFilePath(), voiceRecorder.getVoiceFileName(tag), length);
                    }else if(length == -1011){
                        showToast(R.string.Recording_without_permission, Toast.LENGTH_SHORT);
                    }else{
                        showToast(R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showToast(R.string.send_failure_please, Toast.LENGTH_SHORT);
                }

            }
        }
    }


    /**
     * Seconds left in the current take; reset to 60 on each press.
     */
    private double recordTime;

    Handler recordHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each recorder message takes 0.1 s off; starting from 60, about 600 messages bring it
            // to zero, and the take is then stopped and kept as if the finger were lifted.
            recordTime -= 0.1;
            mRemainTimeTextView.setText(String.format("%.1f",recordTime));
            if (recordTime <= 0)
                recordComplete(false);
        }
    };
    /**
     * Press-and-hold control: down starts a take, moving above the view shows a warning, up
     * finishes, and any other action aborts.
     */
    class PressToSpeakListen implements View.OnTouchListener {


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Refuses to start without external storage or when a take is already
                    // attached; returning false ends this gesture, so no move or up events follow.
                    if (!CommonUtils.isExitsSdcard()) {
                        showToast(R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT);
                        return false;
                    }
                    if (mAppendList.size()>0){
                        showToast(getString(R.string.report_only_one_voice),Toast.LENGTH_LONG);
                        return false;
                    }
                    try {
                        v.setPressed(true);
                        wakeLock.acquire();

                        // Stops voice playback left running by the chat player before recording
                        // begins.
                        if (VoicePlayClickL.isPlaying)
                            VoicePlayClickL.currentPlayListener.stopPlayVoice();
                        mRecordingContainer.setVisibility(View.VISIBLE);
                        mRecordingFailText.setVisibility(View.INVISIBLE);
                        mRecordingLayout.setVisibility(View.VISIBLE);
                        rotateAnim.start();
                        // The countdown resets to 60 on each press; the text shows one decimal,
                        // e.g. 60.0, then 59.9.
                        recordTime = 60;
                        mRemainTimeTextView.setText(String.format("%.1f",recordTime));
                        voiceRecorder.startRecording(null, tag,getApplicationContext());
                    } catch (Exception e) {
                        mRecordingFailText.setVisibility(View.VISIBLE);
                        mRecordingLayout.setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                        v.setPressed(false);
                        if (wakeLock.isHeld())
                            wakeLock.release();
                        if (voiceRecorder != null)
                            voiceRecorder.discardRecording();
                        mRecordingContainer.setVisibility(View.INVISIBLE);
                        showToast(R.string.recoding_fail, Toast.LENGTH_SHORT);
                        return false;
                    }

                    // Returning true claims the gesture, so the later move and up events reach
                    // this listener.
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // Finger moved above the button: show the release-to-cancel hint
                    if (event.getY() < 0) {
                        mRecordingFailText.setVisibility(View.VISIBLE);
                        mRecordingLayout.setVisibility(View.INVISIBLE);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    // Releasing above the view's top edge (negative y) discards the take;
                    // releasing on or below it keeps the take.
                    recordComplete(event.getY() < 0);
                    return true;
                // Other actions, such as a cancelled gesture, tear down the same way as a failed
                // start and discard the take.
                default:
                    v.setPressed(false);
                    rotateAnim.cancel();
                    if (wakeLock.isHeld())
                        wakeLock.release();
                    mRecordingContainer.setVisibility(View.INVISIBLE);
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    return false;
            }
        }
    }

}
