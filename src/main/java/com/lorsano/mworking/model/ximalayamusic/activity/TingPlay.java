/*
 * Shows the audio player screen for one track: it fills the cover, titles and time labels, drives
 * the shared XmPlayerManager and keeps a local Track2 row per track for the played and liked
 * flags. onCreate reads the Track extra, starts the player and calls test, which asks for the
 * album list around the track and hands it to playList. The player then calls back through
 * mPlayerStatusListener, which updates the track, buttons, seek bar and cover rotation. The track
 * field is replaced by prev/next clicks and by onSoundSwitch, and setData must run after each
 * change to refresh the screen and the database row.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.model.ximalayamusic.bean.Track2;
import com.lorsano.mworking.model.ximalayamusic.utils.DownloadMusicUtils;
import com.lorsano.mworking.receiver.DBHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.live.schedule.Schedule;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl.PlayMode;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.ximalaya.ting.android.sdkdownloader.downloadutil.IDoSomethingProgress;
import com.ximalaya.ting.android.sdkdownloader.exception.AddDownloadException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.DialogUtil;
import library.util.LogUtil;
import library.util.NetUtil;
import library.util.ToastUtil;

import mvp.model.database.SPHelper;
import mvp.usecase.domain.ting.AddRecordU;
import mvp.usecase.net.BSubscriber3;

public class TingPlay extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView acbTitle;
    @Bind(R.id.cover)
    SimpleDraweeView cover;
    @Bind(R.id.title1)
    TextView musicTitle;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.tvCurrentTime)
    TextView tvCurrentTime;
    @Bind(R.id.musicSeekBar)
    SeekBar mSeekBar;
    @Bind(R.id.tvTotalTime)
    TextView tvTotalTime;
    @Bind(R.id.op1)
    ImageView op1;
    @Bind(R.id.op2)
    ImageView op2;
    @Bind(R.id.op4)
    ImageView op4;
    @Bind(R.id.ivLast)
    ImageView mBtnPreSound;
    @Bind(R.id.ivPlayOrPause)
    ImageView mBtnPlay;
    @Bind(R.id.ivNext)
    ImageView mBtnNextSound;
    /**
     * The player is a shared instance; this screen adds its status listener in onCreate and
     * removes it in onDestroy.
     */
    XmPlayerManager mPlayerManager;
    /**
     * Set from the "windows" extra and cleared in the first onResume, so the resume path it guards
     * runs once per launch.
     */
    boolean windows = false;
    /**
     * Stays null until test's request succeeds; prev, next and the queue button do nothing while
     * it is null.
     */
    LastPlayTrackList mLastPlayTrackList;
    Track track;
    private ObjectAnimator mRotateAnimator;//ObjectAnimator 属性动画
    /**
     * Set in test from the track's album and later sent with the queue dialog's reorder request.
     */
    long albumId;
    private DBHelper mDbHelper;
    /**
     * Local table of Track2 rows, each matched to a track by its dataId; it stays null if
     * getTracks throws.
     */
    private Dao<Track2, Integer> mLandDao;
    /**
     * Cleared only when the user confirms the mobile-data prompt, so the prompt is not shown again
     * in this activity.
     */
    boolean first = true;//第一次使用流量播放
    /**
     * Only the Track extra is set here; the windows, CATEGORYID and from_search extras read
     * elsewhere fall back to false, -1 and false.
     */
    public static Intent getIntent(Context context, Track track) {
        Intent intent = new Intent(context, TingPlay.class);
        intent.putExtra("Track", track);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_ting_player);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Stays null when no Track extra was passed, and then changeTrack is skipped below.
        track = getIntent().getParcelableExtra("Track");
        windows = getIntent().getBooleanExtra("windows", false);
        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            mLandDao = mDbHelper.getTracks();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        mPlayerManager = XmPlayerManager.getInstance(mContext);
        mPlayerManager.init();
        // Online sources clear the old list and load at once; otherwise loading waits until the
        // player service connects.
        if (mPlayerManager.isOnlineSource()) {
            // 播放资源为外链音频时
            mPlayerManager.resetPlayList();
            test();
        } else {
            // 播放资源为普通音频时
            mPlayerManager.setOnConnectedListerner(() -> {
                mPlayerManager.setPlayMode(PlayMode.PLAY_MODEL_LIST_LOOP);
                LogUtil.l("播放器初始化成功");
                test();
            });
        }
        // Registered here and removed in onDestroy; all screen updates during playback come
        // through this listener.
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener);
        // The seek bar stays locked until a sound is prepared or is already playing.
        mSeekBar.setEnabled(false);
        if (mPlayerManager.hasPreSound()) {
            mBtnPreSound.setEnabled(true);
        } else {
            mBtnPreSound.setEnabled(false);
        }

        if (mPlayerManager.hasNextSound()) {
            mBtnNextSound.setEnabled(true);
        } else {
            mBtnNextSound.setEnabled(false);
        }

        if (mPlayerManager.isPlaying()) {
            mSeekBar.setEnabled(true);
        }

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks by fraction of the bar, e.g. progress 50 with max 100 seeks to 0.5 of the
                // sound, then lets player updates move the bar again.
                mPlayerManager.seekToByPercent((float) seekBar.getProgress() / seekBar.getMax());
                mUpdateProgress = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops onPlayProgress from moving the thumb while the user drags it.
                mUpdateProgress = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });

        mBtnPreSound.setOnClickListener(view -> {
            // Nothing happens before the album list has come.
            if (mPlayerManager.hasPreSound() && mLastPlayTrackList != null) {
                try {
                    // The previous entry is taken by orderNum minus one and shown before the
                    // player switches; an index outside the list is caught and nothing changes.
                    // onSoundSwitch later replaces track with the player's current sound.
                    track = mLastPlayTrackList.getTracks().get(track.getOrderNum() - 1);
                    setData();
                    mPlayerManager.playPre();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

        });

        // A pause made here sets remuse, so the next onPlayStart continues the rotation from the
        // saved angle instead of restarting it.
        mBtnPlay.setOnClickListener(view -> {
            if (mPlayerManager.isPlaying()) {
                mPlayerManager.pause();
                remuse=true;
            } else {
                mPlayerManager.play();
            }
        });

        // Sets the first icon from the player's state, since no status callback may fire when the
        // sound is already playing.
        if (!mPlayerManager.isPlaying()) {
            mBtnPlay.setImageResource(R.drawable.ic_play);
        } else {
            mBtnPlay.setImageResource(R.drawable.ic_pause);
        }

        mBtnNextSound.setOnClickListener(view -> {
            if (mPlayerManager.hasNextSound() && mLastPlayTrackList != null) {
                try {
                    track = mLastPlayTrackList.getTracks().get(track.getOrderNum() + 1);
                    setData();
                    mPlayerManager.playNext();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

        });
        // One full turn of the cover takes 360 * 60 = 21600 ms, at constant speed, and -1 makes
        // the animation repeat without end.
        mRotateAnimator = ObjectAnimator.ofFloat(cover, "rotation", 0f, 360.0f);//旋转图片
        mRotateAnimator.setDuration(360 * 60);
        mRotateAnimator.setInterpolator(new LinearInterpolator());
        mRotateAnimator.setRepeatCount(-1);
        // The loading dialog is closed by onSoundPrepared, by either error callback, or in test
        // when the stored last track matches.
        showProgressDialog();
        // changeTrack fills the screen and calls test, so test can run here as well as from the
        // connection callback.
        if (track != null) {
            changeTrack(track);
        }
        // If loading still shows after 2400 ms, test is called again to request the list once
        // more.
        new Handler().postDelayed(() -> {
            if (mProgressDialog.isShowing()) {
                test();
            }
        }, 2400);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening from the floating window clears loading at once and starts rotating, as playback
        // is assumed to be running.
        if (windows) {//如果是从浮窗跳过来的
            // Only on the first resume: a later one keeps the track where it plays.
            windows = false;
            hideProgressDialog();
            startRotateAnimation();
            test();
            // Button states are read again 2500 ms later, once the list from test has had time to
            // reach the player.
            new Handler().postDelayed(() -> {
                updateButtonStatus();
            }, 2500);
        }
    }

    // ///////////////////////////////// 界面展示 以及 内部类///////////////
    boolean remuse = false;//重新播放

    /**
     * 根据外层传入id设置界面.
     */
    private void setData() {
        // Fills the screen from track, upserts its Track2 row marked as played, shows its like and
        // download state, and sends a play record.
        acbTitle.setText(track.getTrackTitle());
        musicTitle.setText(track.getTrackIntro());
        title2.setText("主播:" + track.getAnnouncer().getNickname());
        cover.setImageURI(Uri.parse(track.getCoverUrlLarge()));
        SPHelper.setPlayImg(track.getCoverUrlLarge());
        LogUtil.l(track.isCanDownload());
        List<Track2> tracks = null;
        try {
            // A query failure leaves tracks null, and then a new Track2 is created, which
            // createOrUpdate inserts.
            tracks = mLandDao.queryBuilder().where().eq("dataId", track.getDataId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Track2 track2;
        if (tracks != null && tracks.size() > 0) {
            track2 = tracks.get(0);
        } else {
            track2 = new Track2();
        }
        // Flags are set before createOrUpdate so the saved row holds them; like is not changed
        // here, so an existing row keeps it.
        track2.setPlayed(true);
        track2.setData(track);
        try {
            mLandDao.createOrUpdate(track2);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // isCollected follows the stored like flag and decides in releaseRes whether RESULT_OK is
        // set.
        if (track2.isLike()) {
            op1.setImageResource(R.drawable.ic_ting_favourite);
            isCollected = true;
        } else {
            op1.setImageResource(R.drawable.ic_ting_favourite_unable);
            isCollected = false;
        }
        // Uses the same status value test as the op2 click, so the icon and the click agree.
        if (DownloadMusicUtils.getSingleTrackDownloadStatus(track.getDataId()).value() == 2) {
            op2.setImageResource(R.drawable.ic_ting_download);
        } else {
            op2.setImageResource(R.drawable.ic_ting_download_unable);
        }
        // Without the extra the record is sent with "-1"; a search launch sends type 3, any other
        // launch 0.
        int sort_id = getIntent().getIntExtra("CATEGORYID", -1);//从分类进来的会传id过来
        boolean fromSearch = getIntent().getBooleanExtra("from_search", false);//是否从搜索而来
        //记录播放数据上报
        new AddRecordU(sort_id + "", fromSearch ? 3 : 0).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
            }
        });
    }

    /**
     * Direction of the queue dialog's order; a reorder request asks for the opposite and flips
     * this only on success.
     */
    boolean asc = true;

    /**
     * 获取专辑内容列表.
     */
    public void test() {
        // Uses the track's album, so track must be set before this runs.
        Map<String, String> map = new HashMap<>();
        SubordinatedAlbum album = track.getAlbum();
        albumId = album.getAlbumId();
        map.put("album_id", album.getAlbumId() + "");
        map.put("track_id", track.getDataId() + "");
        CommonRequest.getLastPlayTracks(map, new IDataCallBack<LastPlayTrackList>() {
            @Override
            public void onSuccess(final LastPlayTrackList lastPlayTrackList) {
                mLastPlayTrackList = lastPlayTrackList;
                // On mobile data the first load waits for the user: confirm plays the list, cancel
                // closes the screen.
                if (NetUtil.is3G(mContext) && first) {
                    DialogUtil.d(mContext, "当前使用的是流量,确定要继续播放吗?", false, R.string.jixubofang, R.string.tingzhibofang, () -> {
                        first = false;
                        mPlayerManager.playList(lastPlayTrackList, track.getOrderNum());
                        // When the stored last track id is this track, loading is cleared here, as
                        // onSoundSwitch, which stores that id, ran for it before.
                        if (track.getDataId() == SPHelper.getLastTrackId()) {
                            hideProgressDialog();
                            startRotateAnimation();
                            updateButtonStatus();
                        }
                    }, () -> {
                        finish();
                    }, false, true);
                } else {
                    mPlayerManager.playList(lastPlayTrackList, track.getOrderNum());
                    if (track.getDataId() == SPHelper.getLastTrackId()) {
                        hideProgressDialog();
                        startRotateAnimation();
                        updateButtonStatus();
                    }
                }

            }

            @Override
            public void onError(int errorCode, final String errorMsg) {
                hideProgressDialog();
                showToast(errorMsg, 1);
            }
        });
    }

    /**
     * Enables previous/next from the player's list, called after loading, on each switch and on
     * each start.
     */
    final void updateButtonStatus() {
        // 能否播放上一项
        if (mPlayerManager.hasPreSound()) {
            mBtnPreSound.setEnabled(true);
        } else {
            mBtnPreSound.setEnabled(false);
        }
        // 能否播放下一项
        if (mPlayerManager.hasNextSound()) {
            mBtnNextSound.setEnabled(true);
        } else {
            mBtnNextSound.setEnabled(false);
        }
    }

    /**
     * False while the user drags the seek bar, so progress callbacks do not move the thumb.
     */
    private boolean mUpdateProgress = true;
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {

        @Override
        public void onSoundPrepared() {
            LogUtil.l("onSoundPrepared");
            mSeekBar.setEnabled(true);
            hideProgressDialog();
        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            // track is replaced only when the current sound is a Track; setData runs for any
            // non-null sound, and the saved id comes from track.
            PlayableModel model = mPlayerManager.getCurrSound();
            if (model != null) {
                if (model instanceof Track) {
                   Track info = (Track) model;
                    track=info;
                }
                setData();
            }
            updateButtonStatus();
            // A new sound starts the bar at zero until the first progress callback.
            mSeekBar.setProgress(0);
            SPHelper.setLastTrackId(track.getDataId());
        }

        @Override
        public void onPlayStop() {
            LogUtil.l("onPlayStop");
            mBtnPlay.setImageResource(R.drawable.ic_play);
            pauseRotateAnimation();
        }

        @Override
        public void onPlayStart() {
            LogUtil.l("onPlayStart");
            mBtnPlay.setImageResource(R.drawable.ic_pause);
            updateButtonStatus();
            // Resumes from the angle saved at pause once remuse is set, else starts the turn from
            // zero.
            if (remuse)
                resumeRotateAnimation();
            else
                startRotateAnimation();
        }

        @Override
        public void onPlayProgress(int currPos, int duration) {
            String name = "";
            PlayableModel info = mPlayerManager.getCurrSound();
            if (info != null) {
                if (info instanceof Track) {
                    Track sound = (Track) info;
                    name = sound.getTrackTitle();
                } else if (info instanceof Schedule) {
                    Schedule schedule = (Schedule) info;
                    name = schedule.getRelatedProgram().getProgramName();
                } else if (info instanceof Radio) {
                    Radio radioT = (Radio) info;
                    name = radioT.getRadioName();
                }
            }
            tvCurrentTime.setText(formatTime(currPos));
            // A duration of 0 is skipped to avoid dividing by zero; e.g. 30000 of 120000 ms gives
            // progress 25.
            if (mUpdateProgress && duration != 0) {
                // 设置播放器进度
                mSeekBar.setProgress((int) ((float) (currPos * 100) / (float) duration));
            }
            // The total label is rewritten on every callback, so it follows the player's duration
            // as it arrives.
            tvTotalTime.setText(formatTime(duration));
        }

        @Override
        public void onPlayPause() {
            LogUtil.l("onPlayPause");
            mBtnPlay.setImageResource(R.drawable.ic_play);
            pauseRotateAnimation();
        }

        @Override
        public void onSoundPlayComplete() {
            LogUtil.l("onSoundPlayComplete");
            mBtnPlay.setImageResource(R.drawable.ic_play);
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            LogUtil.l("onError " + exception.getMessage());
            mBtnPlay.setImageResource(R.drawable.ic_play);
            hideProgressDialog();
            pauseRotateAnimation();
            return false;
        }

        @Override
        public void onBufferProgress(int position) {
            // The buffered position goes straight to the secondary progress, on the same bar scale
            // as the play position.
            mSeekBar.setSecondaryProgress(position);
        }

        @Override
        public void onBufferingStart() {
            // Seeking is locked while the player buffers and unlocked in onBufferingStop.
            mSeekBar.setEnabled(false);
        }

        @Override
        public void onBufferingStop() {
            mSeekBar.setEnabled(true);
        }
    };

    /**
     * Mirrors the current track's like flag, set by setData and by the op1 click.
     */
    boolean isCollected = false;

    @OnClick({R.id.back, R.id.op1, R.id.op2, R.id.op4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.op1:
                // Toggles the like flag on the track's Track2 row, inserting the row first if the
                // query finds none.
                List<Track2> tracks = null;
                try {
                    tracks = mLandDao.queryBuilder().where().eq("dataId", track.getDataId()).query();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                Track2 track2;
                if (tracks != null && tracks.size() > 0) {
                    track2 = tracks.get(0);
                } else {
                    track2 = new Track2();
                }
                track2.setData(track);
                // The icon and toast change only after createOrUpdate succeeds; a failure shows a
                // toast and leaves them as they were.
                track2.setLike(!track2.isLike());
                try {
                    mLandDao.createOrUpdate(track2);
                    if (track2.isLike()) {
                        op1.setImageResource(R.drawable.ic_ting_favourite);
                        isCollected = true;
                        showToast("收藏成功", 1);
                    } else {
                        op1.setImageResource(R.drawable.ic_ting_favourite_unable);
                        isCollected = false;
                        showToast("取消收藏成功", 1);
                    }
                } catch (SQLException e) {
                    showToast("收藏失败", 1);
                    e.printStackTrace();
                }
                break;
            case R.id.op2:
                // A track with status value 2 is not queued again; any other status starts a
                // download.
                if (DownloadMusicUtils.getSingleTrackDownloadStatus(track.getDataId()).value() == 2) {
                    showToast("该声音已下载", 1);
                } else {
                    DownloadMusicUtils.DownloadTrack(track.getDataId(), new IDoSomethingProgress<AddDownloadException>() {
                        @Override
                        public void begin() {
                            ToastUtil.t(mContext, "已加入下载队列");
                        }

                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail(AddDownloadException e) {

                        }
                    });
                }
                break;
            case R.id.op4:
                // The queue dialog needs the album list, so the button does nothing until test has
                // succeeded.
                if (mLastPlayTrackList != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    bottomDialogFragment = new PlayqueueDialog();
                    bottomDialogFragment.setData(mLastPlayTrackList, track, mPlayerManager.getPlayMode(), albumId);
                    bottomDialogFragment.setChangeOrderListener(v -> {
                        Map<String, String> map = new HashMap<>();
                        map.put("album_id", albumId + "");
                        map.put("track_id", track.getDataId() + "");
                        // Asks for the opposite of the current order, up to 100 tracks around the
                        // current one.
                        map.put("sort", asc ? "desc" : "asc");
                        map.put("count", "100");
                        CommonRequest.getLastPlayTracks(map, new IDataCallBack<LastPlayTrackList>() {
                            @Override
                            public void onSuccess(final LastPlayTrackList lastPlayTrackList) {
                                hideProgressDialog();
                                // asc flips only after success, so a failed request leaves the
                                // dialog order unchanged.
                                asc = !asc;
                                bottomDialogFragment.setOrder(asc, lastPlayTrackList);
                            }

                            @Override
                            public void onError(int errorCode, final String errorMsg) {
                                showToast(errorMsg, 1);
                            }
                        });
                    });
                    bottomDialogFragment.setPlayModeListener(v -> {
                        // Cycles single loop, list loop, random, then single again; any other mode
                        // is left as it is, but the dialog still closes.
                        PlayMode playMode = mPlayerManager.getPlayMode();
                        if (playMode == PlayMode.PLAY_MODEL_SINGLE_LOOP) {
                            mPlayerManager.setPlayMode(PlayMode.PLAY_MODEL_LIST_LOOP);
                            showToast("设置为:顺序播放", 1);
                        } else if (playMode == PlayMode.PLAY_MODEL_LIST_LOOP) {
                            mPlayerManager.setPlayMode(PlayMode.PLAY_MODEL_RANDOM);
                            showToast("设置为:随机播放", 1);
                        } else if (playMode == PlayMode.PLAY_MODEL_RANDOM) {
                            mPlayerManager.setPlayMode(PlayMode.PLAY_MODEL_SINGLE_LOOP);
                            showToast("设置为:单曲循环", 1);
                        }
                        bottomDialogFragment.dismiss();
                    });
                    bottomDialogFragment.show(fm, "fragment_bottom_dialog");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Stops the rotation and sets the result before the normal back handling.
        releaseRes();
        super.onBackPressed();
    }

    PlayqueueDialog bottomDialogFragment;

    private void releaseRes() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
        // RESULT_OK is set only when the current track is not liked, then finish closes the
        // screen.
        if (!isCollected)
            setResult(RESULT_OK);
        finish();
    }

    /**
     * Millisecond lengths used by formatTime.
     */
    private static final int ONE_HOUR = 60 * 60 * 1000;
    private static final int ONE_MIN = 60 * 1000;
    private static final int ONE_SECOND = 1000;

    /**
     * Splits milliseconds into two-digit fields, e.g. 3725000 gives "01:02:05" and 65000 gives
     * "01:05".
     */
    public static String formatTime(long milliseconds) {
        StringBuilder sb = new StringBuilder();
        int hours = (int) (milliseconds / ONE_HOUR);
        int minutes = (int) (milliseconds % ONE_HOUR / ONE_MIN);
        // The remainder below one minute is divided by 1000, so leftover milliseconds are dropped.
        int seconds = (int) (milliseconds % ONE_MIN) / ONE_SECOND;
        // The hours field appears only when non-zero; hours of 10 or more print without padding.
        if (hours != 0) {
            if (hours < 10) {
                sb.append("0").append(hours).append(":");
            } else {
                sb.append(hours).append(":");
            }
        }
        if (minutes == 0) {
            sb.append("00:");
        } else if (minutes < 10) {
            sb.append("0").append(minutes).append(":");
        } else {
            sb.append(minutes).append(":");
        }
        if (seconds == 0) {
            sb.append("00");
        } else if (seconds < 10) {
            sb.append("0").append(seconds);
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    /**
     * Play time in ms saved by pauseRotateAnimation and reused by resumeRotateAnimation.
     */
    private long mLastAnimationValue = 0;

    /**
     * cancel then start restarts the turn from zero even while it runs; after releaseRes nulls the
     * animator it does nothing.
     */
    public void startRotateAnimation() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator.start();
        }
    }

    /**
     * Clears the saved time so a later resume begins from zero.
     */
    public void cancelRotateAnimation() {
        mLastAnimationValue = 0;
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
        }
    }

    /**
     * Saves how far into the turn the cover is before stopping, e.g. 5400 ms means a quarter turn.
     */
    public void pauseRotateAnimation() {
        if (mRotateAnimator != null) {
            mLastAnimationValue = (long) mRotateAnimator.getCurrentPlayTime();
            mRotateAnimator.cancel();
        }
    }

    /**
     * start must come first, since setCurrentPlayTime then moves the running animation to the
     * saved point.
     */
    public void resumeRotateAnimation() {
        if (mRotateAnimator != null) {
            mRotateAnimator.start();
            mRotateAnimator.setCurrentPlayTime(mLastAnimationValue);
        }
    }

    /**
     * Replaces the track, refreshes the screen and requests its album list.
     */
    public void changeTrack(Track track2) {
        track = track2;
        setData();
        test();
    }

    @Override
    protected void onPause() {
        // Stores the track id for test's check, and a floating window service is started if sound
        // keeps playing.
        SPHelper.setLastTrackId(track.getDataId());
        if (mPlayerManager.isPlaying()) {
            Intent intent = new Intent(mContext, FloatWindowService.class);
            startService(intent);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener so the shared player stops calling this destroyed screen.
        mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        super.onDestroy();
    }

}
