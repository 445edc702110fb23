/*
 * Drives a phone-number sign-up screen. onCreate inflates and binds the layout and wires the code
 * button, which checks the phone, requests an SMS code, and on success starts a 90-second
 * countdown. The countdown runs through handler and runnable, which share recLen. Four text
 * watchers restore each field's normal icon and hint colour once text is typed, undoing the red
 * marking that the code button and next() apply. next() checks the four fields in order, then
 * submits the registration and opens the next screen with the returned uid. onDestroy stops the
 * countdown.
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

import library.other.OnButtonClick;
import library.util.DialogUtil;
import library.util.NetUtil;
import library.util.StringUtil;
import library.util.ToastUtil;

import mvp.usecase.domain.other.RegusrGuestU;
import mvp.usecase.domain.other.SendSmsGuestU;
import mvp.usecase.net.BSubscriber3;

public class RegisterPhone extends BaseBackActionBar{

    @Bind(R.id.email_phone)
    EditText emailPhone;
    @Bind(R.id.email_psms)
    EditText emailPsms;
    @Bind(R.id.very)
    Button   very;
    @Bind(R.id.email_pas)
    EditText emailPas;
    @Bind(R.id.email_name)
    EditText emailName;

    /**
     * Length of the countdown in seconds; recLen is set back to it whenever a countdown ends, so
     * the next one starts full.
     */
    private static final int    totalTime = 90;

    /**
     * Seconds left, decremented by runnable before each display; it must start equal to totalTime
     * so the first tick shows 89.
     */
    private              int    recLen    = 90;
    /**
     * Created while the activity is constructed, so it posts to the main thread and runnable may
     * safely update very.
     */
    Handler  handler = new Handler();
    // 验证码按钮倒计时,每秒刷新一次
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Worked through: starting at 90, the first tick one second after a successful send
            // shows 89 plus the unit string. Each later tick shows one less, and the tick that
            // reaches 0 restores the label instead, so the button stays disabled for about 90
            // seconds.
            recLen--;
            // Guard for a tick arriving when recLen is already 0: it restores the full count and
            // ends without touching the button.
            if (recLen < 0) {
                recLen = totalTime;
                return;
            }
            // Final tick: re-enables the button and resets recLen, returning before postDelayed so
            // the loop stops.
            if (recLen == 0) {
                very.setText(R.string.forget_password_get_code);
                very.setEnabled(true);
                very.setClickable(true);
                recLen = totalTime;
                return;
            }else{
                very.setEnabled(false);
                very.setClickable(false);
                very.setText(recLen + getResources().getString(R.string.forget_passwrod_get_code_unit));
            }
            // Re-posting itself keeps the countdown going once per second; only the two early
            // returns above end it.
            handler.postDelayed(this,1000);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_register_a);
        // Binding must follow setContentView, because the generated binder looks the ids up in the
        // inflated layout; the bound fields are null until then.
        ButterKnife.bind(this);
        setActionbarTitle(R.string.title_register_a);
        mActionBarView.setBackgroundColor(Color.parseColor("#00bfff"));
        mTitleTextView.setTextColor(Color.WHITE);
        findViewById(R.id.test_line).setVisibility(View.GONE);

        // The code button's click handler is set here in code; the generated binder wires clicks
        // only for email_r and next.
        very.setEnabled(true);
        very.setClickable(true);
        very.setText(R.string.email_very);
        very.setOnClickListener(v -> {
            // The phone is trimmed before validation, so input made only of spaces counts as
            // empty.
            String phone = emailPhone.getText().toString().trim();
            // Each failed check marks the phone field with the red icon on the left, the et
            // drawable at the bottom and a red hint, then returns without sending a request.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.s(mContext, R.string.act_yanZheng_phone_notnull, 2);

                Drawable d2 = mContext.getResources().getDrawable(R.drawable.et);
                // setCompoundDrawables draws each drawable within its own bounds, so the bounds
                // are set to the intrinsic size first.
                d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());

                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
                // 设置图标的位置以及大小
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                //setCompoundDrawables为TextView自带的方法
                emailPhone.setCompoundDrawables(drawable, null, null, d2);
                emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
                return ;
            }else if(!StringUtil.checkMobile2(phone)){
                showToast("手机格式错误", 1);
                Drawable d2 = mContext.getResources().getDrawable(R.drawable.et);
                d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());

                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
                // 设置图标的位置以及大小
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                //setCompoundDrawables为TextView自带的方法
                emailPhone.setCompoundDrawables(drawable, null, null, d2);
                emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
                return;
            }


            // Sends the trimmed phone with a second argument of 0; the callbacks below handle
            // success and error codes.
            new SendSmsGuestU(phone,0).execute(new BSubscriber3(mContext) {
                @Override
                public void onResponseSuccess() {
                    very.setEnabled(false);
                    very.setClickable(false);
                    // Removing pending callbacks before posting leaves a single countdown loop;
                    // two posted copies would each decrement recLen and halve the time.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable,1000);
                    showToast("验证码已发送,请注意查收",1);
                }

                @Override
                public void onErrorCode(int code) {
                    // Code 50009 gets a two-button dialog instead of the default handling; every
                    // other code falls through to super.onErrorCode.
                    if (code==50009) {
                        DialogUtil.d(mContext, "该号码已经是兜行用户,请尝试找回密码或使用邮箱注册新账户", false, R.string.youxiangzhuce, R.string.zhaohuimima, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                // First button opens RegisterEmail with request code 12, the same
                                // code used by every activity start in this class.
                                startActivityForResult(new Intent(mContext,RegisterEmail.class),12);
                            }
                        }, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                // Second button checks connectivity first, so App.toUdesk is only
                                // called when NetUtil reports a connection.
                                if (!NetUtil.isNetConnected(mContext)) {
                                    showToast(R.string.error_service,3);
                                }else {
                                    App.toUdesk(mContext);
                                }

                            }
                        }, false, true, "号码已注册");
                    }else {
                        super.onErrorCode(code);
                    }
                }
            });
        });

        // d2 is shared by all four watchers as the bottom drawable; it is never reassigned, which
        // lets the anonymous classes capture it.
        Drawable d2 = mContext.getResources().getDrawable(R.drawable.et);
        d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());
        Drawable drawable =mContext.getResources().getDrawable(R.drawable.zc_phone_r);

        // 设置图标的位置以及大小
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable drawable2 =mContext.getResources().getDrawable(R.drawable.zc_phone_b);
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        // zc_phone_b is the icon the phone watcher restores; it is held in a final local so the
        // anonymous TextWatcher can capture it.
        final Drawable phoneDrawable=drawable2;
        emailPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                String s1= s.toString();
                // Only non-empty text restores the normal icon and hint colour. Clearing the field
                // leaves the current icon as it is, so the red marking returns only when a check
                // fails again.
                if (!TextUtils.isEmpty(s1)){
                    emailPhone.setCompoundDrawables(phoneDrawable, null, null, d2);
                    emailPhone.setHintTextColor(getResources().getColor(R.color.text9));
                }
            }
        });


        Drawable drawable3 =mContext.getResources().getDrawable(R.drawable.zc_sms_r);
        drawable3.setBounds(0, 0, drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
        Drawable drawable4 =mContext.getResources().getDrawable(R.drawable.zc_sms_b);
        drawable4.setBounds(0, 0, drawable4.getIntrinsicWidth(), drawable4.getIntrinsicHeight());
        final Drawable smsDrawable=drawable4;
        // Same pattern as the phone watcher, for the SMS code field with its own restored icon.
        emailPsms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                String s1= s.toString();

                if (!TextUtils.isEmpty(s1)){
                    emailPsms.setCompoundDrawables(smsDrawable, null, null, d2);
                    emailPsms.setHintTextColor(getResources().getColor(R.color.text9));
                }

            }
        });


        Drawable drawable5 =mContext.getResources().getDrawable(R.drawable.zc_mima_r);
        drawable5.setBounds(0, 0, drawable5.getIntrinsicWidth(), drawable5.getIntrinsicHeight());
        Drawable drawable6 =mContext.getResources().getDrawable(R.drawable.zc_mima_b);
        drawable6.setBounds(0, 0, drawable6.getIntrinsicWidth(), drawable6.getIntrinsicHeight());
        final Drawable pasDrawable=drawable6;
        // Same pattern again for the password field.
        emailPas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                String s1= s.toString();
                if (!TextUtils.isEmpty(s1)){
                    emailPas.setCompoundDrawables(pasDrawable, null, null, d2);
                    emailPas.setHintTextColor(getResources().getColor(R.color.text9));
                }
            }
        });


        Drawable drawable7 =mContext.getResources().getDrawable(R.drawable.zc_name_r);
        drawable7.setBounds(0, 0, drawable7.getIntrinsicWidth(), drawable7.getIntrinsicHeight());
        Drawable drawable8 =mContext.getResources().getDrawable(R.drawable.zc_name_b);
        drawable8.setBounds(0, 0, drawable8.getIntrinsicWidth(), drawable8.getIntrinsicHeight());
        final Drawable nameDrawable=drawable8;

        // Same pattern for the name field.
        emailName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

                String s1= s.toString();
                if (!TextUtils.isEmpty(s1)){
                    emailName.setCompoundDrawables(nameDrawable, null, null, d2);
                    emailName.setHintTextColor(getResources().getColor(R.color.text9));
                }

            }
        });

    }

    @OnClick(R.id.email_r)
    void experience(){
        // Same target and request code as the first button of the 50009 dialog.
        startActivityForResult(new Intent(mContext,RegisterEmail.class),12);
    }

    @OnClick(R.id.next)
    void next(){
        Drawable d2 = mContext.getResources().getDrawable(R.drawable.et);
        d2.setBounds(0, 0, d2.getIntrinsicWidth(), d2.getIntrinsicHeight());
        // The phone is read untrimmed here, so the checks and the request see the text exactly as
        // typed.
        final String phone = emailPhone.getText().toString();
        String sms=emailPsms.getText().toString();
        final String pass = emailPas.getText().toString();
        String name=emailName.getText().toString();
        // Checks run in field order and stop at the first failure, so only one field is marked red
        // per tap; for example, an empty code and an empty name mark only the code field.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
            // 设置图标的位置以及大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //setCompoundDrawables为TextView自带的方法
            emailPhone.setCompoundDrawables(drawable, null, null, d2);
            emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
        }else if(!StringUtil.checkMobile2(phone)){
            showToast("手机格式错误", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_phone_r);
            // 设置图标的位置以及大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //setCompoundDrawables为TextView自带的方法
            emailPhone.setCompoundDrawables(drawable, null, null, d2);
            emailPhone.setHintTextColor(getResources().getColor(R.color.glb_red));
        }else if (TextUtils.isEmpty(sms)){
            showToast("请输入短信验证码", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_sms_r);
            // 设置图标的位置以及大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //setCompoundDrawables为TextView自带的方法
            emailPsms.setCompoundDrawables(drawable, null, null, d2);
            emailPsms.setHintTextColor(getResources().getColor(R.color.glb_red));
        }else if (TextUtils.isEmpty(pass)){
            showToast("请输入密码", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_mima_r);
            // 设置图标的位置以及大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //setCompoundDrawables为TextView自带的方法
            emailPas.setCompoundDrawables(drawable, null, null, d2);
            emailPas.setHintTextColor(getResources().getColor(R.color.glb_red));
        }else if (TextUtils.isEmpty(name)){
            showToast("请输入姓名", 1);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.zc_name_r);
            // 设置图标的位置以及大小
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            //setCompoundDrawables为TextView自带的方法
            emailName.setCompoundDrawables(drawable, null, null, d2);
            emailName.setHintTextColor(getResources().getColor(R.color.glb_red));
        }else {
            // 注册签名: 手机号加盐后取MD5
            new RegusrGuestU(phone, sms,pass,StringUtil.GetMD5Code(phone+"REGISTER_SIGN_SALT"),name)
            .execute(new BaseSubscriber<RegusrGuestU.Response>(mContext) {
                @Override
                public void onResponseSuccess(RegusrGuestU.Response data) {
                    // On success the next screen receives the returned uid under data and the
                    // typed phone and password under username and password, again with request
                    // code 12.
                    startActivityForResult(new Intent(mContext,RegisterQiye.class).putExtra("data",data.getUid())
                            .putExtra("username",phone).putExtra("password",pass),12);
                }

                @Override
                public void onErrorCode(int code) {
                    // Same 50009 dialog as the SMS request, so a registered number can also be
                    // rejected at this step.
                    if (code==50009) {
                        DialogUtil.d(mContext, "该号码已经是兜行用户,请尝试找回密码或使用邮箱注册新账户", false, R.string.youxiangzhuce, R.string.zhaohuimima, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                startActivityForResult(new Intent(mContext,RegisterEmail.class),12);
                            }
                        }, new OnButtonClick() {
                            @Override
                            public void buttonClick() {
                                if (!NetUtil.isNetConnected(mContext)) {
                                    showToast(R.string.error_service,3);
                                }else {
                                    App.toUdesk(mContext);
                                }

                            }
                        }, false, true, "号码已注册");
                    }else {
                        super.onErrorCode(code);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed so runnable cannot update very after the activity is
        // destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
