/*
 * Screen that collects a meeting title and member list, asks the server to open a meeting, then
 * starts it through ZoomWrapper. The adapter's item 0 is an invite placeholder and item 1 the
 * current user, so member loops start at 1 and the shown count subtracts one. A successful start
 * registers meetingServiceListener, which reports the Zoom meeting id to the server once and, on a
 * later event, leaves the meeting and closes the screen. needUnregister decides whether onPause
 * drops that listener, and mLaunched decides whether onDestroy sends a room state change.
 */
package com.lorsano.mworking.model.meet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.zoom.ZoomWrapper;

import java.util.ArrayList;
import java.util.List;

import library.util.LogUtil;
import library.util.ToastUtil;

import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.meet.ClearMeetingU;
import mvp.usecase.domain.meet.LeaveMeetingU;
import mvp.usecase.domain.meet.MeetRoomStateToogleU;
import mvp.usecase.domain.meet.NotifyMeetingU;
import mvp.usecase.domain.meet.OpenMeetingU;
import mvp.usecase.net.BSubscriber3;

import us.zoom.sdk.MeetingServiceListener;

public class MeetingLaunch extends BaseBackActionBar {

    /**
     * Set from the OpenMeetingU response and sent back by the notify, leave and clear requests.
     */
    String mid = "";

    String creator;

    MeetingAddMemberAdapter memberAdapter;

    /**
     * Starts true, is cleared once startMeeting returns 0, and is set back to true when the
     * contact picker opens.
     */
    private boolean needUnregister = true;

    /**
     * Request code matched in onActivityResult to pick up contacts chosen in
     * GroupPickContactsActivity.
     */
    public static final int REQUEST_INVITE = 8;

    @Bind(R.id.name)
    EditText name;

    @Bind(R.id.member_count)
    TextView memberCount;

    @Bind(R.id.member_list)
    RecyclerView mContentListView;

    @Bind(R.id.tomeet)
    Button tomeet;

