/*
 * Previews a micro-class draft received as the serializable "ITEM" extra, in a text layout or an
 * audio layout chosen by infoBean.getS(). The text layout lists each image with its caption; the
 * audio layout plays the draft's MP3 and moves a banner gallery in step with playback. In audio
 * mode start() creates the MediaPlayer, and its prepared callback starts playback and a Timer
 * whose task posts UPDATE_TIME to mHandler about once a second; the handler maps the elapsed
 * second to a banner position. stop(), stopTimer() and the timer task share the activity's monitor
 * because teardown can come from the UI thread or the timer thread. Submitting and editing the
 * description go through child activities started for a result, which onActivityResult relays or
 * applies.
 */
package com.lorsano.mworking.model.microclass;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.model.microclass.adapter.MicroClassPreviewBanner;
import com.lorsano.mworking.model.microclass.adapter.MicroClassPreviewTextAdapter;
import com.lorsano.mworking.model.microclass.bean.MicroClassImagesSelectWithTextBean;
import com.lorsano.mworking.model.user.MultiPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import library.util.ToolsUtil;
import library.widget.BannerGallery;
import library.widget.DividerItemDecoration;

import mvp.model.bean.category.MicroClassContentInfoBean;
import mvp.model.bean.category.MicroClassMakingBean;

public class MicroClassPreviewActivity extends BaseActivity {

