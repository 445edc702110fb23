/*
 * Shows a pull-to-refresh list of meetings that PresenterMeetingL loads, and lets the user either
 * reserve a free room or join a meeting already running. A tapped row is handled by its status: 0
 * asks the server to switch the room state and then opens MeetingLaunch, while 1 joins through
 * ZoomWrapper and registers meetingServiceListener. That listener then reports enter and leave to
 * the server, using the meeting id saved in SPHelper. The needUnregister flag is shared by the
 * click handler, the listener, the dial path and onPause, and it decides whether the listener
 * stays registered while the activity is paused. When the list is empty, a button in the empty
 * view checks the phone permission and places a call.
 */
package com.lorsano.mworking.model.meet;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.view.VBaseList;
import com.lorsano.mworking.zoom.ZoomWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.ToastUtil;
import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.Meeting;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.meet.EnterMeetingU;
import mvp.usecase.domain.meet.LeaveMeetingU;
import mvp.usecase.domain.meet.MeetRoomStateToogleU;
import mvp.usecase.net.BSubscriber3;

import us.zoom.sdk.MeetingServiceListener;

public class MeetingList extends BaseBackActionBar implements VBaseList<Meeting> {
    @Bind(R.id.none_result_view)
    LinearLayout mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    PresenterMeetingL mPresenter;
    MeetingAdapter adapter;
    @Bind(R.id.open_meet_button_text)
    TextView openMeetButtonText;

