/*
 * Shows one meeting's details and lets the user join it through Zoom or open its member list. The
 * meeting id comes from the launching intent, either inside a serialized Meeting or as a plain
 * "mid" string, matching the two getIntent helpers. Each onResume reloads the details through
 * DetailMeetingU, fills the bound views, and caches the result in datas, zoomid and imgurl.
 * onClick reads that cache, so both actions do nothing until a load has succeeded. Joining
 * registers a Zoom listener that reports entering and leaving to the server, and onDestroy
 * unregisters it.
 */
package com.lorsano.mworking.model.meet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.zoom.ZoomWrapper;

import java.io.Serializable;

import library.util.TimeUtil;

import mvp.model.bean.category.Meeting;
import mvp.model.bean.category.MeetingDetails;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.meet.DetailMeetingU;
import mvp.usecase.domain.meet.EnterMeetingU;
import mvp.usecase.domain.meet.LeaveMeetingU;
import mvp.usecase.net.BSubscriber3;

import us.zoom.sdk.MeetingServiceListener;

//会议详情
public class MeetingDetail extends BaseBackActionBar  {

    /**
     * Meeting id sent with the detail, enter and leave requests; set once in onCreate.
     */
    String mid;
    Meeting meeting;
    /**
     * Null until the first successful load; onClick checks it before acting.
     */
    MeetingDetails datas;

    String zoomid;
    String imgurl;
    /**
     * Holds the most recently registered listener so it can be removed before a new join and in
     * onDestroy; null until the first successful join call.
     */
    MeetingServiceListener meetingServiceListener;

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time_begin)
    TextView time_begin;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.end_layout)
    View end_layout;
    @Bind(R.id.time_end)
    TextView time_end;
    @Bind(R.id.person)
    TextView person;
    @Bind(R.id.dpt)
    TextView dpt;
    @Bind(R.id.memeber_count)
    TextView memeber_count;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.tomeet)
    Button tomeet;

    public static final int REQUEST_SUMMARY = 3;


    /**
     * Carries the whole Meeting; onCreate prefers this extra and takes mid from it.
     */
    public  static  Intent getIntent(Context c , Meeting meet){
        return  new Intent(c ,MeetingDetail.class)
                .putExtra("meeting" ,meet)  ;
    }

    /**
     * Carries only the id; onCreate reads it when no Meeting extra is present.
     */
    public  static  Intent getIntent(Context c , String mid){
        return  new Intent(c ,MeetingDetail.class)
                .putExtra("mid" ,mid)  ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_meeting_detail);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_meet_detail));

        meeting = (Meeting) getIntent().getSerializableExtra("meeting");
        // Example: an intent built with getIntent(c, "42") has no Meeting, so mid becomes "42".
        mid = meeting == null ? getIntent().getStringExtra("mid") : meeting.getMid();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means the status and end time are reloaded each time the screen
        // returns to the front, for example after the user leaves Zoom.
        updataData();
    }

    private void updataData() {
        new DetailMeetingU(mid).execute(new BaseSubscriber<MeetingDetails>(mContext) {
            @Override
            public void onResponseSuccess(MeetingDetails data) {
                datas = data;

                name.setText(datas.getName());

                person.setText(datas.getCreator());
                time_begin.setText(TimeUtil.meetyyyyMMddhhmm(datas.getTime_begin()));
                //没有结束时间  并且 会议进行中  提供 去会议按钮
                if (datas.getTime_end() <= 0 &&datas.getStatus_mt() == 1) {
                    tomeet.setVisibility(View.VISIBLE);
                } else {
                    line1.setVisibility(View.VISIBLE);
                    end_layout.setVisibility(View.VISIBLE);
                    time_end.setText(TimeUtil.meetyyyyMMddhhmm(datas.getTime_end()));
                    tomeet.setVisibility(View.GONE);
                }


                // The count is the size of the member list, so 5 members displays "5人".
                memeber_count.setText(data.getMemberList().size() +"人");

                // A status other than 1 or 2 leaves the state text as it was.
                if(datas.getStatus_mt() == 1){
                    state.setText(R.string.meet_state_doing);
                }else if(datas.getStatus_mt() == 2){
                    state.setText(R.string.meet_state_finish);
                }

                zoomid = datas.getZoom_id();
                imgurl = datas.getImgurl();
                name.setText(datas.getName());
                dpt.setText("(" + datas.getDptstr() + ")");
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
            }
        });
    }

    @OnClick({R.id.tomeet, R.id.member_layout})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tomeet:
                if(datas == null){break;}
                showProgressDialog();
                // A return of 0 means the join was started. The progress dialog then stays open
                // until an enter or leave report completes.
                int errorcode = ZoomWrapper.joinMeeting(mContext,zoomid,UserInfo.getUserInfo().getName());
                if(errorcode == 0){
                 //正在开启 zoom

                    SPHelper.setMid(mid);

                    // Only event codes 2 and 0 are acted on, and each reports to the server with
                    // mid; all other events are ignored. The listener of an earlier join is
                    // replaced, so each event is reported once.
                    ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
                    ZoomWrapper.registerMeetingServiceListener(meetingServiceListener = new MeetingServiceListener() {
                        @Override
                        public void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
                            // Code 2 is handled as entering and code 0 as leaving, as the inline
                            // comments note.
                            if(meetingEvent == 2) {
                                // 已进入会议
                                new EnterMeetingU(mid).execute(new BSubscriber3(mContext) {
                                    @Override
                                    public void onResponseSuccess() {

                                    }

                                    @Override
                                    public void onCompleted() {
                                        // Closes the progress dialog opened in onClick once the
                                        // enter report completes.
                                        MeetingDetail.this.hideProgressDialog();
                                        super.onCompleted();
                                    }
                                });

                            }else if(meetingEvent == 0){
                                // 已离开会议
                                new LeaveMeetingU(mid).execute(new BSubscriber3(mContext) {
                                    @Override
                                    public void onResponseSuccess() {

                                    }

                                    @Override
                                    public void onCompleted() {
                                        MeetingDetail.this.hideProgressDialog();
                                        super.onCompleted();
                                    }
                                });

                            }
                        }
                    });

                }else {
                    // On a non-zero code, no new listener is registered, so the one from any
                    // earlier join stays in place.
                    showToast("加入会议失败，请重试", 2);
                    hideProgressDialog();

                }
                break;
            case R.id.member_layout:
                if(datas == null){break;}
                // Passes the member list as Serializable, along with the creator and imgurl, to
                // the member list screen.
                startActivity(new Intent(mContext, MeetingMemberList.class)
                        .putExtra("member",(Serializable) datas.getMemberList())
                        .putExtra("creator",datas.getCreator())
                        .putExtra("imgurl",imgurl));
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the listener registered by this screen from calling back after the screen is gone;
        // the value is null if the user never joined.
        ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for REQUEST_SUMMARY with RESULT_OK is consumed here, and every other result
        // goes to the superclass.
        if (requestCode == REQUEST_SUMMARY && resultCode == Activity.RESULT_OK) {

        } else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
