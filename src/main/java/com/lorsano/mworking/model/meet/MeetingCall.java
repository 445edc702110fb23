/*
 * Runs the incoming meeting call screen: it rings and vibrates on arrival, loads the meeting
 * details for the mid intent extra, and lets the user decline or answer. Answering joins a Zoom
 * meeting through ZoomWrapper using the zoom id from those details, then registers
 * meetingServiceListener, which reports joining or leaving to the server through EnterMeetingU and
 * LeaveMeetingU. The needUnregister flag links onClick and onPause. After a successful join it
 * stays false so the listener survives while this activity is paused, and onDestroy unregisters
 * the listener in every case.
 */
package com.lorsano.mworking.model.meet;

import android.app.Application;
import android.app.Service;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.zoom.ZoomWrapper;
import com.facebook.drawee.view.SimpleDraweeView;

import mvp.model.bean.category.MeetingDetails;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.meet.DetailMeetingU;
import mvp.usecase.domain.meet.EnterMeetingU;
import mvp.usecase.domain.meet.LeaveMeetingU;
import mvp.usecase.net.BSubscriber3;

import us.zoom.sdk.MeetingServiceListener;

public class MeetingCall extends BaseActivity {
    @Bind(R.id.meet_name)
    TextView meetName;
    @Bind(R.id.head_image_view)
    SimpleDraweeView headImageView;
    @Bind(R.id.user)
    TextView user;
    @Bind(R.id.dpt)
    TextView dpt;

    private Vibrator vibrator;
    private MediaPlayer mediaPlayer;
    private String mid;
    private String zoomid;
    /**
     * When true, onPause removes the Zoom listener. Only a successful join sets it to false.
     */
    private boolean needUnregister = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_meet_call);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        mediaPlayer = MediaPlayer.create(this, R.raw.outgoing);
        // Looping keeps the ringtone repeating until onStop releases the player.
        mediaPlayer.setLooping(true);
        mid = getIntent().getStringExtra("mid");
        // zoomid stays null until this detail request succeeds. Answering before then is refused
        // with a toast.
        new DetailMeetingU(mid).execute(new BaseSubscriber<MeetingDetails>(mContext) {
            @Override
            public void onResponseSuccess(MeetingDetails data) {
                meetName.setText(data.getName());
                headImageView.setImageURI(Uri.parse(data.getImgurl()));
                user.setText(data.getCreator());
                dpt.setText(data.getDptstr());
                zoomid = data.getZoom_id();
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
            }
        });

        // The pattern alternates off and on times in milliseconds, starting with a 200 ms wait. A
        // repeat index of 0 restarts from the first entry, so the vibration continues until onStop
        // cancels it.
        vibrator.vibrate(new long[]{200, 2000, 2000, 200, 200, 200}, 0);
        try {
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        // Any way of leaving the screen stops the ring and the vibration. The player is released,
        // not paused, and nothing in this class starts it again.
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * A static entry point that initialises the Zoom SDK with the application, independent of any
     * call screen.
     */
    public static void zoomInit(Application application){
        ZoomWrapper.init(application);
    }


    private MeetingServiceListener meetingServiceListener=new MeetingServiceListener() {
        @Override
        public void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
            // Every meeting event first saves mid through SPHelper, before the event type is
            // checked.
            SPHelper.setMid(mid);
            if (meetingEvent == 2) {
                //加入
                new EnterMeetingU(mid).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {

                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }
                });


            }else if(meetingEvent == 0){

                //离开
                Log.e("LeaveMeetingU"," =call=> "+mid);
                // The activity finishes only after the leave request succeeds.
                new LeaveMeetingU(mid).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        finish();
                    }
                });
            }
        }
    };

    @OnClick({R.id.off, R.id.on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.off:
                // Keeps the flag true so that onPause, which runs during finish, removes the
                // listener.
                needUnregister = true;
                finish();
                break;
            case R.id.on:
                // The details have not arrived or failed to load, so there is no Zoom id to join,
                // and the user is asked to retry.
                if (zoomid == null) {
                    showToast("会议接听失败，请重试",2);
                    break;
                }
                showProgressDialog();
                int result= ZoomWrapper.joinMeeting(mContext,zoomid, UserInfo.getUserInfo().getName());
                // A result of 0 means the join was accepted. Only then is the listener registered,
                // and setting needUnregister to false stops onPause from removing it.
                if (result==0){
                    needUnregister = false;
                    ZoomWrapper.registerMeetingServiceListener(meetingServiceListener);
                }else{
                    needUnregister = true;
                    showToast("会议接听失败，请重试",2);
                    hideProgressDialog();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // This is skipped after a successful join so the listener keeps receiving meeting events
        // while this activity is paused.
        if (needUnregister){
            ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed here whatever needUnregister says, so it is unregistered when
        // the activity is destroyed.
        ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        super.onDestroy();
    }
}
