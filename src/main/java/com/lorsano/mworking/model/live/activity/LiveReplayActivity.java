/*
 * Plays a recorded session from a URL fetched by record id, shows the presenter's details and
 * replays the stored chat messages in a list that scrolls itself. onCreate picks one of two detail
 * requests, and its success callback fills the header, installs the seek and tap listeners, then
 * builds the player and starts the scroll timer, in that order. Playback starts only when the play
 * button is tapped, and player events drive the time labels, seek bar and play/pause icon. A Timer
 * thread advances the shared index second and posts to mHandler, which scrolls the list on the UI
 * thread. Collection toggling, sharing and a landscape full-screen mode are handled from the click
 * dispatcher.
 */
package com.lorsano.mworking.model.live.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorsano.mworking.model.live.adapter.LiveChatMessageAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import library.other.OnButtonClick;
import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.ToastUtil;
import library.util.UriUtil;
import library.widget.BottomView;

import mvp.model.bean.live.ChatEntity;
import mvp.model.bean.live.LiveRecordDetailsBean;
import mvp.model.bean.live.LiveUserSigAndToken;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.live.GetCollectionLiveInfoU;
import mvp.usecase.domain.live.GetLiveUserSigAndTokenU;
import mvp.usecase.domain.live.GetRecordLiveInfoU;
import mvp.usecase.domain.live.SetLiveCollectionStatusU;
import mvp.usecase.net.BSubscriber3;
import mvp.usecase.net.MyConstants;

/**
 * Implements the player listener so the TXLivePlayer created in initData reports playback events
 * and network status straight to this activity.
 */
public class LiveReplayActivity extends BaseActivity implements ITXLivePlayListener {

