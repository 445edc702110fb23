/*
 * Lets the user edit a profile signature of at most 30 characters, with a live n/30 counter, and
 * saves it through ProfileU. On success the screen finishes with result code 20 and the new text
 * under "text", which UserInfo then passes on to its presenter.
 */
package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import library.util.DeviceUtil;

import mvp.usecase.domain.setting.ProfileU;
import mvp.usecase.net.BSubscriber3;

public class UserSign extends BaseBackActionBar {

    @Bind(R.id.content)
    EditText content;

    @Bind(R.id.numbers)
    TextView numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_usersign);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.title_user_sign);

        DeviceUtil.keyboardShow(content);

        // An incoming sign fills the field with the cursor at its end; the counter is set by hand
        // because the watcher is only added below and does not fire for this text, so hello gives
        // 5/30.
        String s = getIntent().getStringExtra("sign");
        if (!TextUtils.isEmpty(s)) {
            content.setText(s);
            numbers.setText(s.length() + "/30");
            content.setSelection(s.length());
        }

        // From here on, typed input beyond 30 characters is rejected, matching the /30 counter.
        InputFilter[] filter = {new InputFilter.LengthFilter(30)};
        content.setFilters(filter);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                numbers.setText(s.length() + "/30");
            }
        });
    }

    @OnClick(R.id.save)
    public void save() {
        // A blank signature is never sent; the user gets a prompt toast instead.
        if (!TextUtils.isEmpty(content.getText().toString())) {
            // The same uid is used both for the request body and for the use case itself.
            ProfileU.Body body = new ProfileU.Body(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
            body.setSign(content.getText().toString());
            ProfileU profileU = new ProfileU(mvp.model.bean.user.UserInfo.getUserInfo().getUid());
            profileU.setBody(body);
            profileU.execute(new BSubscriber3(mContext) {

                @Override
                public void onErrorCode(int errorCode) {
                    // On an error code a failure toast is shown before the base subscriber's own
                    // handling runs.
                    UserSign.this.showToast(UserSign.this.getString(R.string.user_sign_change_fail), 3);
                    super.onErrorCode(errorCode);
                }

                @Override
                public void onResponseSuccess() {
                    UserSign.this.showToast(UserSign.this.getString(R.string.user_sign_change_success), 1);
                    UserSign.this.setResult(20, new Intent().putExtra("text", content.getText().toString()));
                    UserSign.this.finish();
                }
            });
        } else {
            showToast(getString(R.string.user_sign_please), 2);
        }
    }
}