    //---------------------------------权限相关-----------------------------------------------------
    private static final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * When false, onPause keeps meetingServiceListener registered. It is cleared after a
     * successful join and before dialing. It is set back to true on event 0 and before
     * MeetingLaunch opens.
     */
    private boolean needUnregister = true;
    /**
     * Acts on two event codes only. Code 2 sends EnterMeetingU and code 0 sends LeaveMeetingU,
     * both for the id that the join path stored with SPHelper.setMid; other codes are ignored.
     */
    private MeetingServiceListener meetingServiceListener = new MeetingServiceListener() {
        @Override
        public void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
            if (meetingEvent == 2) {
                new EnterMeetingU(SPHelper.getMid()).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog closed here is the one shown by the join click, so it stays
                        // up until this request completes. It is closed before the base
                        // onCompleted runs.
                        hideProgressDialog();
                        super.onCompleted();
                    }
                });
            } else if (meetingEvent == 0) {
                // Turns unregistering in onPause back on, since the join path had switched it off.
                needUnregister = true;

                new LeaveMeetingU(SPHelper.getMid()).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                    }

                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_meeting_list);
        // Must run after setContentView so that the @Bind ids can be found in the layout.
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.meet_title));

        // Pull-down calls refresh and pull-up calls loadMore on the presenter. mPresenter is
        // created at the end of onCreate, before the user can pull.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });

        adapter = new MeetingAdapter(mContext);

        // Each row's view tag holds its adapter position, and a view without a tag is ignored. The
        // item's status_meet chooses the action: 0 reserves the room, 1 joins the running meeting,
        // and any other value shows a room-in-use toast.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null) {
                    int position = (int) view.getTag();
                    Meeting item = adapter.getItem(position);
                    if (item.getStatus_meet() == 0) {
                        // Sends the room id with state 1. needUnregister is reset and
                        // MeetingLaunch is opened only on success, with the current account as
                        // "creator" and the room id as "room_id".
                        MeetRoomStateToogleU roomStateToogleU = new MeetRoomStateToogleU(item.getRoom_id(), 1);
                        roomStateToogleU.execute(new BSubscriber3(mContext) {

                            @Override
                            public void onResponseSuccess() {

                                needUnregister = true;
                                Intent intent = new Intent(mContext, MeetingLaunch.class);
                                intent.putExtra("creator", UserInfo.getUserInfo().getAccount());
                                intent.putExtra("room_id", item.getRoom_id());
                                startActivity(intent);
                            }

                            @Override
                            public void onErrorCode(int code) {
                                // The base handling runs first. Then code 54403 and code 1 each
                                // get their own toast, and any other code gets a generic
                                // refresh-and-retry message.
                                super.onErrorCode(code);
                                if (code == 54403) {
                                    ToastUtil.s(mContext, "设置会议室状态失败。");
                                } else if (code == 1) {
                                    ToastUtil.s(mContext, "会议室已被占用。");
                                } else {
                                    ToastUtil.s(mContext, "未知错误，请刷新重试。");
                                }
                            }
                        });
                    } else if (item.getStatus_meet() == 1) {
                        if (item != null) {
                            // After a successful join the dialog stays up, and only the listener's
                            // server callback hides it. A nonzero result from joinMeeting hides it
                            // at once and shows a failure toast.
                            showProgressDialog();
                            int error = ZoomWrapper.joinMeeting(mContext, item.getZoom_id(), UserInfo.getUserInfo().getName());
                            if (error == 0) {
                                // The meeting id is saved before the listener is registered, so
                                // the enter and leave requests can read it back through
                                // SPHelper.getMid.
                                SPHelper.setMid(item.getMid());
                                needUnregister = false;
                                ZoomWrapper.registerMeetingServiceListener(meetingServiceListener);
                            } else {
                                showToast("加入会议失败，请重试", 2);
                                hideProgressDialog();
                            }

                        }
                    } else {
                        ToastUtil.s(mContext, "会议室正在使用中，请稍后。");
                    }
                }
            }
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.addItemDecoration(new VerticalDecoration(30));
        mContentListView.setAdapter(adapter);

        // attachView hands this activity to the presenter as its VBaseList, and the presenter
        // drives the list and refresh state through the methods below.
        mPresenter = new PresenterMeetingL(mContext);
        mPresenter.attachView(this);
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
        openMeetButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermission();
            }
        });
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.GONE);
    }

    @Override
    public void disablePullUp() {
        // REFRESH mode allows pull-down only. enablePullUp switches to BOTH, which also allows
        // pull-up loading.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        // The progress bar is shown and a refresh starts as if the user had pulled, which reaches
        // onRefreshBegin and so mPresenter.refresh. refreshComplete hides the bar again.
        showProgressBar();
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        mPtrClassicFrameLayout.refreshComplete();
        hideProgressBar();
    }

    @Override
    public void setData(List<Meeting> data) {
        // Replaces the adapter's whole list, while addData appends to it. Every accessor below
        // goes to the adapter, so the indexes are adapter positions.
        adapter.setList(data);
    }

    @Override
    public void addData(List<Meeting> data) {
        adapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return adapter.getItemCount();
    }

    @Override
    public void setItem(int index, Meeting meeting) {
        adapter.setItem(index, meeting);
    }

    @Override
    public Meeting getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void removeItem(int position) {
        adapter.remove(position);
    }

    @Override
    protected void onPause() {
        // Skipped while needUnregister is false, so the listener keeps receiving meeting events
        // while the activity is paused after a join or a dial.
        if (needUnregister)
            ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters no matter what the flag holds, which ends all meeting callbacks for this
        // activity.
        ZoomWrapper.unRegisterMeetingServiceListener(meetingServiceListener);
        super.onDestroy();
    }

    /**
     * On API 23 and above, a CALL_PHONE permission that is not granted is requested, and the
     * method returns; the system later calls onRequestPermissionsResult. When nothing is missing,
     * or on older versions, the handler is called directly with empty arrays, so both paths share
     * the same dial logic.
     */
    private void checkPermission() {
        List<String> permissionsList = new ArrayList<String>();

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(android.Manifest.permission.CALL_PHONE);

            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_PHONE_PERMISSIONS);
                return;
            }
        }
        onRequestPermissionsResult(REQUEST_PHONE_PERMISSIONS, new String[0], new int[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS: {
                // The map is seeded with CALL_PHONE as granted, so the direct call with empty
                // arrays counts as granted, while a real answer overwrites the entry. Example:
                // permissions {CALL_PHONE} with grantResults {PERMISSION_DENIED} shows the denial
                // toast, while empty arrays go on to dial.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(android.Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.s(mContext, "无法拨打电话，因为权限被拒绝。");
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The permission is checked again before ACTION_CALL, which needs it actually
                    // held. needUnregister is cleared so that onPause keeps the meeting listener
                    // during the call.
                    if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        intent.setData(Uri.parse("tel:4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        needUnregister = false;
                        startActivity(intent);
                    }
                }

            }

            break;
            default:
                // Any other request code is passed to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
