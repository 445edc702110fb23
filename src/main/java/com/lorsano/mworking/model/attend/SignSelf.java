/*
 * Screen for posting a sign-in or sign-out with a self-taken photo. It gets the location through
 * LocationBaseActivity, lets the user add images to the inherited grid, and uploads them with
 * position and address through KQSignU. The "on" extra picks sign_in or sign_out and also the side
 * the form slides in from. When the reveal background reports state 2, doIt slides the form rows
 * in one after another. A successful upload records today's flag in SPHelper and shows a
 * DialogTask whose share callback ends the screen with RESULT_OK.
 */
package com.lorsano.mworking.model.attend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

import library.other.OnButtonClick;
import library.util.LogUtil;
import library.widget.RevealBackgroundView;

import mvp.model.bean.attend.KQSign;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.attend.KQSignU;

/**
 * 自拍打卡
 */
public class SignSelf extends LocationBaseActivity implements RevealBackgroundView.OnStateChangeListener {


    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.daka)
    TextView daka;
    @Bind(R.id.layout1)
    View layout1;
    @Bind(R.id.layout2)
    View layout2;
    @Bind(R.id.image_grid_view_layout)
    View image_grid_view_layout;
    @Bind(R.id.tips)
    View tips;
    @Bind(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    /**
     * Raw wifi extra; wifi2 only records whether it was non-empty.
     */
    String wifi;
    boolean wifi2 = false;
    /**
     * True for sign_in and false for sign_out; it defaults to true when the caller omits the "on"
     * extra.
     */
    boolean on;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, because binding looks the ids up in
        // this layout.
        setContentView(R.layout.ui_zipai);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_zipaidaka));
        // The grid's add control hands off to takeImage.
        imageGridView.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeImage();
            }
        });
        initLocation();
        wifi = getIntent().getStringExtra("wifi");
        if (TextUtils.isEmpty(wifi)) {
            wifi2 = false;
        } else {
            wifi2 = true;
        }
        on = getIntent().getBooleanExtra("on", true);
        setupRevealBackground(savedInstanceState);

    }

    /**
     * Plays the reveal only on a fresh start that received an "anim" start location. After a
     * restore it jumps straight to the finished frame, and on a fresh start without that extra
     * nothing is started here.
     */
    private void setupRevealBackground(Bundle savedInstanceState) {
        vRevealBackground.setFillPaintColor(getResources().getColor(R.color.color_layout_bg));
        vRevealBackground.setOnStateChangeListener(this);
        if (savedInstanceState == null) {
            final int[] startingLocation = getIntent().getIntArrayExtra("anim");
            if (startingLocation != null) {
                // Waits for the first pre-draw so the view has been measured before the reveal
                // starts. The listener removes itself so it runs once, and returning true lets
                // that frame draw.
                vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                        vRevealBackground.startFromLocation(startingLocation);
                        return true;
                    }
                });
            }
        } else {
            vRevealBackground.setToFinishedFrame();
        }
    }

    @Override
    public void onStateChange(int state) {
        // 2: reveal animation finished
        if (2 == state) {
            doIt();
        }
    }

    /**
     * Slides address, the image grid, tips and layout2 horizontally into place, each over 200 ms,
     * and makes each one visible as its slide begins. The offset comes from on: -700 (from the
     * left) for sign_in, 700 for sign_out. The start delays stagger the rows at 150, 225 (150 ×
     * 1.5), 300 and 375 (150 × 2.5) ms. layout1 is not animated.
     */
    private void doIt() {
        int duration = 200;
        int delay = 150;
        float start;
        if (on) {
            start = -700;
        } else {
            start = 700;
        }
        ObjectAnimator obj0 = ObjectAnimator.ofFloat(address, "translationX", start, 0);


        obj0.setDuration(duration);
        obj0.setStartDelay(delay);
        obj0.start();
        obj0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                address.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator obj1 = ObjectAnimator.ofFloat(image_grid_view_layout, "translationX", start, 0);
        obj1.setDuration(duration);
        obj1.setStartDelay((long) (delay * 1.5f));
        obj1.start();
        obj1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                image_grid_view_layout.setVisibility(View.VISIBLE);
            }
        });
        ObjectAnimator obj11 = ObjectAnimator.ofFloat(tips, "translationX", start, 0);
        obj11.setDuration(duration);
        obj11.setStartDelay(300);
        obj11.start();
        obj11.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tips.setVisibility(View.VISIBLE);
            }
        });


        ObjectAnimator obj2 = ObjectAnimator.ofFloat(layout2, "translationX", start, 0);
        obj2.setDuration(duration);
        obj2.setStartDelay((long) (delay * 2.5f));
        obj2.start();
        obj2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                layout2.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.daka, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.daka:
                // dingwei comes from the location base class; until it is set, the upload is
                // refused with a toast.
                if (!dingwei) {
                    showToast(getString(R.string.locationing), 2);
                    break;
                }
                List<String> z = imageGridView.getPaths();
                LogUtil.l(z);
                // At least one picked image path is required; a null or empty list shows the
                // need-picture toast instead.
                if (z != null && z.size() > 0) {

                    String posType = on ? "sign_in" : "sign_out";


                    String sign_type = "selfie";
                    // Example: with on=true this sends posType sign_in, sign_type selfie, the
                    // current lat/lon, the located address and every picked file.
                    KQSignU kqSignU = new KQSignU(posType, sign_type, lat, lon);
                    kqSignU.setAddress(bdLocation.getAddrStr());
                    kqSignU.setFile(z);
                    // The dialog stays up for the whole request and is closed in onCompleted.
                    showProgressDialog(getString(R.string.attend_dakaing));
                    kqSignU.execute(new BaseSubscriber<KQSign>(mContext) {
                        @Override
                        public void onResponseSuccess(KQSign s) {

                            // Marks today's sign-in or sign-out as done in SPHelper before the
                            // result dialog is shown.
                            if (on) {
                                SPHelper.setTodayDakaOn(true);
                            } else {
                                SPHelper.setTodayDakaOff(true);
                            }
                            DialogTask dialogTask = new DialogTask(mContext);
                            dialogTask.setOn(on);
                            dialogTask.setData(s);
                            // The screen returns RESULT_OK and closes only from the dialog's
                            // share-success callback, not directly on upload success.
                            dialogTask.setShareSuccess(new OnButtonClick() {
                                @Override
                                public void buttonClick() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                            dialogTask.toShow();
                        }

                        @Override
                        public void onErrorCode(int code) {
                            super.onErrorCode(code);
                        }

                        @Override
                        public void onCompleted() {
                            hideProgressDialog();
                            super.onCompleted();
                        }
                    });
                } else {
                    showToast(getString(R.string.attend_need_pic), 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 with RESULT_OK passes RESULT_OK back to this screen's caller and closes
        // without calling super; any other result goes to the parent's handling.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
