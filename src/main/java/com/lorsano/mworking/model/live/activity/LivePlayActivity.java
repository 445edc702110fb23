/*
 * Runs the viewer screen for a live stream: it signs in to the live SDK when needed, loads the
 * room details from the backend, joins the room as a guest and renders the stream into the
 * AVRootView. onCreate chooses between login and initLiveData. Both paths end in getLivingInfo or
 * getCollectionInfo, whose success stores detailsBean and runs initUserData, then initData, and
 * joinRoom only when live_status is 1. After a successful join, a Timer posts USER_ALIVE through
 * the Handler every 10 seconds to refresh the online count and detect the end of the live. Chat
 * and room events arrive through the MessageEvent observer and are appended to mChatMsgData, the
 * list behind the chat view. detailsBean and rid stay null until loaded, and the message, share
 * and full-screen code all read them.
 */
package com.lorsano.mworking.model.live.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.lorsano.mworking.model.live.MessageEvent;
import com.lorsano.mworking.model.live.adapter.LiveChatMessageAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.TIMCallBack;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import library.other.OnButtonClick;
import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.ToastUtil;
import library.util.ToolsUtil;
import library.util.UriUtil;
import library.widget.BottomView;

import mvp.model.bean.live.ChatEntity;
import mvp.model.bean.live.LiveLivingDetailsBean;
import mvp.model.bean.live.LiveUserSigAndToken;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.live.GetCollectionLiveInfoU;
import mvp.usecase.domain.live.GetLiveInfoU;
import mvp.usecase.domain.live.GetLiveRoomTimeInfoU;
import mvp.usecase.domain.live.GetLiveUserSigAndTokenU;
import mvp.usecase.domain.live.LiveSendUserAliveU;
import mvp.usecase.domain.live.SaveLiveTalkInfoU;
import mvp.usecase.domain.live.SetLiveCollectionStatusU;
import mvp.usecase.domain.live.UserEnterLiveRoomU;
import mvp.usecase.domain.live.UserLeaveLiveRoomU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.MyConstants;

/**
 * 直播观看界面
 */

public class LivePlayActivity extends BaseActivity implements ILiveRoomOption.onRoomDisconnectListener, Observer {