    @Bind(R.id.banner_gallery)
    BannerGallery bannerGallery;
    @Bind(R.id.title_rl)
    RelativeLayout titleRl;
    @Bind(R.id.audio_rl)
    RelativeLayout audioRl;
    @Bind(R.id.text_rv)
    RecyclerView textRv;
    @Bind(R.id.title_left_iv)
    ImageView titleLeftIv;
    @Bind(R.id.title_right_iv)
    ImageView titleRightIv;
    @Bind(R.id.preview_cancel_iv)
    ImageView previewCancelIv;
    @Bind(R.id.preview_submit_iv)
    ImageView previewSubmitIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.edit_desc_text)
    TextView editDescText;
    @Bind(R.id.edit_toggle_text)
    TextView editToggleText;
    @Bind(R.id.desc_text)
    TextView descText;
    @Bind(R.id.desc_rl)
    RelativeLayout descRl;

    /**
     * Message code posted by the timer task and handled by mHandler.
     */
    private static final int UPDATE_TIME = 0;
    private static final int REQUEST_SUB = 213;
    private static final int REQUEST_EDIT_DESC = 222;
    /**
     * Milliseconds used both as the timer's first delay and as its repeat period.
     */
    private static int delay = 1000;

    private MediaPlayer mPlayer;
    private boolean isPlaying = false;
    private Timer mTimer = null;
    /**
     * Elapsed playback seconds: incremented on the timer thread, read by mHandler on the UI
     * thread, and reset to 0 by stopTimer().
     */
    private int second = 0;
    /**
     * While true, the timer task keeps sleeping in one-second steps before counting the next
     * second.
     */
    private boolean isPause = false;
    private TimerTask mTimerTask = null;

    private MicroClassContentInfoBean infoBean;

    private MicroClassPreviewBanner mBannerA;

    //微课内容
    private MicroClassMakingBean microClassBean;

    private MicroClassPreviewTextAdapter mAdapter;

    /**
     * True while the description panel is expanded; flipped by the edit_toggle_text click.
     */
    private boolean descOpenning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_class_preview);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);

        // Without the extra nothing is initialized and the views keep their layout defaults.
        microClassBean = (MicroClassMakingBean) getIntent().getSerializableExtra("ITEM");
        if (microClassBean != null) {
            infoBean = microClassBean.getInfo();
            // A value of 1 builds the text layout; any other value selects the audio layout.
            if (infoBean.getS() == 1) {
                initTextData();
            } else {
                initAudioData();
            }
        }
    }

    private void initAudioData() {
        titleRl.setVisibility(View.GONE);
        audioRl.setVisibility(View.VISIBLE);
        textRv.setVisibility(View.GONE);

        // A null description shows a placeholder, which an edit returned through onActivityResult
        // can replace.
        if (microClassBean.getMp3Desc() != null) {
            descText.setText(microClassBean.getMp3Desc());
        } else {
            descText.setText("暂无文字描述。");
        }

        bannerGallery.setSpacing(0);
        mBannerA = new MicroClassPreviewBanner(mContext);
        bannerGallery.setAdapter(mBannerA);
        mBannerA.setList(microClassBean.getImages());
        // Playback starts as soon as the audio layout is built, not on a user action.
        start();

        bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the image viewer over all images, starting at the tapped position.
                startActivity(MultiPhoto.getIntentFromLocal(mContext, microClassBean.getImages(), position));
            }
        });
    }

    private void initTextData() {
        titleRl.setVisibility(View.VISIBLE);
        audioRl.setVisibility(View.GONE);
        textRv.setVisibility(View.VISIBLE);

        titleTv.setText("预览");

        mAdapter = new MicroClassPreviewTextAdapter(mContext);
        textRv.setLayoutManager(new LinearLayoutManager(mContext));
        textRv.addItemDecoration(new DividerItemDecoration(mContext));
        textRv.setAdapter(mAdapter);

        List<MicroClassImagesSelectWithTextBean> textList = new ArrayList<>();
        // Captions are looked up by 1-based index as a string, so the image at index 0 is paired
        // with the value under key "1".
        for (int i = 0; i < microClassBean.getImages().size(); i++) {
            textList.add(new MicroClassImagesSelectWithTextBean(microClassBean.getImages().get(i),
                    infoBean.getC().get(String.valueOf(i + 1))));
        }
        mAdapter.setList(textList);
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the clicked view's tag, which the adapter must have set
                // as an Integer for this unboxing cast to succeed.
                int pos = (int) v.getTag();
                startActivity(MultiPhoto.getIntentFromLocal(mContext, microClassBean.getImages(), pos));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Releases the player and timer before leaving, so the timer thread stops with the screen.
        if(isPlaying){
            stop();
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @OnClick({R.id.title_left_iv, R.id.edit_desc_text,R.id.title_right_iv, R.id.edit_toggle_text, R.id.preview_cancel_iv, R.id.preview_submit_iv})
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.title_left_iv:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // Both title_right_iv and preview_submit_iv open the submit screen with the current
            // bean, including any description edited here.
            case R.id.title_right_iv:
                intent.setClass(mContext, MicroClassSubmitActivity.class);
                intent.putExtra("ITEM", microClassBean);
                startActivityForResult(intent, REQUEST_SUB);
                break;
            case R.id.edit_desc_text:
                intent.setClass(mContext, MicroClassEditImageDescActivity.class);
                intent.putExtra("DESC", microClassBean.getMp3Desc());
                startActivityForResult(intent, REQUEST_EDIT_DESC);
                break;
            case R.id.edit_toggle_text:
                // Collapsing shows the expand icon and shrinks the panel to 250dp; expanding shows
                // the collapse icon and grows it to 550dp, both over 300 ms. Bounds are set first
                // because setCompoundDrawables draws with the drawable's existing bounds.
                if(descOpenning){
                    descOpenning=false;
                    Drawable drawable = getResources().getDrawable(R.drawable.micro_class_desc_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    editToggleText.setCompoundDrawables(null, null, drawable, null);
                    editToggleText.setText("展开");

                    animHeightToView(descOpenning,300);
                } else {
                    descOpenning=true;
                    Drawable drawable = getResources().getDrawable(R.drawable.micro_class_desc_shouqi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    editToggleText.setCompoundDrawables(null, null, drawable, null);
                    editToggleText.setText("收起");

                    animHeightToView(descOpenning,300);

                }
                break;
            case R.id.preview_cancel_iv:
                // Goes through onBackPressed so cancel gets the same playback teardown and
                // RESULT_CANCELED as the back key.
                onBackPressed();
                break;
            case R.id.preview_submit_iv:
                // Stops playback so the audio does not keep running under the submit screen.
                if(isPlaying){
                    stop();
                }
                intent.setClass(mContext, MicroClassSubmitActivity.class);
                intent.putExtra("ITEM", microClassBean);
                startActivityForResult(intent, REQUEST_SUB);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful submit closes this screen too, passing the child's FINISH flag (false if
        // absent) to the caller with RESULT_OK.
        if (requestCode == REQUEST_SUB && resultCode == RESULT_OK) {
            boolean finish = data.getBooleanExtra("FINISH", false);
            Intent intent = new Intent();
            intent.putExtra("FINISH", finish);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == REQUEST_EDIT_DESC && resultCode == RESULT_OK) {
            // The edited text is stored in the bean so a later submit carries it, and it is shown
            // at once.
            String desc = data.getStringExtra("DESC");
            microClassBean.setMp3Desc(desc);
            descText.setText(desc);
        }
    }

    public void start() {
        // If creation fails, create() returns null and the next call throws; the final catch only
        // prints it, so nothing plays and isPlaying stays false.
        mPlayer = MediaPlayer.create(mContext, Uri.fromFile(new File(
                microClassBean.getMp3Path())));
        try {
            // Playback, the timer and isPlaying all begin only in this callback.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();
                    startTimer();
                    isPlaying=true;
                }
            });
        } catch (IllegalStateException e) {
            Log.e("AudioPlayerUtils", "prepare() failed : " + e.toString());
            isPlaying=false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isPlaying before calling stopTimer(), so a user stop shows no completion toast, and
     * nulls mPlayer so stopTimer() skips a second release.
     */
    public synchronized void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            isPlaying = false;
            stopTimer();
        }
    }

    private void startTimer() {
        // An existing Timer or TimerTask is reused; stopTimer() nulls both because a cancelled
        // Timer or TimerTask cannot be scheduled again and would throw IllegalStateException.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Log.i("Timer", "second: " + String.valueOf(second));

                    // The message carries no value; the handler reads second when it runs, by
                    // which time the timer thread may have changed it.
                    sendMessage(UPDATE_TIME);

                    do {
                        try {
                            Log.i("Timer", "sleep(1000)...");
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                        }
                    } while (isPause);

                    second++;

                    synchronized (MicroClassPreviewActivity.this) {
                        // Stops once the player is gone or second passes the duration in whole
                        // seconds: for a 5300 ms track, 5300 / 1000 = 5, so the timer stops when
                        // second reaches 6.
                        if (mPlayer == null || (second > (mPlayer.getDuration() / 1000))) {
                            stopTimer();
                        }
                    }
                }
            };
        }

        // The first run comes after delay (one second), and later runs follow at fixed-delay
        // spacing of at least one second.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, delay, delay);
    }

    /**
     * Teardown shared by stop() and the timer thread. The toast, shown only when playback was not
     * stopped by stop(), is posted to the UI thread because this can run on the timer thread.
     */
    private synchronized void stopTimer() {
        if (isPlaying) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("播放完成！", Toast.LENGTH_LONG);
                }
            });
        }
        isPlaying = false;
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        if (mTimer != null) {
            // Calling cancel() from inside the running task is allowed: the current run finishes
            // and no further runs occur.
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }


        // Resetting the counter makes the next playback look up positions from second 0 again.
        second = 0;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so
     * handleMessage runs on the UI thread and may touch bannerGallery.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case UPDATE_TIME:
                    // getT() is keyed by the second as a decimal string. A non-empty value is read
                    // as a 1-based position, so "3" selects gallery item 2; seconds without a key
                    // leave the selection unchanged.
                    boolean b = infoBean.getT().containsKey(String.valueOf(second));
                    if (b) {
                        String s = infoBean.getT().get(String.valueOf(second));
                        if (!TextUtils.isEmpty(s)) {
                            bannerGallery.setSelection(Integer.valueOf(s) - 1);
                        }
                    }
                    break;
            }
        }
    };

    public void sendMessage(int id) {
        if (mHandler != null) {
            // Message.obtain takes a pooled Message with its target handler and what code already
            // set.
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }

    private void animHeightToView(int start, int end, long duration) {
        // Animates descRl's layout height in pixels, for example ofInt(500, 1100) over 300 ms.
        // Each frame writes the value into the shared LayoutParams and re-applies them so the
        // panel lays out again.
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        final ViewGroup.LayoutParams layoutParams = descRl.getLayoutParams();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                layoutParams.height = h;
                descRl.setLayoutParams(layoutParams);
                descRl.requestLayout();
            }
        });
        va.setDuration(duration);
        va.start();
    }

    /** 利用属性动画显示隐藏View*/
    private void animHeightToView(boolean isToShow, long duration) {
        if (isToShow){
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The panel is measured against the display size, but the expand animation always runs
            // between the fixed 250dp and 550dp heights.
            descRl.measure(size.x,size.y);
            descRl.getMeasuredHeight();
            animHeightToView(ToolsUtil.dp2px(mContext,250),ToolsUtil.dp2px(mContext,550),duration);
        }else {
            // Collapsing starts from the height currently held in the layout params and ends at
            // 250dp.
            animHeightToView(descRl.getLayoutParams().height,ToolsUtil.dp2px(mContext,250),duration);
        }

    }
}