    @Bind(R.id.txvv_play_view)
    TXCloudVideoView txvvPlayerView;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.collection_iv)
    ImageView collectionIv;
    @Bind(R.id.share_iv)
    ImageView shareIv;
    @Bind(R.id.top_rl)
    RelativeLayout topRl;
    @Bind(R.id.tv_play_cur)
    TextView tvCur;
    @Bind(R.id.sb_progress)
    SeekBar sbProgress;
    @Bind(R.id.tv_play_total)
    TextView tvTotal;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;
    @Bind(R.id.title_text)
    TextView titleText;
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
    @Bind(R.id.message_listView)
    ListView messageListView;
    @Bind(R.id.audio_play_iv)
    ImageView audioPlayIv;
    @Bind(R.id.full_screen_iv)
    ImageView fullScreenIv;
    /**
     * Created only in initData after the record details arrive, so it stays null if loading fails
     * or is still pending; onPause, onRestart, onDestroy and the seek listener check for null.
     */
    private TXLivePlayer mTxlpPlayer;
    /**
     * True between setFullScreenLandscape and setHalfScreenPortrait; onBackPressed reads it to
     * choose between leaving full screen and showing the exit dialog.
     */
    private boolean isFullScreen = false;
    private LiveChatMessageAdapter mAdapter;
    private final static int UPDATE_TIME = 0;
    /**
     * Set on event 2004 and cleared on event 2006 or -2301. While false, the play button calls
     * startPlay with the URL instead of toggling pause.
     */
    private boolean isPlayed = false;//播放开始事件
    /**
     * Becomes true at the first 2004 event and is never reset, so the progress dialog on play and
     * the auto-hide after loading happen once per activity.
     */
    private boolean loadedRes = false;//5秒后隐藏顶部和底部
    private LiveRecordDetailsBean detailsBean;
    /**
     * Owned by this activity and handed to LiveChatMessageAdapter as its backing list; the timer
     * task reads its size to wrap the scroll index.
     */
    private List<ChatEntity> mChatMsgData = new ArrayList<>();
    private Timer mTimer = null;
    /**
     * Index of the chat row the handler scrolls to. It is written on the timer thread, read on the
     * UI thread and reset to 0 by stopTimer.
     */
    private int second = 0;
    /**
     * True while a finger is on the message list. The timer task keeps sleeping in one-second
     * steps until it clears, so auto-scrolling halts during touch.
     */
    private boolean isPause = false;
    private TimerTask mTimerTask = null;
    private String rid;
    /**
     * Used as both the initial delay and the period, in milliseconds, when the timer task is
     * scheduled.
     */
    private static int delay = 1000;  //1s
    private String userUid;
    /**
     * Request code for the in-app share screen; onActivityResult matches it to report a completed
     * share.
     */
    private static final int REQUEST_SHARE = 313;
    /**
     * Share links are this prefix followed by the user uid, then &rid= and the record id.
     */
    private String shareUrl = "http://share.example/webpc/view/livePageForShare.html?uid=";
    private String shareContent = "精彩内容，点击查看。";

    /**
     * Only the requests are started here; every view that needs the record details is filled
     * later, in the request callbacks. The live SDK login is attempted only when the SDK has no AV
     * context, and it runs independently of the detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_replay);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Read first because both the SDK login and the share links use it.
        userUid = SPHelper.getUserInfo().getUid();
        if (ILiveSDK.getInstance().getAVContext() == null) {
            tecentLiveSDKLogin();
        }
        // rid identifies the record for the detail requests, collection toggling and share links.
        rid = getIntent().getStringExtra("rid");
        boolean isFromCollection = getIntent().getBooleanExtra("isFromCollection", false);

        if (isFromCollection) {
            // Status 11, or a missing extra, takes the same path as a launch from outside the
            // collection; any other status is passed to the collection request.
            int status = getIntent().getIntExtra("status", 11);
            if (status == 11) {
                getRecordInfo();
            } else {
                getCollectionInfo(status);
            }
        } else {
            getRecordInfo();
        }
    }

    /**
     * Two-step login: the use case fetches a user signature, then the SDK login runs on the UI
     * thread with the stored uid and that signature. Nothing waits on success, and a failed login
     * only shows a toast with its code and message.
     */
    private void tecentLiveSDKLogin() {
        GetLiveUserSigAndTokenU userCase = new GetLiveUserSigAndTokenU();
        userCase.execute(new BaseSubscriber<LiveUserSigAndToken>(mContext) {
            @Override
            public void onResponseSuccess(LiveUserSigAndToken data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILiveLoginManager.getInstance().iLiveLogin(userUid, data.getUserSig(),
                                new ILiveCallBack() {
                                    @Override
                                    public void onSuccess(Object data) {
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        ToastUtil.s(mContext, "直播登录失败：" + errCode + " " + errMsg);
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
                super.onErrorCode(code);
                Log.e("GetLiveUserSigAndToken ", "onErrorCode: " + code);
            }
        });
    }

    /**
     * Same flow as getRecordInfo, but the request also carries the status from the intent. A null
     * response, an empty URL or an error code finishes the activity, so the screen is not left
     * open without playable details.
     */
    private void getCollectionInfo(final int status) {
        GetCollectionLiveInfoU userCase = new GetCollectionLiveInfoU(rid, status);
        showProgressDialog();
        userCase.execute(new BaseSubscriber<LiveRecordDetailsBean>(mContext) {
            @Override
            public void onResponseSuccess(LiveRecordDetailsBean data) {
                if (data != null) {
                    detailsBean = data;
                    // The init steps touch views, so they run on the UI thread. They read
                    // detailsBean, which is assigned just before this is posted.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(detailsBean.getUrl())) {
                                finish();
                                return;
                            }
                            initUserData();
                            initView();
                            initData();
                        }
                    });
                } else {
                    finish();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                // Shows the raw numeric code before the base handling, then closes the screen.
                showToast(code + "", Toast.LENGTH_LONG);
                super.onErrorCode(code);
                finish();
            }
        });
    }

    /**
     * Fetches details for rid alone. On success the order is initUserData, initView, then
     * initData: the header first, the listeners second, and last the player and chat list, which
     * need the actor name and message list from detailsBean.
     */
    private void getRecordInfo() {
        GetRecordLiveInfoU userCase = new GetRecordLiveInfoU(rid);
        showProgressDialog();
        userCase.execute(new BaseSubscriber<LiveRecordDetailsBean>(mContext) {
            @Override
            public void onResponseSuccess(LiveRecordDetailsBean data) {
                if (data != null) {
                    detailsBean = data;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(detailsBean.getUrl())) {
                                finish();
                                return;
                            }
                            initUserData();
                            initView();
                            initData();
                        }
                    });
                } else {
                    finish();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Pairs with the showProgressDialog call made before execute.
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                showToast(code + "", Toast.LENGTH_LONG);
                super.onErrorCode(code);
                finish();
            }
        });
    }

    /**
     * A collect value of 0 shows the not-collected icon, and any other value shows the collected
     * one, matching the test in toggleCollection. The divider between department and role is
     * hidden when either text is empty, although both texts are still set.
     */
    private void initUserData() {
        if (detailsBean.getCollect() == 0) {
            collectionIv.setImageResource(R.drawable.live_collect_white);
        } else {
            collectionIv.setImageResource(R.drawable.live_collected);
        }

        titleText.setText(detailsBean.getTitle());
        userIconSdv.setImageURI(UriUtil.getHttpUri(detailsBean.getHeadimg()));
        userNameTv.setText(detailsBean.getActor_name());
        if(TextUtils.isEmpty(detailsBean.getDpt())||TextUtils.isEmpty(detailsBean.getRole())){
            userDepartmentDivision.setVisibility(View.GONE);
        }
        userDepartmentTv.setText(detailsBean.getDpt());
        userRoleTv.setText(detailsBean.getRole());


    }

    /**
     * Builds the player bound to the video view, with a cache that auto-adjusts between 1 and 5
     * seconds and this activity as listener, but does not start playback. It then fills the chat
     * list from detailsBean.getMsg() and starts the scroll timer, which is why it must follow the
     * details request.
     */
    private void initData() {
        //创建 player 对象
        mTxlpPlayer = new TXLivePlayer(this);
        mTxlpPlayer.setPlayerView(txvvPlayerView);
        //设置播放器缓存策略：自动调整，调整范围为1到5s
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(5);
        mTxlpPlayer.setConfig(mPlayConfig);

        //设置播放view的填充模式
        mTxlpPlayer.setRenderMode(1);
        //设置播放事件的监听
        mTxlpPlayer.setPlayListener(this);

        // The adapter receives the list before the messages are added, so notifyDataSetChanged
        // afterwards is what makes them show. getActor_name() must be non-null here because trim()
        // is called on it.
        mAdapter = new LiveChatMessageAdapter(mChatMsgData, mContext, detailsBean.getActor_name().trim());
        messageListView.setAdapter(mAdapter);
        mChatMsgData.addAll(detailsBean.getMsg());
        mAdapter.notifyDataSetChanged();
        // Returning false leaves the touch to the list, so it still scrolls by hand. Only isPause
        // is toggled, pausing the auto-scroll from DOWN until UP or CANCEL.
        messageListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        isPause = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isPause = false;
                        break;
                }

                return false;
            }

        });
        startTimer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //判断服务是否被系统回收
        if (mTxlpPlayer == null || txvvPlayerView == null) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTxlpPlayer != null) {
            mTxlpPlayer.pause();
            audioPlayIv.setImageResource(R.drawable.micro_class_play);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        if (2005 == event) {
            //时间的单位为秒。
            int progress = param.getInt("EVT_PLAY_PROGRESS");//播放的时间戳
            //视频的总时长
            int duration = param.getInt("EVT_PLAY_DURATION");
            //设置时间文本
            tvCur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            // Minutes are not split into hours: a duration of 3725 gives 62:05, and a progress of
            // 125 gives 02:05.
            tvTotal.setText(String.format("%02d:%02d", duration / 60, duration % 60));
            //设置进度条最大值为视频的总时长
            sbProgress.setMax(duration);
            //设置进度条进度
            sbProgress.setProgress(progress);
        } else {
            Log.v("LiveReplayActivity: ", "onPlayEvent->event: " + event + "|" + param.getString("EVT_DESCRIPTION"));
            if (event < 0) {
                // -2301 is also negative, so it shows its description here and then the network
                // message below before finishing.
                Toast.makeText(getApplicationContext(), param.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
            }
            //网络连接失败
            if (event == -2301) {
                isPlayed = false;
                audioPlayIv.setImageResource(R.drawable.micro_class_play);
                ToastUtil.s(mContext, "网络连接失败。");
                finish();
            } else if (2004 == event) {
                // Acts only on the first 2004 after each start or stop, so repeated events leave
                // the icon and the loaded state alone.
                if (!isPlayed) {
                    if (!loadedRes) {
                        hideProgressDialog();
                        loadedRes = true;
                        // A background thread waits 5 seconds and then, on the UI thread, hides
                        // the bars only if the top bar is still visible, so bars the user already
                        // hid are not animated again.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(5000);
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
                    isPlayed = true;
                    audioPlayIv.setImageResource(R.drawable.micro_class_pause);
                }
            } else if (2007 == event) {

            } else if (2006 == event) {
                // After 2006, the next play tap calls startPlay again with the URL.
                isPlayed = false;
                audioPlayIv.setImageResource(R.drawable.micro_class_play);
            }
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private void initView() {
        /**
         * 设置seekbar拖动监听（拖动跳转播放进度）
         */
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             *
             * @param seekBar
             * @param i         当前seek进度
             * @param b
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //设置当前的播放时间
                tvCur.setText(String.format("%02d:%02d", i / 60, i % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTxlpPlayer != null) {
                    // The seek value is in seconds because onPlayEvent sets the max to the
                    // duration in seconds. While dragging, only the current-time label changes,
                    // and the jump happens once, on release.
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });
        // Taps on the video toggle both bars, using the top bar's visibility as the state for
        // both.
        txvvPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topRl.getVisibility() == View.GONE) {
                    showTopAndBottomView();
                } else {
                    hideTopAndBottomView();
                }
            }
        });
    }


    /**
     * To hide, the top bar runs animDownToUp and the bottom bar runs animUpToDown, each ending
     * GONE.
     */
    private void hideTopAndBottomView() {
        animDownToUp(topRl, true);
        animUpToDown(bottomLl, true);
    }

    /**
     * Showing reverses the pairing and also starts a 5-second thread that hides the bars again if
     * the top bar is still visible then. Each call starts its own thread.
     */
    private void showTopAndBottomView() {
        animDownToUp(bottomLl, false);
        animUpToDown(topRl, false);
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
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
     * Builds a 300 ms translation with an accelerating curve. The view is made visible when a
     * showing animation starts and gone when a hiding one ends, so it stays on screen for the
     * whole motion in both directions.
     */
    private void animUpToDown(final View view, final boolean isEndGone) {
        AnimationSet animationSet = new AnimationSet(true);
        if (isEndGone) {
            // The third and fourth arguments are 0 and 1 when hiding and -1 and 0 when showing;
            // animDownToUp uses the opposite signs.
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0F, 0F, 0F, 1F, 300));
        } else {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0F, 0F, -1F, 0F, 300));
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
     * Mirror of animUpToDown with the signs of the third and fourth arguments flipped; the
     * visibility handling is the same.
     */
    private void animDownToUp(final View view, final boolean isEndGone) {
        AnimationSet animationSet = new AnimationSet(true);
        if (isEndGone) {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0F, 0F, 0F, -1F, 300));
        } else {
            animationSet.addAnimation(AnimUtil.getTranslateAnimation(0F, 0F, 1F, 0F, 300));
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

    @OnClick({R.id.back_iv, R.id.collection_iv, R.id.share_iv, R.id.audio_play_iv, R.id.full_screen_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.collection_iv:
                toggleCollection();
                break;
            case R.id.share_iv:
                dialog();
                break;
            case R.id.audio_play_iv:
                // Catches taps made before the details loaded, or when the record has no URL.
                if (detailsBean == null || detailsBean.getUrl() == null) {
                    showToast("资源错误，请退出重试。", Toast.LENGTH_LONG);
                    return;
                }
                // Once playback has started, the player's own isPlaying state chooses between
                // resume and pause, and the icon follows it.
                if (isPlayed) {
                    if (!mTxlpPlayer.isPlaying()) {
                        mTxlpPlayer.resume();
                        audioPlayIv.setImageResource(R.drawable.micro_class_pause);
                    } else {
                        mTxlpPlayer.pause();
                        audioPlayIv.setImageResource(R.drawable.micro_class_play);
                    }
                } else {
                    // The progress dialog is shown only before the first successful load;
                    // hideProgressDialog runs on the first 2004 event.
                    if (!loadedRes) {
                        showProgressDialog();
                    }
                    mTxlpPlayer.startPlay(detailsBean.getUrl(), TXLivePlayer.PLAY_TYPE_VOD_MP4);
                }
                break;
            case R.id.full_screen_iv:
                setFullScreenLandscape();
                break;
        }
    }

    /**
     * Requests the opposite of the current flag: 0 sends 1, and any other value sends 0. The local
     * flag and the icon flip only on a successful response, so a failure leaves both unchanged and
     * only shows the code.
     */
    private void toggleCollection() {
        SetLiveCollectionStatusU usercase = new SetLiveCollectionStatusU(rid, (detailsBean.getCollect() == 0 ? 1 : 0));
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
                showToast(code + "", Toast.LENGTH_LONG);
                super.onErrorCode(code);
            }
        });
    }

    /**
     * Opens a bottom sheet with four share targets and a cancel button. Each target shares the
     * same link built from userUid and rid, titled with the record title, and a reported
     * completion calls shareSuccess.
     */
    private void dialog() {
        final BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        View view = bottomView.getView();
        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);
        final String name = detailsBean.getTitle();
        button1.setOnClickListener(v -> {
            // When this check fails, the sheet stays open and only a toast is shown; the second
            // button makes no such check.
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle("【回放】" + name);
                sp.setText(shareContent);
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + userUid + "&rid=" + rid);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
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
                wechat.share(sp);
            } else {
                showToast("您的设备尚未安装微信。", Toast.LENGTH_LONG);
            }
        });
        button2.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle("【回放】" + name);
            sp.setText(shareContent);
            sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
            sp.setUrl(shareUrl + userUid + "&rid=" + rid);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
            wechat.setPlatformActionListener(new PlatformActionListener() {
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
            wechat.share(sp);
        });
        button3.setOnClickListener(v -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle("【回放】" + name);
                sp.setText(shareContent);
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + userUid + "&rid=" + rid);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                wechat.setPlatformActionListener(new PlatformActionListener() {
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
                wechat.share(sp);
            } else {
                showToast("您的设备尚未安装微信。", Toast.LENGTH_LONG);
            }
        });

        button4.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            // The fourth target opens the in-app post screen for a result instead of an external
            // platform.
            Intent intent = ChatterSubmit.getIntent(mContext, shareUrl + userUid + "&rid=" + rid, true);
            startActivityForResult(intent, REQUEST_SHARE);
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());

        bottomView.showBottomView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            shareSuccess();
        }
    }

    private void shareSuccess() {
    }

    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            setHalfScreenPortrait();
        } else {
            DialogUtil.d(mContext, "确定结束观看？", false, R.string.confirm, R.string.cancel, new OnButtonClick() {
                @Override
                public void buttonClick() {
                    stopTimer();
                    finish();
                }
            });
        }
    }


    /**
     * Enters landscape full screen and hides the chat area and the full-screen button, so back is
     * the only way out. The window is also allowed to draw outside its normal limits.
     */
    private void setFullScreenLandscape() {
        roomMessageView.setVisibility(View.GONE);
        fullScreenIv.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isFullScreen = true;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Undoes each step of setFullScreenLandscape: the button and chat area become visible, the
     * orientation returns to portrait, the full-screen flag is cleared with a bitwise and, and the
     * layout limits are restored.
     */
    private void setHalfScreenPortrait() {
        fullScreenIv.setVisibility(View.VISIBLE);
        roomMessageView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = false;
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        super.onDestroy();
        if (mTxlpPlayer != null) {
            mTxlpPlayer.stopPlay(true);
        }
        if (txvvPlayerView != null) {
            txvvPlayerView.onDestroy();
        }
    }

    /**
     * Creates the timer and the task only if they are absent, then schedules with delay as both
     * initial delay and period. A java.util.Timer cannot be scheduled again after cancel, which is
     * why stopTimer nulls both before any new start.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.i("Timer", "second: " + String.valueOf(second));
                    // The message goes out before the sleep and the index update, so each scroll
                    // targets the index computed on the previous run.
                    sendMessage(UPDATE_TIME);
                    //如果需要暂停则一直循环到不需要暂停
                    do {
                        try {
                            Log.i("Timer", "sleep(1000)...");
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause);

                    // Moves the index relative to the rows on screen: with rows 3 to 7 visible, 1
                    // becomes 3, 5 becomes 6, and 9 becomes 3.
                    int firstPosition = messageListView.getFirstVisiblePosition();
                    int lastPosition = messageListView.getLastVisiblePosition();
                    if (second < firstPosition) {
                        second = firstPosition;
                    } else if (second >= firstPosition && second <= lastPosition) {
                        second += 1;
                    } else if (second > lastPosition) {
                        second = firstPosition;
                    }
                    // Wraps to the top. With 10 messages the target resets to 0 once it passes 9.
                    // With an empty list size() is 0, so second is always reset to 0.
                    if (second >= mChatMsgData.size()) {
                        //到达末尾后从头开始
                        second = 0;
                    }
                }
            };
        }

        // Each run blocks the single timer thread for at least one second, and longer while
        // isPause holds, so runs never overlap.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, delay);
    }

    /**
     * Cancels and nulls both the timer and the task and resets second, so a later startTimer
     * builds fresh ones and scrolls from the top.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        second = 0;

    }

    /**
     * Created while the activity is constructed, so it uses that thread's looper. Only UPDATE_TIME
     * is handled, and other codes are ignored.
     */
    Handler mHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            switch (msg.what) {

                case UPDATE_TIME:

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            //从第second条开始
                            if (second == 0) {
                                // Index 0 jumps to the top at once, rather than smooth-scrolling
                                // back past every message after a wrap.
                                messageListView.setSelection(second);
                            } else {
                                messageListView.smoothScrollToPosition(second);
                            }
                        }

                    });

                    break;

                default:

                    break;

            }

        }

    };

    /**
     * Takes a message from the shared pool with what set to id and queues it on mHandler.
     */
    public void sendMessage(int id) {

        if (mHandler != null) {

            Message message = Message.obtain(mHandler, id);

            mHandler.sendMessage(message);

        }

    }
}
