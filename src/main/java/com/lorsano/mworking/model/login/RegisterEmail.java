/*
 * Runs the email registration screen in two steps: send a verification code, then submit the
 * account. Tapping the very button validates the email and requests a code; on success a shared
 * Handler starts a countdown that keeps the button disabled for 120 seconds. next() checks email,
 * code, password and name in that order and stops at the first failure, marking that field red.
 * When all four pass, it sends the registration with an MD5 signature and opens RegisterQiye with
 * the returned uid and credentials. Text watchers turn a field's icon back to blue once it holds
 * text, and onDestroy cancels any pending countdown tick.
 */
package com.lorsano.mworking.model.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.App;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import library.util.DialogUtil;
import library.util.NetUtil;
import library.util.StringUtil;
import library.util.ToastUtil;

import mvp.usecase.domain.other.RegusrGuestU;
import mvp.usecase.domain.other.SendSmsGuestU;
import mvp.usecase.net.BSubscriber3;

public class RegisterEmail extends BaseBackActionBar {
    @Bind(R.id.email_phone)
    EditText emailPhone;
    @Bind(R.id.email_psms)
    EditText emailPsms;
    @Bind(R.id.very)
    Button very;
    @Bind(R.id.email_pas)
    EditText emailPas;
    @Bind(R.id.email_name)
    EditText emailName;
    /**
     * Countdown length in ticks; each tick is posted 1000 ms apart, so this is 120 seconds.
     */
    private static final int totalTime = 120;
    /**
     * Remaining ticks, shared across runs of the countdown and reset to totalTime whenever a
     * countdown finishes.
     */
    private int recLen = totalTime;
    Handler handler = new Handler();
    // Counts the resend delay down once a second and re-enables the button at zero.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace from 120: the first tick shows 119 and reposts, and so on down to 1; the tick
            // that reaches 0 re-enables the button and resets to 120 without reposting. The first
            // branch only resets and stops the loop.
            recLen--;
            if (recLen < 0) {
                recLen = totalTime;
            } else {
                if (recLen == 0) {
                    very.setText(R.string.forget_password_get_code);
                    very.setEnabled(true);
                    very.setClickable(true);
                    recLen = totalTime;
                } else {
                    very.setEnabled(false);
                    very.setClickable(false);
                    // The label is the remaining count followed by a unit string from resources.
                    very.setText(recLen + getResources().getString(R.string.forget_passwrod_get_code_unit));
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_register_b);
        // Must run after setContentView so the bound views exist; the fields are null before this.
        ButterKnife.bind(this);
        setActionbarTitle(R.string.title_register_b);
        mActionBarView.setBackgroundColor(Color.parseColor("#00bfff"));
        mTitleTextView.setTextColor(Color.WHITE);
        // Hides the test_line view in this layout.
        findViewById(R.id.test_line).setVisibility(View.GONE);

        very.setEnabled(true);
        very.setClickable(true);
        very.setText(R.string.email_very);
        // This listener is set in code on the very button. The email is trimmed here before it is
        // validated.
        very.setOnClickListener(v -> {
            String phone = emailPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.s(mContext, "请输入邮箱", 2);
                Drawable drawable_et = mContext.getResources().getDrawable(R.drawable.et);
                // setCompoundDrawables draws using each drawable's own bounds, so every drawable
                // gets its intrinsic size first or it would not appear.
                drawable_et.setBounds(0, 0, drawable_et.getIntrinsicWidth(), drawable_et.getIntrinsicHeight());
                Drawable drawable_phone_r = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
                drawable_phone_r.setBounds(0, 0, drawable_phone_r.getIntrinsicWidth(), drawable_phone_r.getIntrinsicHeight());
                // The icon goes in the left slot and the et drawable in the bottom slot; every
                // field in this screen uses this layout for both the red and the blue state.
                emailPhone.setCompoundDrawables(drawable_phone_r, null, null, drawable_et);
                emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
            } else if (!StringUtil.checkEmail(phone)) {
                showToast("邮箱格式错误", 1);
                Drawable drawable_et = mContext.getResources().getDrawable(R.drawable.et);
                drawable_et.setBounds(0, 0, drawable_et.getIntrinsicWidth(), drawable_et.getIntrinsicHeight());
                Drawable drawable_phone_r = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
                drawable_phone_r.setBounds(0, 0, drawable_phone_r.getIntrinsicWidth(), drawable_phone_r.getIntrinsicHeight());
                emailPhone.setCompoundDrawables(drawable_phone_r, null, null, drawable_et);
                emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
            } else {
                // A code is requested only for a non-empty email that passes
                // StringUtil.checkEmail.
                new SendSmsGuestU(phone, 1).execute(new BSubscriber3(mContext) {

                    @Override
                    public void onResponseSuccess() {
                        very.setEnabled(false);
                        very.setClickable(false);
                        // Removing any pending tick before posting stops two countdown loops from
                        // running at once and decrementing recLen twice per second.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                        showToast("验证码已发送,请注意查收", 1);
                    }
                    @Override
                    public void onErrorCode(int code) {
                        // Either of these two codes opens a dialog saying the email is already
                        // registered. Any other code falls back to the subscriber's default
                        // handling.
                        if(code == 40013|| code ==50009){
                            DialogUtil.d(mContext, "该邮箱已经是兜行用户,请尝试找回密码或使用其他邮箱注册新账户",true, R.string.zhaohuimima, 0, () -> {
                                // First dialog callback: shows an error toast when the network is
                                // down, otherwise calls App.toUdesk.
                                if(!NetUtil.isNetConnected(mContext)){
                                    showToast(R.string.error_service,3);
                                }else{
                                    App.toUdesk(mContext);
                                }
                            }, () -> {
                                // Second dialog callback: opens a new RegisterEmail for result
                                // with request code 12.
                                startActivityForResult(new Intent(mContext, RegisterEmail.class), 12);
                            },false,true,"邮箱已注册");
                        }else{
                            super.onErrorCode(code);
                        }
                    }
                });
            }
        });
        // These drawables are built once and captured by the watchers below, so each watcher
        // reuses the same instances.
        Drawable drawable_et = mContext.getResources().getDrawable(R.drawable.et);
        drawable_et.setBounds(0, 0, drawable_et.getIntrinsicWidth(), drawable_et.getIntrinsicHeight());

