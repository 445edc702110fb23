/*
 * Lets the user turn a list of image paths from the "IMAGES" extra into a micro-class, either by
 * recording narration over the images or by typing a description for each image, with the images
 * shown one per page in a square banner. Recording runs a speech recognizer that saves a wav file
 * and appends recognized text to mp3Desc. Meanwhile a one-second Timer posts UPDATE_TIME to
 * mHandler to advance the on-screen clock, and each page change adds an elapsed-seconds-to-page
 * entry to infoBean's T map. Stopping, by tap or at MAX_LENGTH seconds, converts the wav to amr
 * and opens the preview; text mode fills infoBean's C map page by page through the description
 * editor. isRecing and isTextInputting decide how a page change is handled, and onActivityResult
 * handles the preview and editor results by request code.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.model.microclass.adapter.MicroClassMakingBanner;
import com.lorsano.mworking.model.microclass.help.utils.Wav2AmrUtils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.DimenUtil;
import library.util.FileUtil2;
import library.util.NetUtil;
import library.util.ToastUtil;
import library.widget.BannerGallery;

import mvp.model.bean.category.MicroClassContentInfoBean;
import mvp.model.bean.category.MicroClassMakingBean;
import mvp.model.database.SPHelper;
import mvp.usecase.net.Net;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MicroClassMakingActivity extends BaseActivity {

    /**
     * Request codes for the preview after recording, the preview after text input and the
     * description editor. onActivityResult uses these to tell the three results apart.
     */
    private static final int REQUESTCODE_AUDIO = 205;
    private static final int REQUESTCODE_TEXT  = 206;
    private static final int REQUESTCODE_DESC  = 207;

    /**
     * Recording limit in seconds. mHandler stops recording once the timer's second count reaches
     * this value; at 60 the clock reads 01:00 and conversion begins.
     */
    public static final int MAX_LENGTH = 60;


    @Bind(R.id.audio_rl)
    RelativeLayout audioRl;
    @Bind(R.id.rec_time_ll)
    LinearLayout   recTimeLl;
    @Bind(R.id.text_rl)
    RelativeLayout textRl;
    @Bind(R.id.input_desc_tv)
    TextView       inputDescTv;
    @Bind(R.id.image_desc_tv)
    TextView       imageDescTv;
    @Bind(R.id.next_step_iv)
    ImageView      nextStepIv;
    @Bind(R.id.rec_time_tv)
    TextView       recTimeTv;
    @Bind(R.id.left_music_iv)
    ImageView  leftMusicIv;
    @Bind(R.id.right_music_iv)
    ImageView  rightMusicIv;
    @Bind(R.id.startRec_iv)
    ImageView  startRecIv;
    @Bind(R.id.add_text_iv)
    ImageView  addTextIv;
    @Bind(R.id.banner_gallery)
    BannerGallery  mBannerGallery;
    @Bind(R.id.banner_indicator)
    RadioGroup     mBannerIndicator;
    @Bind(R.id.title_left_iv)
    ImageView      titleLeftIv;
    @Bind(R.id.scroll_view)
    ScrollView     scrollView;
    @Bind(R.id.guide)
    ImageView      guide;
    @Bind(R.id.guide_layout)
    View           guide_layout;

    /**
     * microClassBean carries the images, audio path and transcript to the preview. infoBean holds
     * the mode flag S (0 after recording, 1 for text) plus the T timing map or the C description
     * map. infoBean is attached to microClassBean only when a preview is started.
     */
    private MicroClassMakingBean      microClassBean = new MicroClassMakingBean();
    private MicroClassContentInfoBean infoBean       = new MicroClassContentInfoBean();

    /**
     * These are the two editing modes. onBannerSelected records page timing only while isRecing is
     * set, and shows a page description only while isTextInputting is set.
     */
    private boolean isRecing       = false;
    private boolean isTextInputting = false;

    /**
     * Formats a millisecond count as minutes:seconds. The UTC zone set in onCreate keeps format(0)
     * at 00:00; a local zone whose offset is not whole hours would otherwise show up in the
     * minutes.
     */
    private SimpleDateFormat sdf       = new SimpleDateFormat("mm:ss");
    private long             startTime = 0;

    private MicroClassMakingBanner   mBannerA;
    private List<RadioButton> mIndicatorRadioButtonList;

    //语音转文字
    private SpeechRecognizer speechRecognizer;

    /**
     * Collects recognized text across onResult calls. It is cleared after a recognizer error and
     * when a recorded preview returns.
     */
    private StringBuilder mp3Desc = new StringBuilder();

    /**
     * Both paths are set afresh in initRecoder. The recognizer writes its audio to the wav path,
     * and the amr path is the conversion target that is handed to the preview.
     */
    private String wavFilePath;
    private String amrFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because the views it looks up belong to
        // that layout.
        setContentView(R.layout.activity_micro_class_making);
        ButterKnife.bind(this);

        setSwipeBackEnable(false);

        // These images size everything on the screen: the banner adapter's pages, the indicator
        // dots and the keys of the description map.
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("IMAGES");
        microClassBean.setImages(imageList);

        mBannerGallery.setSpacing(0);
        // The gallery's height is set to the screen width, so a 1080 px wide screen gets a 1080 px
        // tall banner.
        int mScreenWidth = DimenUtil.getInstance().getScreenWidth();
        ViewGroup.LayoutParams lp4 = mBannerGallery.getLayoutParams();
        lp4.height = mScreenWidth;
        mBannerGallery.setLayoutParams(lp4);
        // With the guide flag set, the overlay opens on the first guide image with tag 1. The
        // first tap swaps in the second image and sets tag 2, and the next tap hides the overlay.
        // The add-text and record cases in onClick later replace this listener with their own.
        if (SPHelper.getWKYD()) {
            guide_layout.setVisibility(View.VISIBLE);
            guide.setImageResource(R.drawable.wkyd1);
            guide.setTag(1);
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((int) v.getTag() == 1) {
                        v.setTag(2);
                        guide.setImageResource(R.drawable.wkyd2);
                    } else {
                        guide_layout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            guide_layout.setVisibility(View.GONE);
        }
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // initData reads microClassBean's images, so it has to run after setImages above.
        initData();


    }


    private void initRecoder() {

        // Builds a new recognizer with no init listener. Each call also takes new cache file names
        // from the current time, so a recording made after a reset writes to a new pair of files.
        speechRecognizer = SpeechRecognizer.createRecognizer(mContext, null);
        speechRecognizer.setParameter("domain", "iat");
        speechRecognizer.setParameter("language", "zh_cn");
        speechRecognizer.setParameter("accent", "mandarin");

        wavFilePath = FileUtil2.getMicroClassCacheDir(mContext) + "/douxing/" + System.currentTimeMillis() + ".wav";
        amrFilePath = FileUtil2.getMicroClassCacheDir(mContext) + "/douxing/" + System.currentTimeMillis() + ".amr";


        // The recognizer saves the captured audio in wav form at wavFilePath. That is the file the
        // stop path later converts to amr.
        speechRecognizer.setParameter("asr_audio_path", wavFilePath);
        speechRecognizer.setParameter("audio_format", "wav");

        speechRecognizer.setParameter("sample_rate", "8000");

        speechRecognizer.setParameter("asr_interrupt_error", "true");


        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        speechRecognizer.setParameter("vad_bos", "600000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        speechRecognizer.setParameter("vad_eos", "600000");


    }


    /**
     * Recognizer callbacks. Only results and errors are acted on; the other callbacks are empty.
     */
    private RecognizerListener mRecoListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d("RecoListener", "  result:" + results.getResultString());
            // Each result arrives as JSON. parseIatResult reduces it to plain text, and the text
            // is appended, so mp3Desc builds the transcript in the order results arrive.
            mp3Desc.append(parseIatResult(results.getResultString()));
        }

        @Override
        public void onError(SpeechError error) {
            // An error while recording ends the recording, stops the timer and drops the partial
            // result.
            Log.d("RecoListener", "  error:" + error.getPlainDescription(true));
            // The isRecing check ignores errors that arrive after the user has already stopped.
            // Setting speechRecognizer to null makes the next record tap build a new recognizer
            // with new file paths.
            if (isRecing) {
                stopTimer();
                speechRecognizer.cancel();
                speechRecognizer = null;
                mp3Desc.delete(0, mp3Desc.length());
                FileUtil2.deleteGeneralFile(wavFilePath);
                showToast("录音出错，请重试。", 1);
            }
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

    };


    /**
     * Timer period and the wait before conversion, both 1000 ms. second counts timer ticks since
     * startTimer and is reset by stopTimer.
     */
    private static int    delay        = 1000;//收录步长为1s
    private static final int    UPDATE_TIME  = 0;
    private              Timer  mTimer       = null;
    private              int    second       = 0;
    private              TimerTask mTimerTask = null;
    private boolean lastTimeFlag = true;


    /**
     * The screen starts in the recording layout, with the clock set to 00:00 but hidden. The text
     * layout stays hidden until startInputText.
     */
    private void initData() {
        audioRl.setVisibility(View.VISIBLE);
        textRl.setVisibility(View.GONE);

        String recTime = sdf.format(0);
        recTimeTv.setText(recTime);
        recTimeLl.setVisibility(View.GONE);

        mBannerA = new MicroClassMakingBanner(mContext);
        mBannerGallery.setAdapter(mBannerA);
        // The indicator dots are built from the image count before the adapter receives the list.
        initPoint();

        mBannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int selIndex, long id) {
                onBannerSelected(parent, view, selIndex, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        mBannerA.setList(microClassBean.getImages());

    }

    private void initPoint() {
        // The same dp5 size is used for each dot's height and for its left and right margins.
        int r = getResources().getDimensionPixelSize(R.dimen.dp5);
        int m = getResources().getDimensionPixelSize(R.dimen.dp5);
        mIndicatorRadioButtonList = new ArrayList<>();
        for (int i = 0; i < microClassBean.getImages().size(); i++) {
            RadioButton rb = new RadioButton(mContext);
            // Each button's id is its page index, starting at 0.
            rb.setId(i);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, r);
            lp.setMargins(m, 0, m, 0);
            rb.setLayoutParams(lp);
            rb.setButtonDrawable(android.R.color.transparent);
            rb.setBackgroundResource(R.drawable.guide_circle3);
            mIndicatorRadioButtonList.add(rb);
            mBannerIndicator.addView(rb);
        }
    }

    public void onBannerSelected(AdapterView<?> parent, View view, int selIndex, long id) {
        setIndicator(selIndex);
        if (isTextInputting) {
            // C is keyed by 1-based page numbers as strings, so page index 2 looks up "3". A
            // missing or empty entry makes toogleImageDesc show the input prompt instead of text.
            String desc = infoBean.getC().get("" + (selIndex + 1));
            toogleImageDesc(desc);
        } else if (isRecing) {
            long time = System.currentTimeMillis();
            // Records when the page changed: the key is whole seconds since recording began and
            // the value is the 1-based page. Moving to the third image 12.7 s in stores "12" ->
            // "3", and a second change within the same second replaces that entry.
            infoBean.getT().put("" + ((time - startTime) / 1000), "" + (mBannerGallery.getSelectedItemPosition() + 1));
        }
    }


    @OnClick({R.id.title_left_iv, R.id.startRec_iv, R.id.add_text_iv, R.id.input_desc_tv, R.id.image_desc_tv,
            R.id.next_step_iv})
    public void onClick(View v) {
        // Every view listed in @OnClick above arrives here, and the switch tells them apart by id.
        switch (v.getId()) {
            case R.id.title_left_iv:
                DialogUtil
                        .d(mContext, "退出此次编辑？", false, R.string.confirm, R.string.cancel, new
                                OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                // Recording is stopped before finish so the recognizer and timer
                                // do not keep running. removeMessages drops clock updates that are
                                // already queued.
                                if (isRecing) {
                                    isRecing = false;
                                    speechRecognizer.cancel();
                                    stopTimer();
                                    mHandler.removeMessages(UPDATE_TIME);
                                }
                                finish();
                            }
                        });
                break;
            case R.id.add_text_iv:
                // With the guide flag set, text mode starts only when the user taps the fourth
                // guide image away.
                if (SPHelper.getWKYD()) {
                    guide_layout.setVisibility(View.VISIBLE);
                    guide.setImageResource(R.drawable.wkyd4);
                    guide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            guide_layout.setVisibility(View.GONE);
                            startInputText();
                        }
                    });
                } else {
                    guide_layout.setVisibility(View.GONE);
                    startInputText();
                }
                break;
            case R.id.startRec_iv:
                // RECORD_AUDIO is checked against the package named by Net.PACKAGE, then the
                // network is checked. If either is missing, a toast names the first missing one
                // and recording does not start.
                PackageManager pm = mContext.getPackageManager();
                boolean permission = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission("android.permission.RECORD_AUDIO", Net.PACKAGE));

                if (!permission) {
                    ToastUtil.t(mContext, "请前往系统设置中给予兜行录音权限");
                } else if (!NetUtil.isNetConnected(mContext)) {
                    ToastUtil.t(mContext, "无法连接到网络，请检查网络连接！");
                } else {
                    // The guide is shown only when a recording is about to start, never when one
                    // is being stopped.
                    if (!isRecing && SPHelper.getWKYD()) {
                        guide_layout.setVisibility(View.VISIBLE);
                        guide.setImageResource(R.drawable.wkyd3);
                        guide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                guide_layout.setVisibility(View.GONE);
                                onRecClicked();
                            }
                        });
                    } else {
                        guide_layout.setVisibility(View.GONE);
                        onRecClicked();
                    }
                }
                break;
            case R.id.input_desc_tv:
            case R.id.image_desc_tv:
                // Both description views open the editor with the current page's text. The result
                // returns under REQUESTCODE_DESC and is stored for whichever page is selected at
                // that moment.
                Intent intent3 = new Intent(mContext, MicroClassEditImageDescActivity.class);
                intent3.putExtra("DESC", infoBean.getC().get("" + (mBannerGallery.getSelectedItemPosition() + 1)));
                startActivityForResult(intent3, REQUESTCODE_DESC);
                break;
            case R.id.next_step_iv:
                Intent intent = new Intent(mContext, MicroClassPreviewActivity.class);
                // S is set to 1 for text mode, and infoBean is attached to microClassBean just
                // before the bean goes into the intent.
                infoBean.setS(1);
                microClassBean.setInfo(infoBean);
                intent.putExtra("ITEM", microClassBean);
                startActivityForResult(intent, REQUESTCODE_TEXT);
                break;
        }
    }


    /**
     * A non-empty description shows the text and the next-step button. A null or empty one hides
     * both and shows the input prompt, so next step is offered only while the current page has a
     * description.
     */
    private void toogleImageDesc(String desc) {
        if (desc != null && desc.length() > 0) {
            imageDescTv.setText(desc);

            inputDescTv.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            nextStepIv.setVisibility(View.VISIBLE);
        } else {
            inputDescTv.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            nextStepIv.setVisibility(View.GONE);
        }
    }


    private void startInputText() {
        // The switch to the text layout happens on the first call only.
        if (!isTextInputting) {
            isTextInputting = true;
            audioRl.setVisibility(View.GONE);
            textRl.setVisibility(View.VISIBLE);
        }

        // Every call rebuilds C with an empty entry for each page, keyed "1" to n, so any
        // descriptions entered earlier are cleared. Three images give {"1":"", "2":"", "3":""}.
        Map<String, String> infoDescList = new HashMap<>();
        for (int i = 1; i <= microClassBean.getImages().size(); i++) {
            infoDescList.put("" + i, "");
        }
        infoBean.setS(1);
        infoBean.setC(infoDescList);
        //显示当前页描述
        imageDescTv.setText(infoBean.getC().get("" + (mBannerGallery.getSelectedItemPosition() + 1)));
    }

    private void onRecClicked() {
        // speechRecognizer is null before the first recording and after an error or a returned
        // preview. In that case a new one is built and isRecing is reset, so this tap starts a
        // recording.
        if (speechRecognizer == null) {
            initRecoder();
            isRecing = false;
        }
        if (!isRecing) {
            isRecing = true;
            startRecIv.setImageResource(R.drawable.micro_class_rec_music_submit);

            // startTime is the zero point for the elapsed-second keys in onBannerSelected. T
            // starts fresh, with the page showing at the start stored under key "1".
            startTime = System.currentTimeMillis();
            Map<String, String> audioList = new HashMap<>();
            infoBean.setS(0);
            infoBean.setT(audioList);
            infoBean.getT().put("1", "" + (mBannerGallery.getSelectedItemPosition() + 1));

            addTextIv.setVisibility(View.GONE);
            recTimeLl.setVisibility(View.VISIBLE);
            leftMusicIv.setImageResource(R.drawable.micro_class_audio_rec_left);
            // The cast requires both drawables to be animation lists.
            AnimationDrawable anim1 = (AnimationDrawable) leftMusicIv.getDrawable();
            anim1.start();
            rightMusicIv.setImageResource(R.drawable.micro_class_audio_rec_right);
            AnimationDrawable anim2 = (AnimationDrawable) rightMusicIv.getDrawable();
            anim2.start();

            startTimer();

            speechRecognizer.startListening(mRecoListener);

        } else {
            // Stop path. mHandler runs the same sequence on its own when the time limit is
            // reached.
            speechRecognizer.stopListening();
            isRecing = false;


            stopTimer();


            showProgressDialog();

            // Conversion starts delay ms (1000) after stopping. Both conversion callbacks go
            // through runOnUiThread so their dialog, view and activity calls run on the main
            // thread, whichever thread calls them.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Wav2AmrUtils.systemWav2Amr(wavFilePath, amrFilePath, new Wav2AmrUtils.onConvertListener() {
                        @Override
                        public void onConvertSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    hideProgressDialog();

                                    microClassBean.setMp3Path(amrFilePath);
                                    microClassBean.setMp3Desc(mp3Desc.toString());

                                    // Once the amr file exists, the wav is deleted. The amr path
                                    // goes to the preview and is deleted when the preview returns.
                                    FileUtil2.deleteGeneralFile(wavFilePath);

                                    Intent intent = new Intent(mContext, MicroClassPreviewActivity
                                            .class);
                                    infoBean.setS(0);
                                    microClassBean.setInfo(infoBean);
                                    intent.putExtra("ITEM", microClassBean);
                                    startActivityForResult(intent, REQUESTCODE_AUDIO);
                                }
                            });
                        }

                        @Override
                        public void onConvertFailure() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    hideProgressDialog();
                                    showToast("编码转换失败，请重试。", 1);
                                }
                            });
                        }
                    });
                }
            }, delay);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A recorded preview's result, OK or canceled, deletes the amr file, drops the recognizer
        // so the next recording gets new files, and resets the clock and transcript. OK also
        // finishes this screen, passing RESULT_OK on only when the preview set FINISH.
        if (requestCode == REQUESTCODE_AUDIO && resultCode == RESULT_OK) {

            FileUtil2.deleteGeneralFile(microClassBean.getMp3Path());

            speechRecognizer = null;
            microClassBean.setMp3Path("");
            String recTime = sdf.format(0);
            recTimeTv.setText(recTime);
            mp3Desc.delete(0, mp3Desc.length());
            recTimeLl.setVisibility(View.GONE);

            boolean finish = data.getBooleanExtra("FINISH", false);
            if (finish){
                setResult(RESULT_OK);
            }
            finish();
        } else if (requestCode == REQUESTCODE_AUDIO && resultCode == RESULT_CANCELED) {
            FileUtil2.deleteGeneralFile(microClassBean.getMp3Path());

            speechRecognizer = null;
            microClassBean.setMp3Path("");
            String recTime = sdf.format(0);
            recTimeTv.setText(recTime);
            mp3Desc.delete(0, mp3Desc.length());
            recTimeLl.setVisibility(View.GONE);

        } else if (requestCode == REQUESTCODE_TEXT && resultCode == RESULT_OK) {
            boolean finish = data.getBooleanExtra("FINISH", false);
            if (finish){
                setResult(RESULT_OK);
            }
            finish();
        } else if (requestCode == REQUESTCODE_TEXT && resultCode == RESULT_CANCELED) {

        } else if (requestCode == REQUESTCODE_DESC && resultCode == RESULT_OK) {

            String desc = data.getStringExtra("DESC");
            // The result is stored under the page selected now, and a null or empty result is
            // stored as "".
            infoBean.getC().put("" + (mBannerGallery.getSelectedItemPosition() + 1), TextUtils.isEmpty(desc) ? "" : desc);
            toogleImageDesc(desc);

        }
    }

    /**
     * 讯飞听写数据解析
     */
    private String parseIatResult(String json) {
        // The text is built by taking, from each element of "ws", the "w" of the first "cw"
        // candidate. {"ws":[{"cw":[{"w":"A"}]},{"cw":[{"w":"B"}]}]} gives "AB".
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject  joResult;
            joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONObject turnObject = words.getJSONObject(i);
                JSONArray  items      = turnObject.getJSONArray("cw");
                JSONObject obj        = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            // On any parse failure, the text gathered before the failing element is returned,
            // which may be empty.
            e.printStackTrace();
        }
        return ret.toString();
    }


    /**
     * The dot for the selected page is checked and drawn white, and every other dot is unchecked
     * and drawn grey.
     */
    public void setIndicator(int selectedPosition) {
        if (mBannerIndicator.getChildCount() > 0) {

            // The position is wrapped by the number of dots, so with three dots position 7 lights
            // dot 1.
            int position = selectedPosition
                    % mBannerIndicator.getChildCount();
            if (mIndicatorRadioButtonList != null
                    && position < mIndicatorRadioButtonList.size()) {
                mIndicatorRadioButtonList.get(position).setChecked(true);
                mIndicatorRadioButtonList.get(position)
                        .setBackgroundResource(R.drawable.circle_white);

                for (int i = 0; i < mIndicatorRadioButtonList.size(); i++) {
                    if (i != selectedPosition
                            % mBannerIndicator.getChildCount()) {
                        mIndicatorRadioButtonList.get(i).setChecked(false);
                        mIndicatorRadioButtonList.get(i)
                                .setBackgroundResource(R.drawable.circle_grey);
                    }
                }
            }

        }
    }


    //开启定时器
    private void startTimer() {
        // An existing timer or task is reused. After stopTimer both are null, so a new pair is
        // made, because a cancelled Timer cannot schedule again.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    //通知主界面更新录音时间
                    Log.i("Timer", "second: " + String.valueOf(second));
                    // The task runs on the Timer's thread, so it posts to mHandler rather than
                    // touching views itself.
                    sendMessage(UPDATE_TIME);
                    second++;
                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            // The first tick comes one delay after start, and ticks repeat every delay until
            // stopTimer cancels them.
            mTimer.schedule(mTimerTask, delay, delay);
        }
    }

    /**
     * Leaving by the back key while recording ends the recording as the exit dialog does, so the
     * timer doesn't run on into the preview.
     */
    @Override
    protected void onDestroy() {
        if (isRecing) {
            isRecing = false;
            speechRecognizer.cancel();
            stopTimer();
            mHandler.removeMessages(UPDATE_TIME);
        }
        super.onDestroy();
    }

    //停止定时器
    private void stopTimer() {
        // The view changes are posted to the main thread so they hold wherever stopTimer is called
        // from. The clock is reset to 00:00 and hidden.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isRecing = false;
                startRecIv.setImageResource(R.drawable.micro_class_rec_music);
                showToast("录音保存在：" + wavFilePath, 1);
                String recTime = sdf.format(0);
                recTimeTv.setText(recTime);
                recTimeLl.setVisibility(View.GONE);
            }
        });


        // A cancelled Timer cannot be used again, so the field is nulled for startTimer to replace
        // it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        // second is reset so the next recording counts from zero.
        second = 0;
    }


    /**
     * Created on the activity's main thread, this handler turns each timer tick into a clock
     * update.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    // second is converted to milliseconds for sdf, so second 45 becomes 45000 ms
                    // and shows as "00:45".
                    String recTime = sdf.format(second * 1000);
                    recTimeTv.setText(recTime);
                    // At the limit, this branch runs the same stop-and-convert sequence as the
                    // stop path in onRecClicked.
                    if (MAX_LENGTH - second <= 0) {
                        speechRecognizer.stopListening();
                        isRecing = false;

                        stopTimer();

                        showProgressDialog();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Wav2AmrUtils.systemWav2Amr(wavFilePath, amrFilePath, new Wav2AmrUtils
                                        .onConvertListener() {
                                    @Override
                                    public void onConvertSuccess() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();

                                                microClassBean.setMp3Path(amrFilePath);
                                                microClassBean.setMp3Desc(mp3Desc.toString());
                                                FileUtil2.deleteGeneralFile(wavFilePath);
                                                Intent intent = new Intent(mContext, MicroClassPreviewActivity.class);
                                                infoBean.setS(0);
                                                microClassBean.setInfo(infoBean);
                                                intent.putExtra("ITEM", microClassBean);
                                                startActivityForResult(intent, REQUESTCODE_AUDIO);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onConvertFailure() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideProgressDialog();
                                                showToast("编码转换失败，请重试。", 1);
                                            }
                                        });
                                    }
                                });
                            }
                        }, delay);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void sendMessage(int what) {
        if (mHandler != null) {
            // Message.obtain takes a message from the shared pool with only its target and what
            // set.
            Message message = Message.obtain(mHandler, what);
            mHandler.sendMessage(message);
        }
    }
}
