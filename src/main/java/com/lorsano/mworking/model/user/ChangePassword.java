/*
 * Lets the signed-in user change their password. initData reads the current UserInfo, shows the
 * account, and either locks the three fields for an anonymous user or attaches PasswordTextWatcher
 * to them. Pressing the button runs changePasswordListener, which checks the inputs in a fixed
 * order and shows the first failing check as a toast. Only if all checks pass does it send
 * ChangePasswordU; on success the new uid is stored in userInfo, saved through SPHelper and given
 * a user table, and the screen closes.
 */
package com.lorsano.mworking.model.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.regex.Pattern;

import library.widget.ClearEditText;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.MainDBHelper;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.setting.ChangePasswordU;

public class ChangePassword extends BaseBackActionBar{

    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.et_original)
    ClearEditText etOriginal;
    @Bind(R.id.et_new)
    ClearEditText etNew;
    @Bind(R.id.et_confirm)
    ClearEditText etConfirm;
    @Bind(R.id.btn_change_password)
    Button btnChangePassword;



    /**
     * Loaded in initData and later updated in place with the uid from a successful change, so it
     * must be set before the button can be pressed.
     */
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_changep);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.title_name_password);
        initData();
    }

    private void initData() {
        userInfo = UserInfo.getUserInfo();
        // This plain account text is replaced further down by the text_account string followed by
        // the account.
        setAccount(userInfo.getAccount());

        setActionbarTitle(getResources().getString(R.string.title_name_password));
        if(userInfo.isAnonymous()) {
            anonymousMode();
        } else {
            normalMode();
        }

        String account = UserInfo.getUserInfo().getAccount();
        // Reads the account again from UserInfo.getUserInfo() and prefixes it with the
        // text_account string, overwriting what setAccount wrote.
        tvUsername.setText(getResources().getString(R.string.text_account) + account);

        if (UserInfo.getUserInfo().isAnonymous()) {
            anonymousMode();
        } else {
            PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher();
            etOriginal.addTextChangedListener(passwordTextWatcher);
            etNew.addTextChangedListener(passwordTextWatcher);
            etConfirm.addTextChangedListener(passwordTextWatcher);
        }

        // All five views are made visible in both modes; anonymous users see the fields but cannot
        // type into them.
        tvUsername.setVisibility(View.VISIBLE);
        etOriginal.setVisibility(View.VISIBLE);
        etNew.setVisibility(View.VISIBLE);
        etConfirm.setVisibility(View.VISIBLE);

        btnChangePassword.setVisibility(View.VISIBLE);
    }

    public void disableButton() {
    }

    public void enableButton() {
    }
    /**
     * 匿名登录模式, 点击提示文字.
     */
    public void anonymousMode() {
        // TYPE_NULL makes each field non-editable, so no keyboard input reaches it, and a tap runs
        // the listener set below instead.
        etNew.setInputType(InputType.TYPE_NULL);
        etOriginal.setInputType(InputType.TYPE_NULL);
        etConfirm.setInputType(InputType.TYPE_NULL);
        View.OnClickListener listener = new AnonymousOnClickListener();
        etNew.setOnClickListener(listener);
        etOriginal.setOnClickListener(listener);
        etConfirm.setOnClickListener(listener);
    }

    /**
     * 普通登录模式, 设置默认TextWatcher.
     */
    public void normalMode() {
        PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher();
        etOriginal.addTextChangedListener(passwordTextWatcher);
        etNew.addTextChangedListener(passwordTextWatcher);
        etConfirm.addTextChangedListener(passwordTextWatcher);
    }
    /**
     * 设置账号显示.
     * @param account 账号名称.
     */
    public void setAccount(String account) {
        tvUsername.setText(account);
    }


    /**
     * Every tap on a locked field shows the same anonymous-login tip toast.
     */
    class AnonymousOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            showToast(R.string.tip_anonymous_logout, 2);
        }
    }

    /**
     * 自定义密码文本修改监听.
     * 根据输入框信息, 判断是否更改按钮可用性.
     */
    class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        /**
         * One watcher instance is shared by all three fields, so this runs after an edit in any of
         * them. enable is true only when all three fields are non-empty and at least 6 characters
         * long; for example, "abc12" in any field keeps it false.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String originPassword = etOriginal.getText().toString();
            String newPassword = etNew.getText().toString();
            String confirmPassword = etConfirm.getText().toString();

            boolean enable = !TextUtils.isEmpty(originPassword) && !TextUtils.isEmpty(newPassword)
                    && !TextUtils.isEmpty(confirmPassword) && originPassword.length() >= 6
                    && newPassword.length() >= 6
                    && confirmPassword.length() >= 6;

            if (enable) {
                enableButton();
            } else {
                disableButton();
            }
        }
    }

    @OnClick(R.id.btn_change_password)
    void changePasswordListener() {

        final String originPassword = etOriginal.getText().toString();
        final String newPassword = etNew.getText().toString();
        final String confirmPassword = etConfirm.getText().toString();

        // The new password must consist of one or more letters, digits, @, underscore, hyphen or
        // dot; "abc 123" fails because of the space.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9@\\_\\-\\.]+$");
        boolean b = pattern.matcher(newPassword).matches();

        // The checks run in order and only the first failure is shown: original empty; new or
        // confirm empty; original shorter than 6; new shorter than 6; new containing other
        // characters; new equal to original; new differing from confirm. For example, original
        // "abcdef" with new "abcdef" passes the length and pattern checks and stops at the
        // same-password toast.
        if (TextUtils.isEmpty(originPassword)) {
            showToast(R.string.change_error_empty_password_original, 2);
        } else if (TextUtils.isEmpty(newPassword)
                || TextUtils.isEmpty(confirmPassword)) {
            showToast(R.string.change_error_empty_password_new, 2);
        } else if (originPassword.length() < 6) {
            showToast(R.string.change_error_short_password_original, 2);
        } else if (newPassword.length() < 6) {
            showToast(R.string.change_error_short_password_new, 2);
        } else if (!b){
            showToast(R.string.tips_username_input_New_MiMa, 2);
        } else if (originPassword.equals(newPassword)) {
            showToast(R.string.change_error_same_new_original, 2);
        } else if (!TextUtils.isEmpty(confirmPassword) && !newPassword.equals(confirmPassword)) {
            showToast(R.string.change_error_different_password, 2);
        } else {
            // The progress dialog opened here is closed in onCompleted.
            showProgressDialog(R.string.change_action_change_passwrod);
            new ChangePasswordU(originPassword, newPassword).execute(new BaseSubscriber<ChangePasswordU.Response>(mContext) {
                @Override
                public void onResponseSuccess(ChangePasswordU.Response data) {
                    // The response's uid replaces the one in userInfo, is saved through SPHelper,
                    // and gets a user table created under it, all before the success toast and
                    // finish.
                    userInfo.setUid(data.getUid());
                    SPHelper.setUserInfo(userInfo);
                    MainDBHelper.getMTrainingDBHelper().createUserTable(userInfo.getUid());
                    showToast(R.string.change_result_change_password_success, 1);
                    finish();
                }

                @Override
                public void onErrorCode(int code) {
                    // Every error code is reported with the same incorrect-password toast.
                    showToast(R.string.change_error_incorrect_password, 3);

                }

                @Override
                public void onCompleted() {
                    hideProgressDialog();
                }
            });
        }

    }

}