    @Bind(R.id.av_root_view)
    AVRootView mRootView;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.top_rl)
    RelativeLayout topRl;
    @Bind(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @Bind(R.id.watcher_num_text)
    TextView watcherNumText;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.message_listView)
    ListView messageListView;
    @Bind(R.id.room_message_view)
    LinearLayout roomMessageView;
    @Bind(R.id.user_icon_sdv)
    SimpleDraweeView userIconSdv;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.user_department_tv)
    TextView userDepartmentTv;
    @Bind(R.id.user_department_division)
    View userDepartmentDivision;
    @Bind(R.id.user_role_tv)
    TextView userRoleTv;
    @Bind(R.id.watcher_num_full_text)
    TextView watcherNumFullText;
    @Bind(R.id.collection_iv)
    ImageView collectionIv;
    @Bind(R.id.no_live_text)
    TextView noLiveText;
    @Bind(R.id.main_ll)
    LinearLayout mainLl;
    @Bind(R.id.send_message_rl)
    RelativeLayout sendMessageRl;
    @Bind(R.id.full_screen_iv)
    ImageView fullScreenIv;

    /**
     * Height given back to the main video view when leaving full screen. onCreate sets a first
     * value from the screen height, and the first decoded frame in joinRoom replaces it with the
     * measured height of mRootView.
     */
    private int mRootViewHeight;

    /**
     * Request code for the text input activity; onActivityResult uses it to pick up the typed
     * message.
     */
    private static final int REQUEST_MESSAGE = 0x00da;
    /**
     * Prefix of every shared link. The share handlers append userUid, then "&rid=" and rid, so the
     * prefix must end exactly where the uid value goes.
     */
    private String shareUrl = "http://live-share.example/webpc/view/livePageForShare.html?uid=";
    private String shareContent = "精彩内容，点击查看。";

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * True between setFullScreenLandscape and setHalfScreenPortrait. While it is true, back
     * returns to portrait instead of offering to exit, and the show and hide animations leave the
     * bottom bar alone.
     */
    private boolean isFullScreen = false;
    /**
     * Request code for the in-app post screen opened from the share sheet; a RESULT_OK with it
     * calls shareSuccess.
     */
    private static final int REQUEST_SHARE = 0x0139;


    /**
     * Created in initData once detailsBean is loaded, because it needs the actor name;
     * refreshTextListView notifies it after each new entry.
     */
    private LiveChatMessageAdapter mAdapter;

    /**
     * Backing list of the chat ListView, shared with the adapter. Entries are only ever appended,
     * and each one triggers a scroll to the last row.
     */
    private List<ChatEntity> mChatMsgData = new ArrayList<>();
    /**
     * Room details from the backend. They are set on the network callback before the UI work is
     * posted, and every message handler returns early while this is null.
     */
    private LiveLivingDetailsBean detailsBean;
    /**
     * Room id read from the launching intent's "rid" extra. It is passed to each backend call here
     * and into the share link.
     */
    private String rid;
    /**
     * Runs the keep-alive task. It is replaced with a new Timer if scheduling throws, and
     * cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Built in initData and scheduled only after joinRoom succeeds.
     */
    private TimerTask task;
    /**
     * Current user's id from SPHelper, used for the SDK login and in share links.
     */
    private String userUid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is showing the stream.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_play);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        userUid = SPHelper.getUserInfo().getUid();
        // Starting guess for the half-screen video height: screen height minus the dp320
        // dimension. For example, a 1920 px screen with a 960 px dimension gives 960 px. The first
        // received frame overwrites it with the real measured height.
        mRootViewHeight = ToolsUtil.getHeight(this) - getResources().getDimensionPixelSize(R.dimen.dp320);
        // The permission request runs alongside startup. Its result only produces a toast, so
        // loading continues whether or not the user grants anything.
        checkPermission();
        // A null AV context means the SDK session is not ready. In that case login runs first and
        // calls initLiveData on success; otherwise data loading starts at once.
        if (ILiveSDK.getInstance().getAVContext() == null) {
            tecentLiveSDKLogin();
        } else {
            initLiveData();
        }
    }

    private void initLiveData() {
        rid = getIntent().getStringExtra("rid");
        // From here on, update() receives every SDK message event. onDestroy removes the observer
        // again.
        MessageEvent.getInstance().addObserver(this);
        // Sets the IM nickname to the user's name so other viewers see it as the sender name. Both
        // outcomes are only logged.
        TIMFriendshipManager.getInstance().setNickName(SPHelper.getUserInfo().getName(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("setNickName : ", "onError : " + i + " ==> " + s);
            }

            @Override
            public void onSuccess() {
                Log.e("setNickName : ", "onSuccess : ");
            }
        });
        // Screens that open this activity from the collection list pass a status extra. Status 11,
        // or a missing extra (the default is 11), loads the current live info. Any other value,
        // for example 3, calls getCollectionInfo(3).
        boolean isFromCollection = getIntent().getBooleanExtra("isFromCollection", false);
        if (isFromCollection) {
            int status = getIntent().getIntExtra("status", 11);
            if (status == 11) {
                getLivingInfo();
            } else {
                getCollectionInfo(status);
            }
        } else {
            getLivingInfo();
        }
    }

    /**
     * Two-step login: the backend supplies a user signature for the current user, then the live
     * SDK logs in with userUid and that signature. Only after SDK login succeeds does initLiveData
     * start loading the room.
     */
    private void tecentLiveSDKLogin() {
        GetLiveUserSigAndTokenU userCase = new GetLiveUserSigAndTokenU();
        userCase.execute(new BaseSubscriber<LiveUserSigAndToken>(mContext) {
            @Override
            public void onResponseSuccess(final LiveUserSigAndToken data) {
                // The SDK login is started from the UI thread. Its success callback goes straight
                // into initLiveData.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILiveLoginManager.getInstance().iLiveLogin(userUid, data.getUserSig(), new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                initLiveData();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                // A failed SDK login shows the error code and message in a dialog
                                // whose confirm button closes the activity.
                                DialogUtil.d(mContext, "直播登录失败：" + errCode + " " + errMsg, true, R.string.confirm, 0, new OnButtonClick() {
                                    @Override
                                    public void buttonClick() {
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onErrorCode(int code) {
                // A backend error here goes through the base subscriber's handling and is logged;
                // initLiveData is not reached on this path.
                super.onErrorCode(code);
                Log.e("GetLiveUserSigAndToken ", "onErrorCode: " + code);
            }
        });
    }

    /**
     * Loads the room details by rid and the collection status. Non-null data is stored in
     * detailsBean, then the UI thread fills the header, sets up video and chat, and either joins
     * the room (live_status 1) or shows noLiveText. Null data or an error code shows a dialog
     * whose confirm finishes the activity.
     */
    private void getCollectionInfo(final int status) {
        GetCollectionLiveInfoU userCase = new GetCollectionLiveInfoU(rid, status);
        // The progress dialog is hidden in onCompleted; joinRoom shows it again until the first
        // video frame arrives.
        showProgressDialog();
        userCase.execute(new BaseSubscriber<LiveLivingDetailsBean>(mContext) {
            @Override
            public void onResponseSuccess(final LiveLivingDetailsBean data) {
                if (data != null) {
                    detailsBean = data;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // initUserData runs before initData, and both run before joinRoom,
                            // which expects the adapter, the keep-alive task and the video view to
                            // be set up.
                            initUserData();
                            initData();
                            if (detailsBean.getLive_status() == 1) {
                                joinRoom();
                            } else {
                                noLiveText.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    DialogUtil.d(mContext, "获取直播间信息失败，请退出重试。", true, R.string.confirm, 0, new OnButtonClick() {
                        @Override
                        public void buttonClick() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                DialogUtil.d(mContext, "获取直播信息失败：" + code + "请退出重试。", true, R.string.confirm, 0, new OnButtonClick() {
                    @Override
                    public void buttonClick() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Loads the current room details by rid. Success, null data and error codes are handled the
     * same way as in getCollectionInfo.
     */
    private void getLivingInfo() {
        GetLiveInfoU userCase = new GetLiveInfoU(rid);
        showProgressDialog();
        userCase.execute(new BaseSubscriber<LiveLivingDetailsBean>(mContext) {
            @Override
            public void onResponseSuccess(final LiveLivingDetailsBean data) {
                if (data != null) {
                    detailsBean = data;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initUserData();
                            initData();
                            // Only live_status 1 joins the video room. Any other value keeps the
                            // details on screen and shows the no-live text.
                            if (detailsBean.getLive_status() == 1) {
                                joinRoom();
                            } else {
                                noLiveText.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                } else {
                    DialogUtil.d(mContext, "获取直播间信息失败，请退出重试。", true, R.string.confirm, 0, new OnButtonClick() {
                        @Override
                        public void buttonClick() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                DialogUtil.d(mContext, "获取直播信息失败：" + code + "请退出重试。", true, R.string.confirm, 0, new OnButtonClick() {
                    @Override
                    public void buttonClick() {
                        finish();
                    }
                });
            }
        });
    }

    private void initData() {
        // Routes the SDK's video rendering into mRootView, so it must run before joinRoom.
        ILVLiveManager.getInstance().setAvVideoView(mRootView);
        mRootView.setGravity(2);
        mRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
            @Override
            public void onSubViewCreated() {
                // Once the sub-views exist, indexes 1 to 9 (nine views) get rotation and a single
                // tap that swaps them with index 0. Index 0 itself is configured in joinRoom when
                // its first frame arrives.
                for (int i = 1; i < 10; i++) {
                    // A final copy per iteration, so each listener swaps its own index; the loop
                    // variable cannot be captured.
                    final int index = i;
                    AVVideoView avVideoView = mRootView.getViewByIndex(index);
                    avVideoView.setRotate(true);
                    avVideoView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            mRootView.swapVideoView(0, index); // 单击与主画面交换位置
                            return super.onSingleTapConfirmed(e);
                        }
                    });
                }
            }
        });

        // detailsBean must already be set here. The actor name is trimmed before it is handed to
        // the adapter.
        mAdapter = new LiveChatMessageAdapter(mChatMsgData, mContext, detailsBean.getActor_name().trim());
        messageListView.setAdapter(mAdapter);

        // The TimerTask runs on the Timer's background thread, so it only posts USER_ALIVE. The
        // network calls then start from the handler's thread, which is the main thread because the
        // handler is created along with the activity.
        task = new TimerTask() {
            @Override
            public void run() {
                sendMessage(USER_ALIVE);
            }
        };
    }

    private static final int USER_ALIVE = 0x00d5;

    /**
     * Takes a pooled Message whose what is id and queues it on handler; nothing is sent while
     * handler is null.
     */
    public void sendMessage(int id) {
        if (handler != null) {
            Message message = Message.obtain(handler, id);
            handler.sendMessage(message);
        }
    }

    /**
     * Handles only USER_ALIVE; messages with any other what are ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case USER_ALIVE:
                    sendAliveAndGetTimeInfo();
                    break;
            }
        }
    };

    private void initUserData() {
        // A collect flag of 0 shows the white icon; any other value shows the collected icon.
        if (detailsBean.getCollect() == 0) {
            collectionIv.setImageResource(R.drawable.live_collect_white);
        } else {
            collectionIv.setImageResource(R.drawable.live_collected);
        }
        titleText.setText(detailsBean.getTitle());
        userIconSdv.setImageURI(UriUtil.getHttpUri(detailsBean.getHeadimg()));
        userNameTv.setText(detailsBean.getActor_name());
        // The divider between department and role is hidden when either one is empty, so it only
        // appears between two values. It is never shown again once hidden.
        if (TextUtils.isEmpty(detailsBean.getDpt()) || TextUtils.isEmpty(detailsBean.getRole())) {
            userDepartmentDivision.setVisibility(View.GONE);
        }
        userDepartmentTv.setText(detailsBean.getDpt());
        userRoleTv.setText(detailsBean.getRole());

        // Reports the entry to the backend. Any error code except 54028 closes the screen; success
        // needs no action.
        UserEnterLiveRoomU enterLiveRoom = new UserEnterLiveRoomU(rid);
        enterLiveRoom.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
            }

            @Override
            public void onErrorCode(int code) {
                super.onErrorCode(code);
                if (code != 54028) { // 除 54028 外的错误都退出
                    finish();
                }
            }
        });
    }

    /**
     * Joins the video room as a guest. The progress dialog stays up until the first frame reaches
     * view 0. After a successful join, the keep-alive timer starts; on failure, a dialog or toast
     * is shown and the activity finishes.
     */
    private void joinRoom() {
        showProgressDialog();
        // Index 0 is only set up when its first frame arrives. At that point rotation and the fill
        // mode for both orientations are applied, a tap toggles the bars, the measured height is
        // saved and an auto-hide is scheduled.
        mRootView.getViewByIndex(0).setRecvFirstFrameListener(new AVVideoView.RecvFirstFrameListener() {
            @Override
            public void onFirstFrameRecved(int width, int height, int angle, String identifier) {
                hideProgressDialog();
                mRootView.getViewByIndex(0).setRotate(true);
                mRootView.getViewByIndex(0).setDiffDirectionRenderMode(AVVideoView.ILiveRenderMode.BLACK_TO_FILL);
                mRootView.getViewByIndex(0).setSameDirectionRenderMode(AVVideoView.ILiveRenderMode.BLACK_TO_FILL);
                mRootView.getViewByIndex(0).setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        // Returning false reports flings as not handled by this listener.
                        return false;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // The tap decision uses topRl's visibility. GONE shows both bars; any
                        // other state hides them.
                        if (topRl.getVisibility() == View.GONE) {
                            showTopAndBottomView();
                        } else {
                            hideTopAndBottomView();
                        }
                        return super.onSingleTapConfirmed(e);
                    }
                });
                // Saved so setHalfScreenPortrait can restore the exact half-screen height after
                // full screen.
                mRootViewHeight = mRootView.getMeasuredHeight();
                Log.e("setRotate", "  getHeight  :  " + mRootView.getMeasuredHeight() + "   getWidth  :  " + mRootView.getMeasuredWidth());
                // The background thread only waits 5 seconds. The hide is posted to the UI thread
                // and runs only if the top bar is still visible, so bars the user already hid are
                // not animated again.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000 * 5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (topRl.getVisibility() == View.VISIBLE) {
                                    hideTopAndBottomView();
                                }
                            }
                        });
                    }
                }.start();
            }
        });

        // Joins with the anchor's uid as host id, as a Guest with camera and microphone not opened
        // automatically. This activity is the disconnect listener. The numeric video mode,
        // authBits and receive mode are passed as they stand.
        ILVLiveRoomOption memberOption = (ILVLiveRoomOption) ((ILVLiveRoomOption) ((ILVLiveRoomOption) ((ILVLiveRoomOption) new ILVLiveRoomOption(detailsBean.getUid())
                .autoCamera(false) // 自动打开或关闭摄像头
                .controlRole("Guest") // 角色设置
                .videoMode(0)
                .authBits(170L))//权限设置
                .videoRecvMode(1))
                .autoMic(false))

                .roomDisconnectListener(this);//设置房间断开监听

        // Enters the room with the id from detailsBean. The callbacks run the keep-alive schedule
        // or the error dialogs.
        ILVLiveManager.getInstance().joinRoom(detailsBean.getRoom_id(), memberOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                mRootView.getViewByIndex(0).setRotate(true);
                try {
                    // Runs the keep-alive at once and then every 10 * 1000 = 10000 ms.
                    // Timer.schedule throws IllegalStateException once the timer has been
                    // cancelled; the catch then builds a new Timer and schedules again.
                    timer.schedule(task, 0, 10 * 1000);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    timer = new Timer();
                    timer.schedule(task, 0, 10 * 1000);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Three SDK error codes (8009, 10010, 6013) each get their own dialog that
                // finishes on confirm. Any other code shows a toast with the SDK message and
                // finishes immediately.
                if(errCode==8009){
                    DialogUtil.d(mContext, "您观看的直播坐飞船去火星了。", true, R.string.confirm, 0, new OnButtonClick() {
                        @Override
                        public void buttonClick() {
                            finish();
                        }
                    });
                }else if (errCode == 10010){
                    DialogUtil.d(mContext, "直播已结束！", true, R.string.confirm, 0, new OnButtonClick() {
                        @Override
                        public void buttonClick() {
                            finish();
                        }
                    });
                }else if(errCode == 6013){
                    DialogUtil.d(mContext, "加入房间失败！请退出重试。", true, R.string.confirm, 0, new OnButtonClick() {
                        @Override
                        public void buttonClick() {
                            finish();
                        }
                    });
                }else{
                    ToastUtil.s(mContext, "加入房间失败: " + errMsg);
                    finish();
                }
            }
        });
    }

    /**
     * Slides the top bar up and, outside full screen, the bottom bar down; both end GONE. In full
     * screen the bottom bar is already hidden, so it is left alone.
     */
    private void hideTopAndBottomView() {
        if (!isFullScreen) {
            animUpToDown(bottomRl, true);
        }
        animDownToUp(topRl, true);
    }

    /**
     * Reverse of hideTopAndBottomView. It also starts its own 5-second auto-hide that fires only
     * if the top bar is still visible then.
     */
    private void showTopAndBottomView() {
        if (!isFullScreen) {
            animDownToUp(bottomRl, false);
        }
        animUpToDown(topRl, false);
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000 * 5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (topRl.getVisibility() == View.VISIBLE) {
                            hideTopAndBottomView();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Visibility changes bracket the 300 ms slide. A view being shown is made VISIBLE when the
     * animation starts, so it is drawn while moving in. A view being hidden is set GONE only when
     * the animation ends, so it stays on screen for the whole slide.
     */
    private void animUpToDown(final View view, final boolean isEndGone) {
        AnimationSet animationSet = new AnimationSet(true);
        if (isEndGone) {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, 0, 1, 300));
        } else {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, -1, 0, 300));
        }
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isEndGone) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isEndGone) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Mirror of animUpToDown with the vertical values negated: hiding passes 0 to -1 and showing 1
     * to 0. Visibility changes at start and end the same way.
     */
    private void animDownToUp(final View view, final boolean isEndGone) {
        AnimationSet animationSet = new AnimationSet(true);
        if (isEndGone) {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, 0, -1, 300));
        } else {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0, 0, 1, 0, 300));
        }
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!isEndGone) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isEndGone) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Two independent backend calls on each 10-second tick. One reads the room's online count and
     * status; the other reports this viewer as still watching.
     */
    private void sendAliveAndGetTimeInfo() {
        GetLiveRoomTimeInfoU timeInfo = new GetLiveRoomTimeInfoU(rid);
        timeInfo.execute(new BaseSubscriber<GetLiveRoomTimeInfoU.Response>(mContext) {
            @Override
            public void onResponseSuccess(GetLiveRoomTimeInfoU.Response data) {
                if (data != null) {
                    // Both labels get the same text. For example, an online count of 25 gives "25
                    // 人".
                    watcherNumFullText.setText(String.valueOf(data.getOnline_num()) + " 人");
                    watcherNumText.setText(String.valueOf(data.getOnline_num()) + " 人");
                    // A live_status of 2 opens the live-ended dialog. Its confirm leaves the room
                    // through callExitRoom.
                    if (data.getLive_status() == 2) {
                        DialogUtil.d(mContext, "直播已结束！", true, R.string.confirm, 0, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                callExitRoom();
                            }
                        });
                    }
                }
            }
        });

        LiveSendUserAliveU userAlive = new LiveSendUserAliveU(rid);
        userAlive.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.collection_iv, R.id.full_screen_iv, R.id.share_iv, R.id.send_message_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.collection_iv:     // 收藏
                toggleCollection();
                break;
            case R.id.share_iv:             //分享
                dialog();
                break;
            case R.id.full_screen_iv:
                // Full screen needs video view 0. Without it, a toast asks the user to wait and
                // nothing else changes.
                if (mRootView.getViewByIndex(0) == null) {
                    ToastUtil.s(mContext, "播放流获取中，请稍后操作。");
                    break;
                }
                setFullScreenLandscape();
                break;
            // Opens the text input screen. The typed text comes back in onActivityResult under
            // REQUEST_MESSAGE.
            case R.id.send_message_rl:
                Intent intent = new Intent();
                intent.setClass(mContext, LiveInputBoxActivity.class);
                startActivityForResult(intent, REQUEST_MESSAGE);
                break;
        }
    }

    /**
     * Sends the opposite of the current collect flag (0 becomes 1, any other value becomes 0).
     * detailsBean and the icon change only after the backend confirms, so the local flag keeps
     * matching the request that succeeded. Errors show a toast with the code.
     */
    private void toggleCollection() {
        SetLiveCollectionStatusU usercase = new SetLiveCollectionStatusU(rid, detailsBean.getCollect() == 0 ? 1 : 0);
        usercase.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                if (detailsBean.getCollect() == 0) {
                    ToastUtil.s(mContext, "收藏成功！");
                    detailsBean.setCollect(1);
                    collectionIv.setImageResource(R.drawable.live_collected);
                } else {
                    ToastUtil.s(mContext, "取消收藏成功！");
                    detailsBean.setCollect(0);
                    collectionIv.setImageResource(R.drawable.live_collect_white);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onErrorCode(int code) {
                ToastUtil.s(mContext, "收藏/取消收藏 失败：" + code);
                super.onErrorCode(code);
            }
        });
    }

    /**
     * Builds the share bottom sheet. Buttons 1 and 3 check that WeChat is installed and share a
     * web page to a chat or to Moments; button 2 shares to Weibo without a check. Button 4 opens
     * ChatterSubmit with the link, awaited under REQUEST_SHARE. Every option uses shareUrl +
     * userUid + "&rid=" + rid; for example, uid u1 and room r9 give shareUrl + "u1&rid=r9".
     */
    private void dialog() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        final View view = bottomView.getView();
        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        final TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);
        // The title is read once into a final local so the click lambdas can use it. Each share
        // title adds the "【直播】" prefix.
        final String name = detailsBean.getTitle();

        button1.setOnClickListener((clickView) -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                // The sheet is dismissed before sharing starts. When WeChat is missing, it stays
                // open and a toast is shown instead.
                bottomView.dismissBottomView();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle("【直播】" + name);
                sp.setText(shareContent);
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + userUid + "&rid=" + rid);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform sharePlatform = ShareSDK.getPlatform(Wechat.NAME);
                // Only a completed share calls shareSuccess; errors and cancels are ignored.
                sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareSuccess();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                sharePlatform.share(sp);
            } else {
                ToastUtil.s(mContext, "您的设备尚未安装微信。");
            }
        });
        button2.setOnClickListener((clickView) -> {
            bottomView.dismissBottomView();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle("【直播】" + name);
            sp.setText(shareContent);
            sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
            sp.setUrl(shareUrl + userUid + "&rid=" + rid);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            Platform sharePlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    shareSuccess();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
            sharePlatform.share(sp);
        });
        button3.setOnClickListener((clickView) -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle("【直播】" + name);
                sp.setText(shareContent);
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + userUid + "&rid=" + rid);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform sharePlatform = ShareSDK.getPlatform(WechatMoments.NAME);
                sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        shareSuccess();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                sharePlatform.share(sp);
            } else {
                ToastUtil.s(mContext, "您的设备尚未安装微信。");
            }
        });
        button4.setOnClickListener((clickView) -> {
            bottomView.dismissBottomView();
            Intent intent = ChatterSubmit.getIntent(mContext, shareUrl + userUid + "&rid=" + rid, true);
            startActivityForResult(intent, REQUEST_SHARE);
        });
        view.findViewById(R.id.cancel).setOnClickListener((clickView) -> {
            bottomView.dismissBottomView();
        });
        bottomView.showBottomView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the post screen counts as a share. A RESULT_OK from the input screen
        // sends its "CONTENT" text; empty or missing text sends nothing.
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            shareSuccess();
        } else if (requestCode == REQUEST_MESSAGE && resultCode == RESULT_OK) {
            String content = data.getStringExtra("CONTENT");
            if (!TextUtils.isEmpty(content)) {
                sendText(content);
            }
        }
    }

    private void shareSuccess() {
    }

    /**
     * Switches to landscape, hides the bottom bar and the chat, shows the full-screen viewer count
     * and stretches view 0 to the width and height from ToolsUtil at position (0, 0).
     * setHalfScreenPortrait undoes each of these steps.
     */
    private void setFullScreenLandscape() {
        watcherNumFullText.setVisibility(View.VISIBLE);
        bottomRl.setVisibility(View.GONE);
        roomMessageView.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isFullScreen = true;
        mRootView.getViewByIndex(0).setPosWidth(ToolsUtil.getWidth(mContext));
        mRootView.getViewByIndex(0).setPosHeight(ToolsUtil.getHeight(mContext));
        mRootView.getViewByIndex(0).setPosLeft(0);
        mRootView.getViewByIndex(0).setPosTop(0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // OR-ing the flag in keeps the other window flags, such as keep-screen-on, in place.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void setHalfScreenPortrait() {
        watcherNumFullText.setVisibility(View.GONE);
        bottomRl.setVisibility(View.VISIBLE);
        roomMessageView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = false;
        mRootView.getViewByIndex(0).setPosWidth(ToolsUtil.getWidth(mContext));
        // Restores the saved half-screen height, either the onCreate estimate or the measured
        // height from the first frame.
        mRootView.getViewByIndex(0).setPosHeight(mRootViewHeight);
        mRootView.getViewByIndex(0).setPosLeft(0);
        mRootView.getViewByIndex(0).setPosTop(0);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // AND with the complement clears only FLAG_FULLSCREEN and keeps every other window flag.
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Sends one text message to the room's group. The UTF-8 length limit is 160 bytes: 53 common
     * Chinese characters (3 bytes each, 159 bytes) pass, while 54 (162 bytes) are refused with a
     * toast.
     */
    private void sendText(final String msg) {
        // Empty text returns silently, with no toast.
        if (msg.length() == 0) return;
        try {
            byte[] byte_num = msg.getBytes("utf8");
            if (byte_num.length > 160) {
                ToastUtil.s(mContext, "消息内容过长！");
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        TIMMessage Nmsg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(msg);
        // The message is sent only when addElement returns 0; otherwise nothing is sent and no
        // message is shown.
        if (Nmsg.addElement(elem) == 0) {
            ILiveRoomManager.getInstance().sendGroupMessage(Nmsg, new ILiveCallBack<TIMMessage>() {
                @Override
                public void onSuccess(TIMMessage data) {
                    // On success, the text is saved to the backend and echoed into the local chat
                    // list, with the user's own name for self-sent messages.
                    saveLiveRoomTalkInfo(msg);
                    for (int j = 0; j < data.getElementCount(); ++j) {
                        TIMElem elem = data.getElement(0);
                        TIMTextElem textElem = (TIMTextElem) elem;
                        if (data.isSelf()) {
                            refreshTextListView(SPHelper.getUserInfo().getName(), textElem.getText(), 0);
                        } else {
                            // For messages from others, the name is the sender profile's nickname
                            // when a profile exists, otherwise the raw sender id.
                            TIMUserProfile sendUser = data.getSenderProfile();
                            String name;
                            if (sendUser != null) {
                                name = sendUser.getNickName();
                            } else {
                                name = data.getSender();
                            }
                            refreshTextListView(name, textElem.getText(), 0);
                        }
                    }
                    Log.d("LivePlayActivity", "sendGroupMessage->success");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.s(mContext, "信息发送失败:" + errCode + "|" + errMsg);
                }
            });
        }

    }

    /**
     * Stores the sent text on the backend under rid; the result is not used.
     */
    private void saveLiveRoomTalkInfo(final String msg) {
        SaveLiveTalkInfoU talkInfoU = new SaveLiveTalkInfoU(rid, msg);
        talkInfoU.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            setHalfScreenPortrait();
        } else {
            DialogUtil.d(mContext, "确定结束观看？", false, R.string.confirm, R.string.cancel, new OnButtonClick() {
                @Override
                public void buttonClick() {
                    callExitRoom();
                }
            });
        }
    }

    /**
     * Clears the local video pre-process callback when the SDK and its video controller exist,
     * then quits the room. The null checks let it run even if the AV side was never set up.
     */
    private void callExitRoom() {
        if (ILiveSDK.getInstance() != null &&
                ILiveSDK.getInstance().getAvVideoCtrl() != null) {
            ILiveSDK.getInstance().getAvVideoCtrl().setLocalVideoPreProcessCallback(null);
        }
        quitLiveRoom();
    }

    private void quitLiveRoom() {
        // Both outcomes clear the user video views and finish; only the toast differs. The toasts
        // use the application context because the activity is finishing.
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.s(getApplicationContext(), "退出房间成功。");
                clearOldData();
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.s(getApplicationContext(), "退出房间失败:" + errCode + "|" + errMsg);
                clearOldData();
                finish();
            }
        });
    }

    @Override
    public void onRoomDisconnect(int errCode, String errMsg) {
        clearOldData();
        DialogUtil.d(mContext, "直播间连接失败：" + errCode + " | "  + errMsg+ "请退出重试。", true, R.string.confirm, 0, new OnButtonClick() {
            @Override
            public void buttonClick() {
                callExitRoom();
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) {
        MessageEvent.SxbMsgInfo info = (MessageEvent.SxbMsgInfo) o;
        switch (info.msgType) {
            case 0:
                processTextMsg(info);
                break;
            case 1:
                processCmdMsg(info);
                break;
            case 2:
                processOtherMsg(info);
                break;
        }
    }

    /**
     * Appends one chat line and scrolls to the newest row. type picks the line style in the
     * adapter: 0 for chat and 1 to 4 for room events. For example, after the third line the
     * selection is index 2.
     */
    public void refreshTextListView(String name, String content, int type) {
        ChatEntity entity = new ChatEntity();
        entity.setName(name);
        entity.setMsg(content);
        entity.setType(type);
        mChatMsgData.add(entity);
        mAdapter.notifyDataSetChanged();

        if (mChatMsgData.size() == 0) {
            messageListView.setSelection(0);
        } else {
            messageListView.setSelection(mChatMsgData.size() - 1);
        }
    }

    private void clearOldData() {
        // mRootView can be null after unbind, so the user views are only cleared while it is still
        // bound.
        if (mRootView != null) {
            mRootView.clearUserView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        MessageEvent.getInstance().deleteObserver(this);
        ILVLiveManager.getInstance().quitRoom(null);
        UserLeaveLiveRoomU userLeaveLiveRoomU = new UserLeaveLiveRoomU(rid);
        userLeaveLiveRoomU.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
            }
        });
    }

    private void processTextMsg(MessageEvent.SxbMsgInfo info) {
        // Drops events that arrive before detailsBean is loaded or that carry no ILVText.
        if (detailsBean == null || info.data == null || !(info.data instanceof ILVText)) {
            Log.w("LivePlayActivity: ", "processTextMsg->wrong object: " + info.data);
            return;
        }
        ILVText text = (ILVText) info.data;

        // Group messages count only when the destination equals the room id as text. For example,
        // room_id 1234 requires destId "1234".
        if (text.getType() == ILVText.ILVTextType.eGroupMsg && !String.valueOf(detailsBean.getRoom_id()).equals(text.getDestId())) {
            Log.d("LivePlayActivity: ", "processTextMsg->ingore message from: " + text.getDestId() + "/" + detailsBean.getRoom_id());
            return;
        }

        String name = info.senderId;

        // The profile nickname, when present and not empty, replaces the sender id as the
        // displayed name.
        if (info.profile != null && !TextUtils.isEmpty(info.profile.getNickName()))
            name = info.profile.getNickName();
        refreshTextListView(name, text.getText(), 0);
    }

    /**
     * Applies the same loaded-state, type and room filters as processTextMsg, then passes the
     * command code, its parameter, the sender id and the display name to handleCustomMsg.
     */
    private void processCmdMsg(MessageEvent.SxbMsgInfo info) {
        if (detailsBean == null || info.data == null || !(info.data instanceof ILVCustomCmd)) {
            Log.w("LivePlayActivity: ", "processCmdMsg->wrong object:" + info.data);
            return;
        }
        ILVCustomCmd cmd = (ILVCustomCmd) info.data;

        if (cmd.getType() == ILVText.ILVTextType.eGroupMsg && !String.valueOf(detailsBean.getRoom_id()).equals(cmd.getDestId())) {
            Log.d("LivePlayActivity: ", "processCmdMsg->ingore message from: " + cmd.getDestId() + "/" + detailsBean.getRoom_id());
            return;
        }

        String name = info.senderId;

        if (info.profile != null && !TextUtils.isEmpty(info.profile.getNickName()))
            name = info.profile.getNickName();
        handleCustomMsg(cmd.getCmd(), cmd.getParam(), info.senderId, name);
    }

    private void processOtherMsg(MessageEvent.SxbMsgInfo info) {
        if (info.data == null || detailsBean == null || !(info.data instanceof TIMMessage)) {
            Log.w("LivePlayActivity: ", "processOtherMsg->wrong object:" + info.data);
            return;
        }

        TIMMessage currMsg = (TIMMessage) info.data;
        // Accepts messages with no conversation or peer, or whose peer equals the room id as text;
        // all others are skipped.
        if (currMsg.getConversation() == null || currMsg.getConversation().getPeer() == null ||
                detailsBean != null && String.valueOf(detailsBean.getRoom_id()).equals(currMsg.getConversation().getPeer())
                ) {
            for (int j = 0; j < currMsg.getElementCount(); ++j) {
                if (currMsg.getElement(j) == null)
                    continue;
                TIMElem elem = currMsg.getElement(j);
                TIMElemType type = elem.getType();


                String name = info.senderId;

                if (info.profile != null && !TextUtils.isEmpty(info.profile.getNickName()))
                    name = info.profile.getNickName();


                // Of all element types, only a group-system element for group deletion adds a
                // line, as a type 3 "直播已结束！" entry.
                if (type == TIMElemType.GroupSystem) {
                    if (TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == ((TIMGroupSystemElem) elem).getSubtype()) {
                        refreshTextListView(name, "直播已结束！", 3);
                    }
                }


            }
        }
    }

    /**
     * Turns command codes into chat lines. Code 1 (entered) gives type 1, code 2 (left) type 2,
     * code 4 (anchor left) type 3 and code 5 (anchor online) type 4. Code 2050 closes the video
     * view of the user id in param; any other code is ignored. The nickname is shown, or the
     * identifier when the nickname is empty.
     */
    private void handleCustomMsg(int action, String param, String identifier, String nickname) {
        Log.d("LivePlayActivity", "handleCustomMsg->action: " + action);
        switch (action) {
            case 1://进入直播
                refreshTextListView(TextUtils.isEmpty(nickname) ? identifier : nickname, "进入直播间。", 1);
                break;
            case 2:
                refreshTextListView(TextUtils.isEmpty(nickname) ? identifier : nickname, "离开了直播间。", 2);
                break;
            case 4://主播停播
                refreshTextListView(TextUtils.isEmpty(nickname) ? identifier : nickname, "主播离开了。", 3);
                break;
            case 5:
                refreshTextListView(TextUtils.isEmpty(nickname) ? identifier : nickname, "主播上线了。", 4);
                break;
            case 2050:
                ILiveRoomManager.getInstance().getRoomView().closeUserView(param, 1, true);
                break;
            default:
                break;
        }
    }

    private void anchorBackDialog() {
        DialogUtil.d(mContext, "确定结束直播？", false, R.string.confirm, R.string.cancel, new OnButtonClick() {
            @Override
            public void buttonClick() {
                ILVCustomCmd cmd = new ILVCustomCmd();
                cmd.setCmd(2);
                cmd.setType(ILVText.ILVTextType.eGroupMsg);
                ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {
                    @Override
                    public void onSuccess(TIMMessage data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });

                ILVLiveManager.getInstance().unlinkRoom(null);
            }
        });
    }

    private void checkPermission() {
        List<String> permissionsList = new ArrayList<>();
        // Runtime requests exist only from API 23. Below that, nothing is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            }
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
            // All missing permissions go out in one request. When all four are already granted, no
            // dialog appears.
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Each permission starts as GRANTED and is then overwritten by the actual results,
                // so permissions that were already granted, and not asked again, count as granted.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WAKE_LOCK, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, PackageManager.PERMISSION_GRANTED);
                // An empty result array (an interrupted request) leaves all four as GRANTED, so no
                // toast appears. For example, a request for only CAMERA that is denied sets CAMERA
                // to DENIED and shows the toast.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                    // A single toast covers any number of denied permissions; loading continues
                    // either way.
                    ToastUtil.s(mContext, "部分权限被拒绝，将影响您的正常使用。");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
