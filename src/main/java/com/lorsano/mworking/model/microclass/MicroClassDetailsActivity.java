/*
 * Shows one micro class: onCreate fetches it by the ID extra, then fills either a text mode
 * (images paired with captions) or an audio mode (an image gallery kept in step with an MP3
 * player), plus counters, author, tags and comments in a header above the comment list. Audio
 * playback is driven by a Timer that ticks once a second, posts UPDATE_TIME to mHandler and
 * advances second, which picks the gallery image from infoBean's time map; stopTimer tears the
 * player and timer down. Like, reward, share and comment taps send WKUserOPU requests and, on
 * success, update the counts kept in microClassBean and on screen.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.lorsano.mworking.model.attend.DialogShang;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.lorsano.mworking.model.microclass.adapter.MicroClassDetailsBanner;
import com.lorsano.mworking.model.microclass.adapter.MicroClassDetailsCommentAdapter;
import com.lorsano.mworking.model.microclass.adapter.MicroClassPreviewTextAdapter;
import com.lorsano.mworking.model.microclass.bean.MicroClassImagesSelectWithTextBean;
import com.lorsano.mworking.model.user.MultiPhoto;
import com.lorsano.mworking.widget.MicroClassDetailsKeyWordsTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import library.util.ToastUtil;
import library.util.UriUtil;
import library.widget.BannerGallery;
import library.widget.BottomView;
import library.widget.DividerItemDecoration;
import library.widget.FlowLayout;
import library.widget.MarqueeView;
import library.widget.RippleView;

import mvp.model.bean.category.MicroClassCommentBean;
import mvp.model.bean.category.MicroClassContentInfoBean;
import mvp.model.bean.category.MicroClassDetailsBean;
import mvp.model.bean.category.MicroClassDetailsBeanWR;
import mvp.model.bean.category.MicroClassUserBean;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.DelMClassTagU;
import mvp.usecase.domain.category.GetMClassInfoU;
import mvp.usecase.domain.category.WKUserOPU;
import mvp.usecase.domain.shop.GetCreditU;
import mvp.usecase.net.MyConstants;

public class MicroClassDetailsActivity extends BaseActivity {

    private MicroClassDetailsBanner mBannerA;
    private MediaPlayer mPlayer;
    /**
     * Formats millisecond positions as minutes:seconds. onCreate sets it to UTC so that a value
     * such as 75000 prints 01:15 instead of being shifted by the device's time zone offset.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
    /**
     * isPlaying and isPause together encode the player state: playing is (true, false), paused is
     * (false, true), and stopped or not yet started is (false, false). The play button and
     * onBackPressed branch on these pairs.
     */
    private boolean isPlaying = false;
    /**
     * True until the first play tap, and set back to true by stopTimer. While it is true, the play
     * button builds and starts a player instead of toggling pause.
     */
    private boolean firstStart = true;
    /**
     * Both the initial delay and the period of the tick timer, in milliseconds.
     */
    private static int delay = 1000;
    private Timer mTimer = null;
    /**
     * Whole seconds of playback counted by the timer task. It keys infoBean's time map in
     * mHandler, is resynced when the user seeks, and is reset to 0 by stopTimer.
     */
    private int second = 0;
    private boolean isPause = false;
    private TimerTask mTimerTask = null;
    /**
     * The what code of the per-second message that the timer task posts to mHandler.
     */
    private static final int UPDATE_TIME = 0;
    /**
     * Request codes for the comment editor and the in-app share screen; onActivityResult tells the
     * two results apart by them.
     */
    private static final int REQUEST_CODE_COMMENT = 201;
    private static final int REQUEST_SHARE = 313;

    private String id;
    private MicroClassContentInfoBean infoBean;
    private MicroClassDetailsBean microClassBean;
    /**
     * Tag strings copied from microClassBean for setFlowView; the list is cleared before each
     * fill.
     */
    private List<String> keyWordsList = new ArrayList();
    /**
     * Owned by the activity and handed to mCommentAdapter. New comments are appended here, and the
     * whole list is then passed to the adapter again.
     */
    private List<MicroClassCommentBean> commentList = new ArrayList<>();

    private WKUserOPU userOPU;
    /**
     * Praise state sent with the latest like request: 0 to remove a like, 1 to add one. The
     * success callback copies it into microClassBean's praised value.
     */
    private int prisetype = 0;
    /**
     * Credit balance from GetCreditU. The value -1 means it has not arrived yet, and the reward
     * check rejects any amount while it is -1.
     */
    private int jifen = -1;
    private MicroClassPreviewTextAdapter mAdapter;
    private MicroClassDetailsCommentAdapter mCommentAdapter;

    @Bind(R.id.banner_gallery)
    BannerGallery bannerGallery;
    @Bind(R.id.audio_rl)
    RelativeLayout audioRl;
    @Bind(R.id.text_rv)
    RecyclerView textRv;
    @Bind(R.id.mini_desc_text)
    MarqueeView miniDescText;
    @Bind(R.id.open_desc_text)
    ImageView openDescText;
    @Bind(R.id.micro_desc_ll)
    LinearLayout microDescLl;
    @Bind(R.id.title_left_iv)
    ImageView titleLeftIv;
    @Bind(R.id.audio_play_iv)
    ImageView audioPlayIv;
    @Bind(R.id.audio_current_time_tv)
    TextView audioCurrentTimeTv;
    @Bind(R.id.audio_progress_sb)
    SeekBar audioProgressSb;
    @Bind(R.id.audio_total_time_tv)
    TextView audioTotalTimeTv;
    @Bind(R.id.play_counts_tv)
    TextView playCountsTv;
    @Bind(R.id.comment_counts_tv)
    TextView commentCountsTv;
    @Bind(R.id.like_iv)
    ImageView likeIv;
    @Bind(R.id.like_tv)
    TextView likeTv;
    @Bind(R.id.like_ll)
    LinearLayout likeLl;
    @Bind(R.id.reward_iv)
    ImageView rewardIv;
    @Bind(R.id.reward_tv)
    TextView rewardTv;
    @Bind(R.id.reward_ll)
    LinearLayout rewardLl;
    @Bind(R.id.forward_iv)
    ImageView forwardIv;
    @Bind(R.id.forward_tv)
    TextView forwardTv;
    @Bind(R.id.forward_ll)
    LinearLayout forwardLl;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.creat_time_tv)
    TextView creatTimeTv;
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
    @Bind(R.id.key_words_fl)
    FlowLayout keyWordsFl;
    private XRecyclerView commentXrv;
    @Bind(R.id.comment_tv)
    TextView commentTv;

    private RippleView leftBackRp;

    private TextView descText;
    private TextView hideDescText;
    private RelativeLayout titleRl;
    private RelativeLayout descRl;

    private String shareUrl = "http://share.example/webapp/#/wechatpage/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class_details);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        // These views live in the activity layout and are looked up directly. addHeader below uses
        // commentXrv and leftBackRp, so these lookups must come first.
        commentXrv = (XRecyclerView) findViewById(R.id.comment_xrv);
        leftBackRp = (RippleView) findViewById(R.id.left_back_rp);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        descRl = (RelativeLayout) findViewById(R.id.desc_rl);
        descText = (TextView) findViewById(R.id.desc_text);
        hideDescText = (TextView) findViewById(R.id.hide_desc_text);
        hideDescText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descRl.setVisibility(View.GONE);
            }
        });

        // Binds the header views before the request is sent, because the request's callbacks write
        // into those fields.
        addHeader();
        setSwipeBackEnable(false);

        // The micro class id comes from the ID extra and is passed unchanged to GetMClassInfoU.
        id = getIntent().getStringExtra("ID");
        showProgressDialog();
        GetMClassInfoU usercase = new GetMClassInfoU(id);
        usercase.execute(new BaseSubscriber<MicroClassDetailsBeanWR>(mContext) {

            @Override
            public void onCompleted() {
                hideProgressDialog();
                super.onCompleted();
            }

            @Override
            public void onResponseSuccess(MicroClassDetailsBeanWR data) {
                microClassBean = data.getResult();
                // A null result leaves the screen unfilled. Otherwise, getS() equal to 1 selects
                // the text layout, and any other value selects audio and wires up the seek bar;
                // initExtraData runs in both cases.
                if (microClassBean != null) {
                    infoBean = microClassBean.getContent().getInfo();
                    if (infoBean.getS() == 1) {
                        initTextData();
                    } else {
                        initAudioData();
                        setSeekBar();
                    }
                    initExtraData();
                }
            }
        });

    }

    private void addHeader() {
        commentXrv.setLayoutManager(new LinearLayoutManager(mContext));
        commentXrv.addItemDecoration(new DividerItemDecoration(mContext));
        commentXrv.setPullRefreshEnabled(false);
        commentXrv.setLoadingMoreEnabled(false);

        View view = LayoutInflater.from(mContext).inflate(R.layout.header_micro_class_details, null);
        ButterKnife.bind(this, view);

        // Back navigation runs after the ripple animation completes rather than on touch.
        leftBackRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                onBackPressed();
            }
        });

        commentXrv.addHeaderView(view);
    }

    /**
     * Fills the parts shared by both modes from microClassBean: the comment list, tag row,
     * counters, title, publish date and author card. It then picks the like icon from the praised
     * value.
     */
    private void initExtraData() {
        mCommentAdapter = new MicroClassDetailsCommentAdapter(mContext);
        commentXrv.setAdapter(mCommentAdapter);
        // Comments are appended, not replaced, into the list the adapter shares.
        commentList.addAll(microClassBean.getComm_list());
        mCommentAdapter.setList(commentList);


        String[] tags = microClassBean.getTags();
        keyWordsList.clear();
        for (int i = 0; i < tags.length; i++) {
            keyWordsList.add(tags[i]);
        }
        setFlowView();

        // Play and comment counts are shown with a unit suffix. Like, reward and share counts are
        // plain numbers that their handlers later update in place.
        playCountsTv.setText(microClassBean.getViews() + "次");
        commentCountsTv.setText(microClassBean.getComment() + "条");
        likeTv.setText(String.valueOf(microClassBean.getPraise()));
        rewardTv.setText(String.valueOf(microClassBean.getCredit()));
        forwardTv.setText(String.valueOf(microClassBean.getShare()));
        titleTv.setText(microClassBean.getSubject());
        // publish_ts is in seconds, and multiplying by 1000L gives the milliseconds Date expects,
        // computed in long arithmetic. This local format is separate from the mm:ss field and uses
        // the device time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date(microClassBean.getPublish_ts() * 1000L));
        creatTimeTv.setText(date);
        userIconSdv.setImageURI(UriUtil.getHttpUri(microClassBean.getAuthor().getHead()));
        userNameTv.setText(microClassBean.getAuthor().getName());
        userDepartmentTv.setText(microClassBean.getAuthor().getDpt());
        userDepartmentDivision.setVisibility(View.VISIBLE);
        userRoleTv.setText(microClassBean.getAuthor().getRole());

        // A praised value of 0 means the current user has not liked the item yet, so the outline
        // icon is shown; any other value shows the filled icon.
        if (microClassBean.getPraised() == 0) {
            likeIv.setImageResource(R.drawable.micro_class_like);
        } else {
            likeIv.setImageResource(R.drawable.micro_class_liked);
        }
    }

    /**
     * Seek bar progress is in milliseconds, because onPrepared sets its max to the player's
     * duration.
     */
    private void setSeekBar() {
        audioProgressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking only takes effect once a player exists and is playing or paused. second
                // is resynced to the new position in whole seconds, so 45300 ms gives 45, and the
                // timer continues counting from there.
                int process = seekBar.getProgress();
                if (mPlayer != null && (mPlayer.isPlaying() || isPause)) {
                    mPlayer.seekTo(process);
                    second = process / 1000;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for the per-second setProgress in mHandler alike. The T
                // map is keyed by whole seconds as strings and holds 1-based image numbers: at
                // progress 12500 the key is "12", and a value of "3" selects gallery index 2.
                audioCurrentTimeTv.setText(sdf.format(progress));
                boolean b = infoBean.getT().containsKey(String.valueOf(progress / 1000));
                if (b) {
                    String s = infoBean.getT().get(String.valueOf(progress / 1000));
                    if (!TextUtils.isEmpty(s))
                     bannerGallery.setSelection(Integer.valueOf(s) - 1);
                }
            }
        });
    }

    /**
     * Switches the layout to audio mode and loads every image URL into the gallery. Tapping an
     * image opens MultiPhoto at that position over the full URL list.
     */
    private void initAudioData() {
        audioRl.setVisibility(View.VISIBLE);
        textRv.setVisibility(View.GONE);
        titleRl.setVisibility(View.GONE);
        bannerGallery.setSpacing(0);

        mBannerA = new MicroClassDetailsBanner(mContext);
        bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(MultiPhoto.getIntentFromWeb(mContext, microClassBean.getImgurl(), position));
            }
        });
        bannerGallery.setAdapter(mBannerA);
        List<String> images = new ArrayList<>();
        String[] imgurl = microClassBean.getImgurl();
        for (int i = 0; i < imgurl.length; i++) {
            images.add(imgurl[i]);
        }
        mBannerA.setList(images);

        // The description bar and expanded panel are used only when v_text is non-empty; otherwise
        // both are hidden. The same text fills the full panel and the scrolling one-line marquee.
        if (TextUtils.isEmpty(microClassBean.getV_text())){
            microDescLl.setVisibility(View.GONE);
            descRl.setVisibility(View.GONE);
        } else {
            microDescLl.setVisibility(View.VISIBLE);
            descText.setText(microClassBean.getV_text());
            miniDescText.setText(microClassBean.getV_text());
            miniDescText.startScroll();
        }

    }

    /**
     * Text mode hides the audio block and description panel, shows textRv and the title bar, and
     * lists each image with its caption.
     */
    private void initTextData() {
        audioRl.setVisibility(View.GONE);
        descRl.setVisibility(View.GONE);
        textRv.setVisibility(View.VISIBLE);
        titleRl.setVisibility(View.VISIBLE);

        mAdapter = new MicroClassPreviewTextAdapter(mContext);
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as an int image position, which opens the full
                // image list at that index.
                int pos = (int) v.getTag();
                startActivity(MultiPhoto.getIntentFromWeb(mContext, microClassBean.getImgurl(), pos));
            }
        });
        textRv.setLayoutManager(new LinearLayoutManager(mContext));
        textRv.addItemDecoration(new DividerItemDecoration(mContext));
        textRv.setAdapter(mAdapter);
        List<MicroClassImagesSelectWithTextBean> textList = new ArrayList<>();
        // Captions come from infoBean's C map, keyed by the 1-based position as a string, so image
        // 0 gets the caption stored under "1".
        for (int i = 0; i < microClassBean.getImgurl().length; i++) {
            textList.add(new MicroClassImagesSelectWithTextBean(microClassBean.getImgurl()[i], infoBean.getC().get(String.valueOf(i + 1))));
        }
        mAdapter.setList(textList);
    }

    /**
     * One handler serves every view bound with a listener, and the view id picks the action.
     */
    @OnClick({R.id.audio_play_iv, R.id.title_left_iv, R.id.like_ll, R.id.reward_ll,
            R.id.forward_ll, R.id.open_desc_text, R.id.comment_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The first tap, or the first tap after stopTimer, builds and starts the player. Later
            // taps toggle between pause and resume. If the player is gone at that point, the
            // screen shows an error toast and closes.
            case R.id.audio_play_iv:
                if (firstStart) {
                    firstStart = false;
                    start();
                } else {
                    if (mPlayer == null) {
                        ToastUtil.s(mContext, "参数错误！请重新进入。");
                        finish();
                    } else if (isPlaying) {
                        // Pausing sets isPause, which keeps the timer task sleeping instead of
                        // advancing second.
                        mPlayer.pause();
                        isPlaying = false;
                        isPause = true;
                        audioPlayIv.setImageResource(R.drawable.micro_class_play);
                    } else {
                        // Resuming clears isPause, so the timer task leaves its sleep loop and
                        // counts again.
                        mPlayer.start();
                        isPlaying = true;
                        isPause = false;
                        audioPlayIv.setImageResource(R.drawable.micro_class_pause);
                    }
                }
                break;
            case R.id.title_left_iv:
                onBackPressed();
                break;
            case R.id.like_ll:
                // The request toggles the like: an item already liked (praised 1) is sent praise
                // type 0, and anything else is sent 1. The icon and count change only after the
                // server accepts, so 7 likes with praised 0 become 8 with the filled icon.
                showProgressDialog();
                userOPU = new WKUserOPU(microClassBean.getMcid(), 2);
                if (microClassBean.getPraised() == 1) {
                    prisetype = 0;
                } else {
                    prisetype = 1;
                }
                userOPU.setT_eid(microClassBean.getEid());
                userOPU.setPraise_type(prisetype);
                userOPU.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
                    @Override
                    public void onCompleted() {
                    super.onCompleted();
                    hideProgressDialog();
                    }

                    @Override
                    public void onResponseSuccess(DelMClassTagU.Response data) {
                        microClassBean.setPraised(prisetype);
                        if (microClassBean.getPraised() == 0) {
                            likeIv.setImageResource(R.drawable.micro_class_like);
                            microClassBean.setPraise(microClassBean.getPraise() - 1);
                        } else {
                            likeIv.setImageResource(R.drawable.micro_class_liked);
                            microClassBean.setPraise(microClassBean.getPraise() + 1);
                        }
                        likeTv.setText(String.valueOf(microClassBean.getPraise()));
                    }
                });
                break;
            case R.id.reward_ll:
                rewardToMicroClass();
                break;
            case R.id.forward_ll:
                dialog();
                break;
            case R.id.open_desc_text:
                descRl.setVisibility(View.VISIBLE);
                break;
            // Opens the comment editor with the author's avatar and the subject. The written
            // comment comes back through onActivityResult under REQUEST_CODE_COMMENT.
            case R.id.comment_tv:
                intent.setClass(mContext, MicroClassEvaluateActivity.class);
                intent.putExtra("icon", microClassBean.getAuthor().getHead());
                intent.putExtra("title", microClassBean.getSubject());
                startActivityForResult(intent, REQUEST_CODE_COMMENT);
                break;

        }
    }

    /**
     * Builds a bottom sheet with four share targets and a cancel button. The first three targets
     * share the same webpage card, titled with the subject and linking to shareUrl plus the mcid.
     */
    private void dialog() {
        BottomView bottomView = new BottomView(mContext, R.layout.d_share);
        View view = bottomView.getView();
        TextView button1 = (TextView) view.findViewById(R.id.button1);
        TextView button2 = (TextView) view.findViewById(R.id.button2);
        TextView button3 = (TextView) view.findViewById(R.id.button3);
        TextView button4 = (TextView) view.findViewById(R.id.button4);
        String name = microClassBean.getSubject();
        // Button 1 shares to a Wechat chat. Like button 3, it first checks that Wechat is
        // installed and, if not, shows a toast and leaves the sheet open. Only onComplete counts
        // the share; errors and cancels are ignored.
        button1.setOnClickListener(v -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(name);
                sp.setText(name);
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + microClassBean.getMcid());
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
                showToast("您的设备尚未安装微信。", 1);
            }
        });
        // Button 2 targets SinaWeibo with no install check; the local variable named wechat holds
        // the SinaWeibo platform here.
        button2.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle(name);
            sp.setText(name);
            sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
            sp.setUrl(shareUrl + microClassBean.getMcid());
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
        // Button 3 posts to WechatMoments with the same card and install check.
        button3.setOnClickListener(v -> {
            if (MyConstants.isWeixinAvilible(mContext)) {
                bottomView.dismissBottomView();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle(name);
                sp.setText(name);
                sp.setImageUrl("http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240");
                sp.setUrl(shareUrl + microClassBean.getMcid());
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
                showToast("您的设备尚未安装微信。", 1);
            }
        });
        // Button 4 hands the link to ChatterSubmit. The share is counted in onActivityResult only
        // when that screen returns RESULT_OK.
        button4.setOnClickListener(v -> {
            bottomView.dismissBottomView();
            Intent intent = ChatterSubmit.getIntent(mContext, shareUrl + microClassBean.getMcid(), true);
            startActivityForResult(intent, REQUEST_SHARE);
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> bottomView.dismissBottomView());
        bottomView.showBottomView();
    }

    /**
     * Raises the displayed share count by one before the request is sent, and it is not rolled
     * back afterwards. The WKUserOPU request is built with 5, and its reply is not used.
     */
    private void shareSuccess() {
        microClassBean.setShare(microClassBean.getShare() + 1);
        forwardTv.setText(String.valueOf(microClassBean.getShare()));
        userOPU = new WKUserOPU(microClassBean.getMcid(), 5);
        userOPU.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
            @Override
            public void onCompleted() {
            super.onCompleted();

            }

            @Override
            public void onResponseSuccess(DelMClassTagU.Response data) {

            }
        });
    }

    /**
     * Fetches the user's credit balance first and shows the reward dialog only when it arrives,
     * with the balance line and the author's avatar. The confirm click then checks the entered
     * amount against that balance before sending.
     */
    private void rewardToMicroClass() {
        DialogShang dialog = new DialogShang(mContext, true);
        new GetCreditU().execute(new BaseSubscriber<GetCreditU.Response>(mContext) {
            @Override
            public void onResponseSuccess(GetCreditU.Response data) {
                jifen = data.getCredit();
                dialog.setCredit(getString(R.string.attend_jifenyue) + data.getCredit());
                dialog.setImage(microClassBean.getAuthor().getHead());
                dialog.show();
            }
        });

        dialog.setShangClick(v -> {
            int x = dialog.getCredit();
            // The amount is refused with a toast when the dialog reports -1, when the balance is
            // still unknown, or when the balance is below the amount. With a balance of 50, an
            // amount of 80 is refused and 30 goes ahead.
            if (x == -1 || jifen == -1 || jifen < x) {
                showToast(getString(R.string.attend_jifen_not_enough), 3);
                return;
            }
            userOPU = new WKUserOPU(microClassBean.getMcid(), 3);
            userOPU.setT_eid(microClassBean.getEid());
            userOPU.setCredit(x);
            userOPU.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    dialog.dismiss();

                }

                @Override
                public void onResponseSuccess(DelMClassTagU.Response data) {
                    showToast(getString(R.string.attend_dashang_success), 1);
                    // Adds the sent amount to the shown reward total, so 120 plus 30 displays 150.
                    microClassBean.setCredit(microClassBean.getCredit() + x);
                    rewardTv.setText(String.valueOf(microClassBean.getCredit()));
                }
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A comment result carries the text in evaluate and a rating in value, which defaults to 0
        // if absent. After the server accepts it, the count rises by one and a local comment bean
        // dated now, in seconds, is appended so it appears without reloading.
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {
            if (data != null) {
                String evaluate = data.getStringExtra("evaluate");
                int value = data.getIntExtra("value", 0);
                userOPU = new WKUserOPU(microClassBean.getMcid(), 4);
                userOPU.setT_eid(microClassBean.getEid());
                userOPU.setContent(evaluate);
                userOPU.setLevel(value);
                userOPU.execute(new BaseSubscriber<DelMClassTagU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(DelMClassTagU.Response data) {
                        microClassBean.setComment(microClassBean.getComment() + 1);
                        commentCountsTv.setText(microClassBean.getComment() + "条");

                        MicroClassCommentBean bean = new MicroClassCommentBean();
                        bean.setContent(evaluate);
                        bean.setLevel(value);
                        bean.setPublish_ts(System.currentTimeMillis() / 1000);
                        MicroClassUserBean user = new MicroClassUserBean();
                        UserInfo userInfo = SPHelper.getUserInfo();
                        // The new comment is added to the list only when stored user info exists;
                        // the count has already been raised either way.
                        if (userInfo != null) {
                            user.setName(userInfo.getName());
                            user.setHead(SPHelper.getUserHead());
                            user.setDpt(SPHelper.getDpt());
                            user.setRole(SPHelper.getRole());
                            bean.setUser(user);
                            commentList.add(bean);
                            mCommentAdapter.setList(commentList);
                        }
                    }
                });
            }
        } else if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            // A RESULT_OK from ChatterSubmit counts as a completed share.
            shareSuccess();
        }


    }

    @Override
    public void onBackPressed() {
        // Stops and releases while playing or paused.
        if (isPlaying || isPause)
            stopTimer();
        super.onBackPressed();
    }

    /**
     * Rebuilds the tag row from keyWordsList, adding one tag view per keyword in order; an empty
     * list hides the row instead. All tags share one MarginLayoutParams, with margins given in
     * pixels.
     */
    private void setFlowView() {

        if (keyWordsList.size() > 0) {
            keyWordsFl.removeAllViews();
            ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            p.setMargins(30, 30, 20, 15);
            for (int i = 0; i < keyWordsList.size(); i++) {
                MicroClassDetailsKeyWordsTextView tagTv = new MicroClassDetailsKeyWordsTextView(mContext);
                String key = keyWordsList.get(i);
                tagTv.setLayoutParams(p);
                tagTv.setData(key);
                keyWordsFl.addView(tagTv);
            }
        } else {
            keyWordsFl.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the player from mp3url only when none exists, then registers a listener that starts
     * playback, the timer and the seek bar range once the player is prepared. MediaPlayer.create
     * returns null when it cannot build a player. In that case the next call throws, the catch
     * logs it and isPlaying stays false, and because firstStart is already false, the next play
     * tap takes the mPlayer == null branch.
     */
    public void start() {

        try {

            if (mPlayer == null) {
                mPlayer = MediaPlayer.create(mContext, UriUtil.getHttpUri(microClassBean.getMp3url()));
            }
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();
                    isPlaying = true;
                    startTimer();
                    audioPlayIv.setImageResource(R.drawable.micro_class_pause);
                    // The duration is in milliseconds and becomes the seek bar max, so progress
                    // and positions share one unit; 95400, for example, shows as 01:35.
                    int max = mPlayer.getDuration();
                    audioProgressSb.setMax(max);
                    audioTotalTimeTv.setText(sdf.format(max));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AudioPlayerUtils", "prepare() failed" + e.toString());
            isPlaying = false;
        }
    }

    /**
     * Reuses the existing timer and task when present, and schedules the task every delay ms after
     * an initial delay. Each run posts UPDATE_TIME, sleeps a second and keeps sleeping while
     * paused, then advances second and checks for the end on the UI thread.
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
                    sendMessage(UPDATE_TIME);
                    // While isPause is true the timer thread stays in this loop, so second does
                    // not advance during a pause. Later periodic runs wait as well, because a
                    // Timer runs its tasks one at a time on a single thread.
                    do {
                        try {
                            Log.i("Timer", "sleep(1000)...");
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause);
                    second++;
                    // Checked on the UI thread. Playback is treated as finished once the counted
                    // seconds exceed the duration.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With a duration of 95400 ms the limit is 95, so the finish toast and
                            // stopTimer happen once second reaches 96.
                            if (mPlayer != null && second > mPlayer.getDuration() / 1000) {
                                showToast("播放完成！", 1);
                                stopTimer();
                            }
                        }
                    });
                }
            };
        }

        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, delay);

    }

    /**
     * Called on the UI thread, from the end check and from back press. Player
     * teardown and widget resets are posted to the UI thread, while the timer and second are reset
     * right away on the calling thread. Afterwards firstStart is true, so the next play tap builds
     * a new player.
     */
    private void stopTimer() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                firstStart = true;
                isPlaying = false;
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                    mPlayer = null;
                }
                audioProgressSb.setProgress(0);
                audioPlayIv.setImageResource(R.drawable.micro_class_play);
            }
        });

        // A cancelled Timer or TimerTask cannot be scheduled again, so both are nulled to make
        // startTimer create fresh ones on the next play.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        isPause = false;
        second = 0;
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it
     * runs on the main looper. sendMessage from the timer thread delivers UPDATE_TIME here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Copies the player's position to the seek bar, which also fires
                            // onProgressChanged; with no player, the bar and label reset to zero.
                            if (mPlayer != null) {
                                int position = mPlayer.getCurrentPosition();
                                audioProgressSb.setProgress(position);
                                audioCurrentTimeTv.setText(sdf.format(position));
                            } else {
                                audioProgressSb.setProgress(0);
                                audioCurrentTimeTv.setText(sdf.format(0));
                            }
                        }
                    });

                    // show the image mapped to the current playback second
                    boolean b = infoBean.getT().containsKey(String.valueOf(second));
                    // This lookup uses the timer's second count, while onProgressChanged uses the
                    // player position; both read the same T map.
                    if (b) {
                        String s = infoBean.getT().get(String.valueOf(second));
                        if (!TextUtils.isEmpty(s))
                            bannerGallery.setSelection(Integer.valueOf(s) - 1);
                    }
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Called from the timer thread. Message.obtain takes a pooled message already targeted at
     * mHandler, with id as its what code.
     */
    public void sendMessage(int id) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }
}
