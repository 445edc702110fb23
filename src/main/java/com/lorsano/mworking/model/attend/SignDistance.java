/*
 * Screen for submitting a field-work (type 1), leave (type 2) or business-trip (type 3) sign
 * record, chosen by the "type" intent extra, with "on" choosing sign-in over sign-out. onCreate
 * adapts hint, title and visible sections to the type, starts location and runs a reveal
 * animation. Tapping daka requires a location fix, checks the reason text and photos, then sends a
 * KQSignU request with position, address, company name, reason and image paths. On success it
 * stores the day's sign state and shows a DialogTask whose share callback closes the screen with
 * RESULT_OK.
 */
package com.lorsano.mworking.model.attend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import library.other.OnButtonClick;
import library.util.LogUtil;
import library.widget.RevealBackgroundView;

import mvp.model.bean.attend.KQSign;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.attend.KQSignU;

public class SignDistance extends LocationBaseActivity implements RevealBackgroundView.OnStateChangeListener {

    @Bind(R.id.company_layout)
    View company_layout;

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.vRevealBackground)
    RevealBackgroundView vRevealBackground;
    @Bind(R.id.image_grid_view_layout)
    FrameLayout imageGridViewLayout;
    @Bind(R.id.tips)
    LinearLayout tips;

    int type;
    boolean on;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_ytask);
        ButterKnife.bind(this);

        // Defaults to 1 when absent; a value other than 1 to 3 keeps every section visible, leaves
        // the hint unchanged and is sent as "legwork" without the photo rule.
        type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            name.setHint(R.string.attend_request_hint_waiqin);
            setActionbarTitle(getString(R.string.attend_request_sign_waiqin));
        } else if (type == 2) {
            // Leave and trip requests take no photos, so the image grid and its tips are hidden.
            imageGridViewLayout.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
            name.setHint(R.string.attend_request_hint_qingjia);
            setActionbarTitle(getString(R.string.attend_request_sign_qingjia));
            company_layout.setVisibility(View.GONE);
        } else if (type == 3) {
            imageGridViewLayout.setVisibility(View.GONE);
            tips.setVisibility(View.GONE);
            name.setHint(R.string.attend_request_hint_chuchai);
            setActionbarTitle(getString(R.string.attend_request_sign_chuchai));
        }

        // Defaults to sign-in when the extra is missing.
        on = getIntent().getBooleanExtra("on", true);

        imageGridView.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeImage();
            }
        });

        initLocation();
        setupRevealBackground(savedInstanceState);
    }

    private void setupRevealBackground(Bundle savedInstanceState) {
        vRevealBackground.setFillPaintColor(getResources().getColor(R.color.color_layout_bg));
        vRevealBackground.setOnStateChangeListener(this);
        // The reveal runs only on a fresh start with an "anim" location; after recreation the
        // background jumps straight to its finished frame.
        if (savedInstanceState == null) {
            final int[] startingLocation = getIntent().getIntArrayExtra("anim");
            if (null != startingLocation) {
                vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the animation start once, on the first
                        // frame when the view has its size.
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

    }

    @OnClick({R.id.cancel, R.id.daka})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.daka:
                // dingwei, lat, lon and bdLocation are inherited location state; submitting waits
                // until a fix has arrived.
                if (!dingwei) {
                    showToast(getString(R.string.locationing), 2);
                    break;
                }
                String info = content.getText().toString();
                final List<String> list = imageGridView
                        .getPaths();
                LogUtil.l(list);
                {
                    if (TextUtils.isEmpty(info)) {
                        showToast(getString(R.string.attend_request_liyou), 2);
                        break;
                    }
                    // Length counts chars: 9 is rejected, 10 and 140 pass, 141 is rejected.
                    if (info.length() < 10 || info.length() > 140) {
                        showToast(getString(R.string.zishu_between_10_140), 1);
                        break;
                    }
                    // field work requires at least one photo
                    if (type == 1) {
                        if (null == list || list.size() <= 0) {
                            showToast(getString(R.string.request_photo), 2);
                            break;

                        }
                    }
                    // The same request path serves sign-in and sign-out, picked by the on flag.
                    String time = on ? "sign_in"
                            : "sign_out";
                    // Maps the screen type to the request's type string; the initial value covers
                    // types outside 1 to 3.
                    String utype = "legwork";

                    switch (type) {
                        case 1:
                            utype = "legwork";
                            break;
                        case 2:
                            utype = "leave";
                            break;
                        case 3:
                            utype = "trip";
                            break;
                    }
                    KQSignU kqSignU = new KQSignU(time, utype, lat, lon);
                    kqSignU.setAddress(bdLocation.getAddrStr());
                    kqSignU.setCompany(name.getText().toString());
                    kqSignU.setReason(info);
                    kqSignU.setFile(list);
                    showProgressDialog();
                    // The progress dialog shown above is closed in onCompleted, so it stays up
                    // until the request finishes.
                    kqSignU.execute(new BaseSubscriber<KQSign>(mContext) {
                        @Override
                        public void onResponseSuccess(KQSign data) {
                            // Records locally that today's sign-in or sign-out is done, before the
                            // result dialog opens.
                            if (on) {
                                SPHelper.setTodayDakaOn(true);
                            } else {
                                SPHelper.setTodayDakaOff(true);
                            }
                            DialogTask dialogTask = new DialogTask(mContext);
                            dialogTask.setOn(on);
                            dialogTask.setData(data);
                            // The screen returns RESULT_OK and closes only when the dialog reports
                            // a share success.
                            dialogTask.setShareSuccess(new OnButtonClick() {
                                @Override
                                public void buttonClick() {
                                    SignDistance.this.setResult(RESULT_OK);
                                    SignDistance.this.finish();
                                }
                            });
                            dialogTask.toShow();
                        }

                        @Override
                        public void onErrorCode(int errx) {
                            super.onErrorCode(errx);
                        }

                        @Override
                        public void onCompleted() {
                            // Hides the progress dialog before the base subscriber's own
                            // completion handling.
                            SignDistance.this.hideProgressDialog();
                            super.onCompleted();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from request code 9 is passed straight back to this screen's caller; any
        // other result goes to the parent handler.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