        Drawable drawable_right = mContext.getResources().getDrawable(R.drawable.zc_mail_r);
        drawable_right.setBounds(0, 0, drawable_right.getIntrinsicWidth(), drawable_right.getIntrinsicHeight());
        Drawable drawable_blue = mContext.getResources().getDrawable(R.drawable.zc_mail_b);
        drawable_blue.setBounds(0, 0, drawable_blue.getIntrinsicWidth(), drawable_blue.getIntrinsicHeight());
        emailPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // A watcher only sets the blue state. Clearing a field leaves its icon as it was;
                // only validation in the click handlers turns a field red.
                if (!TextUtils.isEmpty(phone)) {
                    emailPhone.setCompoundDrawables(drawable_blue, null, null, drawable_et);
                    emailPhone.setHintTextColor(getResources().getColor(R.color.text9));
                }
            }
        });
        Drawable drawable_right_sms = mContext.getResources().getDrawable(R.drawable.zc_sms_r);
        drawable_right_sms.setBounds(0, 0, drawable_right_sms.getIntrinsicWidth(), drawable_right_sms.getIntrinsicHeight());
        Drawable drawable_blue_sms = mContext.getResources().getDrawable(R.drawable.zc_sms_b);
        drawable_blue_sms.setBounds(0, 0, drawable_blue_sms.getIntrinsicWidth(), drawable_blue_sms.getIntrinsicHeight());
        emailPsms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                if (!TextUtils.isEmpty(phone)) {
                    // Same rule as the email field: a non-empty code field gets the blue sms icon
                    // and the normal hint colour.
                    emailPsms.setCompoundDrawables(drawable_blue_sms, null, null, drawable_et);
                    emailPsms.setHintTextColor(getResources().getColor(R.color.text9));
                }
            }
        });

        Drawable drawable_mima_r = mContext.getResources().getDrawable(R.drawable.zc_mima_r);
        drawable_mima_r.setBounds(0, 0, drawable_mima_r.getIntrinsicWidth(), drawable_mima_r.getIntrinsicHeight());
        Drawable drawable_mima_b = mContext.getResources().getDrawable(R.drawable.zc_mima_b);
        drawable_mima_b.setBounds(0, 0, drawable_mima_b.getIntrinsicWidth(), drawable_mima_b.getIntrinsicHeight());
        emailPas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                if (!TextUtils.isEmpty(phone)) {
                    // A non-empty password restores the blue icon; the text itself is never
                    // checked here.
                    emailPas.setCompoundDrawables(drawable_mima_b, null, null, drawable_et);
                    emailPas.setHintTextColor(getResources().getColor(R.color.text9));
                }
            }
        });

        Drawable drawable_name_r = mContext.getResources().getDrawable(R.drawable.zc_name_r);
        drawable_name_r.setBounds(0, 0, drawable_name_r.getIntrinsicWidth(), drawable_name_r.getIntrinsicHeight());
        Drawable drawable_name_b = mContext.getResources().getDrawable(R.drawable.zc_name_b);
        drawable_name_b.setBounds(0, 0, drawable_name_b.getIntrinsicWidth(), drawable_name_b.getIntrinsicHeight());
        emailName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                if (!TextUtils.isEmpty(phone)) {
                    // A non-empty name restores the blue icon and the normal hint colour.
                    emailName.setCompoundDrawables(drawable_name_b, null, null, drawable_et);
                    emailName.setHintTextColor(getResources().getColor(R.color.text9));
                }
            }
        });
    }

    @OnClick(R.id.next)
    void next() {
        // Unlike the very handler, the email is read here without trimming. Example: with a valid
        // email but an empty code and an empty name, only the code field turns red and only its
        // toast is shown.
        Drawable drawable_et = mContext.getResources().getDrawable(R.drawable.et);
        drawable_et.setBounds(0, 0, drawable_et.getIntrinsicWidth(), drawable_et.getIntrinsicHeight());
        String phone = emailPhone.getText().toString();
        String sms = emailPsms.getText().toString();
        String pas = emailPas.getText().toString();
        String name = emailName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入邮箱", 1);
            Drawable drawable_sms_r = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
            drawable_sms_r.setBounds(0, 0, drawable_sms_r.getIntrinsicWidth(), drawable_sms_r.getIntrinsicHeight());
            emailPhone.setCompoundDrawables(drawable_sms_r, null, null, drawable_et);
            emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (!StringUtil.checkEmail(phone)) {
            showToast("邮箱格式错误", 1);
            Drawable drawable_sms_r = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
            drawable_sms_r.setBounds(0, 0, drawable_sms_r.getIntrinsicWidth(), drawable_sms_r.getIntrinsicHeight());
            emailPhone.setCompoundDrawables(drawable_sms_r, null, null, drawable_et);
            emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (TextUtils.isEmpty(sms)) {
            showToast("请输入邮箱验证码", 1);
            Drawable drawable_sms_r = mContext.getResources().getDrawable(R.drawable.zc_sms_r);
            drawable_sms_r.setBounds(0, 0, drawable_sms_r.getIntrinsicWidth(), drawable_sms_r.getIntrinsicHeight());
            emailPsms.setCompoundDrawables(drawable_sms_r, null, null, drawable_et);
            emailPsms.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (TextUtils.isEmpty(pas)) {
            showToast("请输入密码", 1);
            Drawable drawable_sms_r = mContext.getResources().getDrawable(R.drawable.zc_mima_r);
            drawable_sms_r.setBounds(0, 0, drawable_sms_r.getIntrinsicWidth(), drawable_sms_r.getIntrinsicHeight());
            emailPas.setCompoundDrawables(drawable_sms_r, null, null, drawable_et);
            emailPas.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名", 1);
            Drawable drawable_sms_r = mContext.getResources().getDrawable(R.drawable.zc_name_r);
            drawable_sms_r.setBounds(0, 0, drawable_sms_r.getIntrinsicWidth(), drawable_sms_r.getIntrinsicHeight());
            emailName.setCompoundDrawables(drawable_sms_r, null, null, drawable_et);
            emailName.setHintTextColor(getResources().getColor(R.color.glb_red));
        } else {
            // The fourth argument is an MD5 hash of the email joined to a fixed suffix string.
            // Email, code, password and name are passed as entered.
            new RegusrGuestU(phone, sms, pas, StringUtil.GetMD5Code(phone + "<REGISTER_SIGN_SECRET>"), name).execute(new BaseSubscriber<RegusrGuestU.Response>(mContext) {
                @Override
                public void onResponseSuccess(RegusrGuestU.Response data) {
                    // Passes the server uid under "data", the email as "username" and the plain
                    // password as "password", with request code 12.
                    startActivityForResult(new Intent(mContext, RegisterQiye.class).putExtra("data", data.getUid()).putExtra("username", phone).putExtra("password", pas), 12);
                }

                @Override
                public void onErrorCode(int code) {
                    // Same two codes and the same dialog as the code request, so registration can
                    // also report an already-registered email.
                    if(code == 40013 || code == 50009){
                        DialogUtil.d(mContext, "该邮箱已经是兜行用户,请尝试找回密码或使用其他邮箱注册新账户",true, R.string.zhaohuimima, 0, () -> {
                            if(!NetUtil.isNetConnected(mContext)){
                                showToast(R.string.error_service,3);
                            }else{
                                App.toUdesk(mContext);
                            }
                        }, () -> {
                            startActivityForResult(new Intent(mContext, RegisterEmail.class), 12);
                        },false,true,"邮箱已注册");
                    }else{
                        super.onErrorCode(code);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending tick before teardown, so the runnable never updates the button after
        // the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
