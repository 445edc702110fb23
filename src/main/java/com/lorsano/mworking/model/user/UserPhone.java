package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import library.util.StringUtil;

import mvp.usecase.domain.other.SendSmsGuestU;
import mvp.usecase.domain.setting.ProfileU;
import mvp.usecase.domain.setting.VerifyCU;
import mvp.usecase.net.BSubscriber3;

/**
 * Binds or changes the user's phone number: a code is sent to the new number by SMS, and the
 * number is saved to the profile once the server accepts the code. The current number may come in the "phone"
 * extra. On success the screen returns {@link PresenterUserI#RESULT_TAG} (20) with the new
 * number in the "text" extra.
 */
public class UserPhone extends BaseBackActionBar {

    /** Seconds before another code can be asked for. */
    private static final int WAIT_SECONDS = 60;

    @Bind(R.id.current_phone)
    TextView mCurrentPhoneTextView;
    @Bind(R.id.phone_et)
    EditText mPhoneEditText;
    @Bind(R.id.code_et)
    EditText mCodeEditText;
    @Bind(R.id.get_code)
    Button mGetCodeButton;

    int mSecondsLeft;
    Handler mHandler = new Handler();
    /** Counts the wait down once a second on the code button, then enables it again. */
    Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft <= 0) {
                mGetCodeButton.setEnabled(true);
                mGetCodeButton.setText(R.string.forget_password_get_code);
            } else {
                mGetCodeButton.setText(mSecondsLeft + getString(R.string.forget_passwrod_get_code_unit));
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_user_phone);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.user_info_phone);

        String phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            mCurrentPhoneTextView.setVisibility(View.GONE);
        } else {
            mCurrentPhoneTextView.setText(getString(R.string.user_phone_current, phone));
        }
    }

    @OnClick(R.id.get_code)
    void getCode() {
        String phone = mPhoneEditText.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        mGetCodeButton.setEnabled(false);
        new SendSmsGuestU(phone, 0).execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                showToast(R.string.user_phone_code_sent, 1);
                mSecondsLeft = WAIT_SECONDS;
                mHandler.post(mCountDown);
            }

            @Override
            public void onErrorCode(int code) {
                mGetCodeButton.setEnabled(true);
                super.onErrorCode(code);
            }

            @Override
            public void onError(Throwable e) {
                mGetCodeButton.setEnabled(true);
                super.onError(e);
            }
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        final String phone = mPhoneEditText.getText().toString().trim();
        String code = mCodeEditText.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.user_phone_code_empty, 2);
            return;
        }
        showProgressDialog();
        new VerifyCU(phone, code).execute(new BSubscriber3(mContext) {
            @Override
            public void onCompleted() {
                hideProgressDialog();
            }

            @Override
            public void onResponseSuccess() {
                savePhone(phone);
            }
        });
    }

    /**
     * The checked number becomes the user's phone through the profile call.
     */
    private void savePhone(final String phone) {
        String uid = mvp.model.bean.user.UserInfo.getUserInfo().getUid();
        ProfileU.Body body = new ProfileU.Body(uid);
        body.setPhone(phone);
        ProfileU profileU = new ProfileU(uid);
        profileU.setBody(body);
        profileU.execute(new BSubscriber3(mContext) {
            @Override
            public void onResponseSuccess() {
                showToast(R.string.user_phone_success, 1);
                setResult(PresenterUserI.RESULT_TAG, new Intent().putExtra("text", phone));
                finish();
            }
        });
    }

    /**
     * Whether phone is a mobile number; if not, tells the user why.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.act_yanZheng_phone_notnull, 2);
            return false;
        }
        if (!StringUtil.checkMobile2(phone)) {
            showToast(R.string.user_phone_format_error, 2);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mCountDown);
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
