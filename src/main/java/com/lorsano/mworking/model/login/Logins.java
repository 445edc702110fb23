/*
 * Runs the login screen. After binding the views it restores the saved account name, shows the
 * stored logo and text, plays an entry animation and prepares a location client. Pressing login
 * checks both inputs against a character pattern and starts a location request. The location
 * callback stops the client and calls verify with the coordinates, or 0,0 when there is no fix,
 * sending MD5 hex strings of the password and of the device id. A successful response stores the
 * user, starts the live-SDK login and opens MainTabs; error codes pick a toast, a dialog or the
 * base handling, and keyboard size changes swap the full and compact layouts.
 */
package com.lorsano.mworking.model.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.App;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.user.Settings;
import com.lorsano.mworking.widget.CommonDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.regex.Pattern;

import library.other.OtherUtil;
import library.util.AnimUtil;
import library.util.DialogUtil;
import library.util.DimenUtil;
import library.util.NetUtil;
import library.util.UriUtil;
import library.widget.ClearEditText;
import library.widget.DrawableCenterTextView;
import library.widget.InputMethodRelative;

import mvp.model.bean.live.LiveUserSigAndToken;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.live.GetLiveUserSigAndTokenU;
import mvp.usecase.domain.main.LoginU;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class Logins extends BaseActivity implements InputMethodRelative.OnSizeChangedListenner, BDLocationListener {
    public static int REQUEST_CODE = 17;//请求私有云中所须code
    public static int RESULT_QUIT = 18;//请求返回code

    /**
     * These fields are package-private because Logins$$ViewBinder assigns them directly; they are
     * null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.normal_content_container)
    LinearLayout mNormalContentContainer;
    @Bind(R.id.small_content_container)
    LinearLayout mSmallContentContainer;
    @Bind(R.id.top_layout)
    View top;
    @Bind(R.id.animlayout1)
    View animlayout1;
    @Bind(R.id.password_layout)
    View mPasswordLayout;
    @Bind(R.id.forget_text_view)
    View forget;
    @Bind(R.id.username_edit_text)
    ClearEditText mUsernameEditText;
    @Bind(R.id.password_edit_text)
    ClearEditText mPasswordEditText;
    @Bind(R.id.login_button)
    Button mLoginButton;
    @Bind(R.id.experience_text_view)
    DrawableCenterTextView mExperience;
    @Bind(R.id.bottom_container)
    RelativeLayout mBottomContainer;
    @Bind(R.id.base_container2)
    InputMethodRelative mBaseContainer2;
    @Bind(R.id.large_logo_image_view)
    SimpleDraweeView mLargeLogoImageView;
    @Bind(R.id.large_logo_text_view)
    TextView mLargeLogoTextView;
    @Bind(R.id.small_logo_image_view)
    SimpleDraweeView mSmallLogoImageView;
    @Bind(R.id.small_logo_text_view)
    TextView mSmallLogoTextView;
    @Bind(R.id.login_toggle_password)
    TextView mTogglePasswordButton;

    /**
     * Holds whether the password is currently shown in clear text; togglePassword flips it after
     * changing the input type.
     */
    private boolean showPassword = false;
    /**
     * userName and passWord are captured by login() and read later in onReceiveLocation, because
     * the login request is only sent once the location result arrives.
     */
    private String userName = "";
    private String passWord = "";

    /**
     * Starts at 0, so the first back press always shows the hint, since the current time minus 0
     * is far above 2000 ms.
     */
    private long exitTime = 0;//退出

    /**
     * Created in initLocation during onCreate; onDestroy and login() use it without a null check.
     */
    public LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView, which
        // reads the bound fields.
        setContentView(R.layout.ui_login);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered before stopping the client, so no location callback reaches
        // this activity after it is destroyed.
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.stop();
        super.onDestroy();
    }

    public static Intent getIntent(Context context) {
        // Building this intent also clears the stored user info as a side effect, so callers get a
        // logged-out state along with the intent.
        App.clearUserInfo(context.getApplicationContext());
        Intent intent = new Intent(context, Logins.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(0x00008000);
        // NEW_TASK lets the intent be started from a non-activity context; CLEAR_TOP removes
        // activities above an existing login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    protected void initLocation(){
        LocationClientOption option = new LocationClientOption();
        mLocationClient = new LocationClient(mContext);
        // Registering this activity routes each fix to onReceiveLocation.
        mLocationClient.registerLocationListener(this);
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span=5000;//设置发起定位请求的间隔，单位ms
        // Although the client can repeat every 5000 ms, onReceiveLocation stops it on the first
        // result, so each login press uses exactly one fix.
        option.setScanSpan(span);
        mLocationClient.setLocOption(option);
    }

    public void verify(String username,String passWord,double lat,double lon){
        // The password and the device id are each MD5-hashed and hex-encoded, giving 32-character
        // strings; coordinates become strings by concatenation, so a missing fix is sent as "0.0".
        LoginU loginU = new LoginU(username,new String(Hex.encodeHex(DigestUtils.md5(passWord))),
                lat+"",lon+"",new String(Hex.encodeHex(DigestUtils.md5(OtherUtil.getUDID(mContext)))));
        loginU.execute(new BaseSubscriber<UserInfo>(mContext){
            @Override
            public void onCompleted() {
                // The progress dialog opened in login() is hidden here when the request completes,
                // and also in loginSuccess.
                hideProgressDialog();
            }

            @Override
            public void onErrorCode(int code) {
                if (code == 50027){//被停用的账号不可以登陆
                    showToast(getString(R.string.login_tingyong), 2);
                }else if (code==50029){
                    showBindError();
                }else {
                    showErrorDialog();
                    super.onErrorCode(code);
                }
            }

            @Override
            public void onResponseSuccess(UserInfo data) {
                // Clearing this flag lets initView prefill the username on the next visit, since
                // it skips prefilling while the flag is set.
                SPHelper.setExper(false);
                loginSuccess(username,data);
            }
        });
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The client is stopped first so the repeating scan cannot trigger a second verify for the
        // same press.
        mLocationClient.stop();
        // A fix counts as missing when the result is null or either coordinate's text equals that
        // of Double.MIN_VALUE; in that case 0,0 is sent instead.
        if(bdLocation == null||String.valueOf(bdLocation.getLatitude()).equals(String.valueOf(Double.MIN_VALUE))||String.valueOf(bdLocation.getLongitude()).equals(String.valueOf(Double.MIN_VALUE))){
            verify(userName,passWord,0,0);
        }else {
            verify(userName,passWord,bdLocation.getLatitude(),bdLocation.getLongitude());
            Log.e("TAG","   "+bdLocation.getLatitude()+"     "+bdLocation.getLongitude());
        }
    }

    @OnClick(R.id.cloud_text_view)
    public void gotoCloud(){
        // Without a network connection only a toast is shown; otherwise the private-cloud screen
        // opens with REQUEST_CODE.
        if (!NetUtil.isNetConnected(mContext)) {
            showToast(R.string.error_service, 3);
        } else {
            ((Activity)mContext).startActivityForResult(PrivateClouds.getIntent(mContext), REQUEST_CODE);
        }
    }

    @OnClick(R.id.experience_text_view)
    void experience() {
        // Opens RegisterPhone for a result with request code 12.
        startActivityForResult(new Intent(mContext, RegisterPhone.class),12);
    }

    protected void initView() {
        // Starts in the full layout, which also hides the soft keyboard and shows the bottom
        // container.
        showNormalLayout();
        String username = SPHelper.getUserAccount();
        if (!TextUtils.isEmpty(username) && !SPHelper.getExper()) {//不为空且不是体验账号
            mUsernameEditText.setText(username);
        }
        // The location client must exist before the login button can be pressed, because login()
        // starts it.
        initLocation();
        mBaseContainer2.setOnSizeChangedListenner(this);
        disableSwipeBack();
        String loginUrl = SPHelper.getLoginUrl();//登录页的logo图
        if(!TextUtils.isEmpty(loginUrl)){
            // The same URI is set on both logos so the compact and full layouts show the same
            // image.
            Uri uri = UriUtil.getHttpUri(loginUrl);
            mLargeLogoImageView.setImageURI(uri);
            mSmallLogoImageView.setImageURI(uri);
        }
        String loginContent = SPHelper.getLoginContent();
        // The stored content text is shown in both the large and the small logo text views.
        mLargeLogoTextView.setText(loginContent);
        mSmallLogoTextView.setText(loginContent);

        just();//入场动画
        // Gets, initialises and releases the player manager; any exception is printed and does not
        // stop the screen from loading.
        try {
            XmPlayerManager mPlayerManager = XmPlayerManager.getInstance(this);
            mPlayerManager.init();
            if (mPlayerManager != null) {
                XmPlayerManager.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the launching intent carries "conflict" set to true, a dialog with the
        // connect_conflict text is shown on entry.
        if(this.getIntent().getBooleanExtra("conflict",false)){
            DialogUtil.d(mContext,getString(R.string.connect_conflict),false,0,0,null,null,false,true);
        }
    }

    /**
     * 登录入场动画
     */
    private void just(){
        // After a 200 ms delay the entry animations start on the main views, and then apprear
        // makes those views visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtil.animScaleAlpha(top);
                AnimUtil.animScaleAlpha(mLargeLogoTextView);
                AnimUtil.animDownToUp(mUsernameEditText);
                AnimUtil.animDownToUp(mPasswordLayout);
                AnimUtil.animDownToUp(mLoginButton);
                AnimUtil.animDownToUp(mExperience);
                AnimUtil.animDownToUp(forget);

                apprear();//显示
            }
        },200);
    }

    private void apprear() {
        top.setVisibility(View.VISIBLE);
        mLargeLogoTextView.setVisibility(View.VISIBLE);
        mUsernameEditText.setVisibility(View.VISIBLE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mLoginButton.setVisibility(View.VISIBLE);
        mExperience.setVisibility(View.VISIBLE);
        // The forget view is made visible only when the stored cloud flag is false.
        if(!SPHelper.getIsCloud()){
            forget.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged({R.id.username_edit_text, R.id.password_edit_text})
    void onTextChanged() {
        // The button is enabled only when both fields are non-empty; e.g. username "abc" with an
        // empty password disables it.
        if (!TextUtils.isEmpty(mUsernameEditText.getText().toString())
                && !TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
            enableLoginButton();
        } else {
            disableLoginButton();
        }
    }

    @OnClick(R.id.login_button)
    void login() {
        // Both values are kept in fields because the request is sent later from onReceiveLocation.
        userName = mUsernameEditText.getText().toString();
        passWord = mPasswordEditText.getText().toString();
        // Accepts one or more letters, digits, '@', '_', '-' or '.', e.g. "abc.d-1" passes and "ab
        // c" fails on the space; the username is checked first, so only one toast appears.
        Pattern p = Pattern.compile("^[A-Za-z0-9@\\_\\-\\.]+$");
        boolean isValid1 = p.matcher(userName).matches();
        boolean isValid2 = p.matcher(passWord).matches();
        if (!isValid1) {
            showToast(R.string.tips_username_input_invalid, 2);
        } else if (!isValid2) {
            showToast(R.string.tips_password_input_invalid, 2);
        } else {
            mLocationClient.start();//定位，结果回调中登录
            showProgressDialog(R.string.progress_tips_login_ing);
        }
    }

    @OnClick(R.id.forget_text_view)
    void forget() {
        if (!NetUtil.isNetConnected(mContext)) {
            showToast(R.string.error_service, 3);
        } else {
            // With a connection the context is handed to App.toUdesk; without one only the
            // service-error toast is shown.
            App.toUdesk(mContext);
        }
    }

    private void loginSuccess(final String username, final UserInfo userInfo) {
        // Hides the progress dialog, stores the account through Settings and pushes the server's
        // push and bind options into SPHelper before leaving the screen.
        hideProgressDialog();
        Intent intent = MainTabs.getIntent(mContext);
        Settings.setUserInfo(mContext.getApplicationContext(), username, userInfo);
        SPHelper.getShuffle().getMainIconList(mContext,SPHelper.getAccess(),true);
        SPHelper.setPushOption(userInfo.isPush());//设置推送
        // The bind option is true only when getBind() returns 1; any other value stores false.
        SPHelper.setBindOption(userInfo.getBind()==1?true:false);
        tecentLiveSDKLogin();//登录腾讯直播
        // The live-SDK login is asynchronous, so the main screen opens without waiting for it.
        // finish() removes this screen so Back does not return to it, and the fade transition is
        // applied after both.
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    //login tencent live sdk
    private void tecentLiveSDKLogin() {
        GetLiveUserSigAndTokenU userCase = new GetLiveUserSigAndTokenU();
        userCase.execute(new BaseSubscriber<LiveUserSigAndToken>(mContext) {
            @Override
            public void onResponseSuccess(final LiveUserSigAndToken data) {
                // The response may arrive off the main thread, so iLiveLogin is posted to the UI
                // thread; its result is only logged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILiveLoginManager.getInstance().iLiveLogin(SPHelper.getUserInfo().getUid(), data.getUserSig(), new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.e("iLiveLogin : ","login success !");
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                Log.e("iLiveLogin : ","直播登录失败：" + module + "|login fail " + errCode + " " + errMsg);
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
                // After the base handling, the error code is logged; a failure here does not undo
                // the app login.
                super.onErrorCode(code);
                Log.e("GetLiveUserSigAndToken ","onErrorCode: " + code);
            }
        });
    }

    /**
     * 显示/隐藏密码
     */
    @OnClick(R.id.login_toggle_password)
    void togglePassword() {
        // The current flag picks the action, and only then is the flag inverted, so it always
        // matches what the field shows.
        if (!showPassword) {
            showPassword();
        } else {
            hidePassword();
        }
        showPassword = !showPassword;
    }

    @Override
    public void onSizeChange(boolean small, int w, int h) {
        // small picks the compact layout; the width and height are not used to decide.
        if (small) {
            showSmallLayout();
        } else {
            showNormalLayout();
        }
    }

    /**
     * 启用登录按钮
     */
    public void enableLoginButton() {
        // The button is set both enabled and clickable and restyled blue; disableLoginButton
        // reverses all four settings.
        mLoginButton.setEnabled(true);
        mLoginButton.setClickable(true);
        mLoginButton.setTextColor(getResources().getColorStateList(R.color.color_button_text_blue));
        mLoginButton.setBackgroundResource(R.drawable.background_button_enable_blue);
    }

    /**
     * 禁用登录按钮
     */
    public void disableLoginButton() {
        mLoginButton.setEnabled(false);
        mLoginButton.setClickable(false);
        mLoginButton.setTextColor(getResources().getColor(R.color.color_white));
        mLoginButton.setBackgroundResource(R.drawable.background_button_disable);
    }

    /**
     * 显示普通UI布局
     */
    public void showNormalLayout() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed using the username field's window token, so returning to the full
        // layout drops the keyboard.
        imm.hideSoftInputFromWindow(mUsernameEditText.getWindowToken(), 0);
        mBottomContainer.setVisibility(View.VISIBLE);
        // Animates the top view back to full scale and opacity; making it visible at animation
        // start lets the growth be seen.
        top.animate().scaleX(1).scaleY(1).alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    /**
                     *在开始动画的时候，指定其可见。
                     */
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        top.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * 显示小Logo的布局
     */
    public void showSmallLayout() {
        // The bottom container is hidden at once, while the top view shrinks to scale 0 and fades
        // out.
        mBottomContainer.setVisibility(View.GONE);
        top.animate().scaleX(0).scaleY(0).alpha(0)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }

                    /**
                     *在开始动画的时候，指定其不可见。这样可以立即消失在屏幕中。
                     */
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        top.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    public void showErrorDialog() {
    }

    /**
     * 显示明文密码
     */
    public void showPassword() {
        // The visible-password variation shows the text in clear; the toggle drawable switches to
        // the selected look.
        mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mTogglePasswordButton.setBackgroundResource(R.drawable.cb_emchat_filter_selected);
    }

    /**
     * 隐藏明文密码
     */
    public void hidePassword() {
        // The password variation masks the text again, and the toggle drawable returns to its
        // unselected look.
        mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mTogglePasswordButton.setBackgroundResource(R.drawable.cb_emchat_filter_all);
    }

    public void showBindError(){
        // Builds a dialog with only a confirm button and the bound-account message, with its title
        // hidden.
        final CommonDialog commonDialog = new CommonDialog(mContext, true);
        commonDialog.setConfirm2(getResources().getString(R.string.iknow));
        commonDialog.setContent2(getString(R.string.bing_already_cannot_login));
        commonDialog.setTitle2Visiable(View.GONE);
        commonDialog.show();
    }

    @Override
    public void onBackPressed() {//两次返回才退出
        // Two presses within 2000 ms exit: a press at t=10000 shows the hint, one at 11500 (gap
        // 1500) exits, and one at 13000 (gap 3000) would show the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(getString(R.string.double_quit), 1);
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    //缩小顶部布局并上移输入区域
    public void doit(){
        mBottomContainer.setVisibility(View.GONE);
        // All moves take 500 ms; offsets are dp values converted to pixels by DimenUtil, and the
        // local int named top shadows the field, so this.top is used for the view.
        int duration = 500;
        float scaleX=0.7f;
        float scaleY=0.7f;
        int left = DimenUtil.dip2px(mContext, 45);
        int top = DimenUtil.dip2px(mContext,124);
        int two = DimenUtil.dip2px(mContext,100);
        int one = DimenUtil.dip2px(mContext,30);
        int three = DimenUtil.dip2px(mContext, 60);
        int four = DimenUtil.dip2px(mContext,40);
        int five = DimenUtil.dip2px(mContext,25);

        // The large logo text moves up by 124 dp and right by 45 dp, while the top view shrinks to
        // 0.7 and shifts up 30 dp and left 60 dp.
        mLargeLogoTextView.animate().translationY(-top).translationX(left).setDuration(duration).start();
        this.top.animate().scaleX(scaleX).scaleY(scaleY).translationY(-one).translationX(-three).setDuration(duration).start();
        animlayout1.animate().translationY(-two).setDuration(duration).start();
        mLoginButton.animate().translationY(-four).setDuration(duration).start();
        mPasswordLayout.animate().translationY(-five).setDuration(duration).start();
    }

    /**
     * Reverses doit by hiding the keyboard, showing the bottom container and animating every view
     * back to scale 1 and zero translation over 500 ms.
     */
    public void doit2(){
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mUsernameEditText.getWindowToken(), 0);
        mBottomContainer.setVisibility(View.VISIBLE);
        int duration = 500;
        float scaleX=1;
        float scaleY=1;
        int translate = 0;
        mLargeLogoTextView.animate().translationY(translate).translationX(translate).setDuration(duration).start();
        top.animate().scaleX(scaleX).scaleY(scaleY).translationY(translate).translationX(translate).setDuration(duration).start();
        animlayout1.animate().translationY(translate).setDuration(duration).start();
        mLoginButton.animate().translationY(translate).setDuration(duration).start();
        mPasswordLayout.animate().translationY(translate).setDuration(duration).start();
    }
}