    /**
     * Room id from the launching intent, 0 when absent; passed to OpenMeetingU, and to
     * MeetRoomStateToogleU in onDestroy when no meeting launched.
     */
    long room_id;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_meet_launch);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.home_faqihuiyi));
        creator = getIntent().getStringExtra("creator");
        room_id = getIntent().getLongExtra("room_id", 0);

        mContentListView.setLayoutManager(new GridLayoutManager(mContext, 5));
        memberAdapter = new MeetingAddMemberAdapter(mContext, new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
        // Tapping the first tile opens the contact picker with the usernames already listed,
        // skipping index 0 because the placeholder has only a nick set.
        memberAdapter.setmOnFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> l = new ArrayList<String>();
                for (int i = 1; i < memberAdapter.getItemCount(); i++) {
                    l.add(memberAdapter.getItem(i).getUsername());
                }
                Intent intent = GroupPickContactsActivity.getIntent(mContext, l);
                // Kept true so onPause unregisters the listener while the picker is shown.
                needUnregister = true;
                startActivityForResult(intent, REQUEST_INVITE);
            }
        });

        memberAdapter.setClearV(true);
        memberAdapter.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button's tag holds the member's id string, which getItemPosByAid maps
                // back to an adapter position.
                String eid = (String) v.getTag();
                int p = memberAdapter.getItemPosByAid(eid);
                LogUtil.l(p);
                memberAdapter.remove(p);
                // The count excludes the invite placeholder; for example placeholder, self and two
                // invitees give 4 items and show " 3".
                memberCount.setText(" " + (memberAdapter.getItemCount() - 1));
            }
        });

        mContentListView.setAdapter(memberAdapter);

        // Initial list is the placeholder at index 0 and the current user at index 1;
        // onActivityResult rebuilds the same two entries.
        List<User> list = new ArrayList<>();

        User meeting1 = new User();
        meeting1.setNick2(getString(R.string.invite));
        list.add(meeting1);

        User meeting = new User();
        meeting.setNick2(SPHelper.getUserAccount());
        meeting.setUsername2(SPHelper.getUserAccount());
        meeting.setEid(UserInfo.getUserInfo().getName());
        meeting.setShanchu(false);
        LogUtil.l(meeting.getUsername());
        // Any exception while reading the stored user detail leaves the avatar unset instead of
        // failing the screen.
        try {
            meeting.setAvatar(SPHelper.getUserDetail().getHeadimg());
        } catch (Exception e) {
        }
        list.add(meeting);
        memberAdapter.setList(list);
    }

    private MeetingServiceListener meetingServiceListener = new MeetingServiceListener() {
        @Override
        public void onMeetingEvent(int meetingEvent, int errorCode,
                                   int internalErrorCode) {
            // Only a zero errorCode triggers either branch; meetingEvent 2 selects the notify path
            // and 0 the leave path.
            if (meetingEvent == 2 && errorCode == 0) {
                LogUtil.l(ZoomWrapper.getMeetingId() + ", internalErrorCode" + internalErrorCode);

                // mLaunched makes the notify request run once even if this event repeats, and
                // tells onDestroy that a meeting started.
                if (!mLaunched) {
                    mLaunched = true;
                    new NotifyMeetingU(mid, "" +
                            ZoomWrapper.getMeetingId()).execute(new BSubscriber3(mContext) {
                        @Override public void onResponseSuccess() {

                        }

                        // The progress dialog shown in onClick stays up until this notify request
                        // finishes.
                        @Override public void onCompleted() {
                            MeetingLaunch.this.hideProgressDialog();
                            super.onCompleted();
                        }
                    });
                }

            } else if (meetingEvent == 0 && errorCode == 0) {
                // The screen closes only after the leave request succeeds.
                new LeaveMeetingU(mid).execute(new BSubscriber3(mContext) {
                    @Override public void onResponseSuccess() {
                        MeetingLaunch.this.finish();
                    }
                });
            }
        }
    };

    private boolean mLaunched;

    @Override protected void onDestroy() {
        // Unregistered here in every case, because onPause skips it while needUnregister is false.
        ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        if (!mLaunched) {
            // Runs only when no meeting was reported started, sending state 0 for room_id.
            MeetRoomStateToogleU roomStateToogleU = new MeetRoomStateToogleU(room_id, 0);
            roomStateToogleU.execute(new BSubscriber3(mContext) {
                @Override public void onResponseSuccess() {

                }
            });
        }
        super.onDestroy();
    }

    int count = 0;

    @OnClick(R.id.tomeet) public void onClick() {

        String title = name.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty title, a title of 20 or more
        // characters, then three or fewer items... no, fewer than three adapter items, meaning no
        // invitee besides the placeholder and the current user.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入会议标题", 1);

        } else if (title.length() >= 20) {
            showToast("会议标题字数超过20", 1);

        } else if (memberAdapter.getItemCount() <= 2) {
            showToast("请邀请至少1个人来参加会议吧", 1);

        } else {
            List<String> l = new ArrayList<>();
            // Collects usernames from index 1, so the current user is sent along with the
            // invitees.
            for (int i = 1; i < memberAdapter.getItemCount(); i++) {
                l.add(memberAdapter.getItem(i).getUsername());
            }
            String[] arr = new String[l.size()];
            arr = l.toArray(arr);
            showProgressDialog();
            OpenMeetingU openMU = new OpenMeetingU(title, arr, room_id);
            openMU.execute(new BaseSubscriber<OpenMeetingU.Response>(mContext) {
                @Override
                public void onResponseSuccess(OpenMeetingU.Response data) {
                    mid = data.getMid();

                    // Both Zoom credentials must be non-empty to start; otherwise the dialog
                    // closes and a toast is shown.
                    if (!TextUtils.isEmpty(data.getZoom_userid()) &&
                            !TextUtils.isEmpty(data.getZoom_usertoken())) {
                        int error = ZoomWrapper.startMeeting(mContext, data.getZoom_userid(),
                                data.getZoom_usertoken(), UserInfo.getUserInfo().getName());
                        // On 0 the dialog stays up until the listener's notify request completes.
                        if (error == 0) {

                            // 记录当前会议id
                            SPHelper.setMid(mid);
                            // onPause 时不注销，否则无法接收到连接会议回调
                            needUnregister = false;
                            ZoomWrapper.registerMeetingServiceListener(meetingServiceListener);

                        } else {
                            MeetingLaunch.this.hideProgressDialog();

                            // On a failed start, ClearMeetingU is sent for the mid just returned
                            // and its result is ignored.
                            ClearMeetingU clearMeetingU = new ClearMeetingU(mid);
                            clearMeetingU.execute(new BSubscriber3(mContext) {
                                @Override public void onResponseSuccess() {

                                }
                            });


                            // Codes 1, 2 and 3 get their own messages; 99 and any other code share
                            // the retry message.
                            if (error == 99) {
                                showToast("会议创建失败，请重试", 2);
                            } else if (error == 1) {
                                showToast("参数错误。", 2);
                            } else if (error == 2) {
                                showToast("非法的应用程序密钥。", 2);
                            } else if (error == 3) {
                                showToast("当前网络不可用。", 2);
                            } else {
                                showToast("会议创建失败，请重试", 2);
                            }

                            LogUtil.l(error);
                        }
                    } else {
                        MeetingLaunch.this.hideProgressDialog();
                        ToastUtil.s(mContext, "会议室正在使用中。");
                    }
                }

                // Both error paths hide the dialog before the base class handles the error.
                @Override public void onErrorCode(int code) {
                    MeetingLaunch.this.hideProgressDialog();
                    super.onErrorCode(code);
                }

                @Override public void onError(Throwable e) {
                    MeetingLaunch.this.hideProgressDialog();
                    super.onError(e);
                }
            });
        }
    }

    @Override protected void onPause() {
        // While needUnregister is false the listener stays registered across pauses, so meeting
        // callbacks still reach this screen.
        if (needUnregister) {
            ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        }
        super.onPause();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_INVITE && resultCode == Activity.RESULT_OK) {

            // The loop drops entries whose username equals SPHelper.getEid() and steps i back
            // after each removal, so the element shifted into slot i is checked too; for example
            // removing at i=2 moves old index 3 to 2, and i-- makes the next pass read it.
            ArrayList<User> list2 = data.getParcelableArrayListExtra("newmembers");

            String eid2 = SPHelper.getEid();
            for (int i = 0; i < list2.size(); i++) {
                User u = list2.get(i);
                if (u != null && u.getUsername().equals(eid2)) {
                    list2.remove(i);
                    i--;
                }
            }

            // The list is rebuilt from scratch, so the picker's result replaces earlier invitees
            // instead of adding to them.
            List<User> list = new ArrayList<>();
            User meeting1 = new User();
            meeting1.setNick2(getString(R.string.invite));
            list.add(meeting1);

            User meeting = new User();
            meeting.setNick2(SPHelper.getUserAccount());
            meeting.setUsername2(SPHelper.getUserAccount());
            meeting.setEid(UserInfo.getUserInfo().getName());
            meeting.setShanchu(false);
            try {
                meeting.setAvatar(SPHelper.getUserDetail().getHeadimg());
            } catch (Exception e) {
            }
            list.add(meeting);
            memberAdapter.setList(list);

            memberAdapter.addList(list2);

            // Same count rule as after a delete: item count minus the placeholder.
            memberCount.setText(" " + (memberAdapter.getItemCount() - 1));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
