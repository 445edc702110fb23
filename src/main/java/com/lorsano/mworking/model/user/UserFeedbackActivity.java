/*
 * Sends the trimmed text of the one text box through the UserFeedbackU use case when submit is
 * clicked. A progress dialog covers the request and onCompleted hides it. On success a toast shows
 * and the screen closes; failures go to BSubscriber3's own handling, since they are not overridden
 * here.
 */
package com.lorsano.mworking.model.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.usecase.domain.setting.UserFeedbackU;
import mvp.usecase.net.BSubscriber3;

/**
 * Feedback from Settings: the user writes a message and sends it to the company server.
 */
public class UserFeedbackActivity extends BaseBackActionBar {

    @Bind(R.id.feedback_et)
    EditText mContentEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_feedback);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.feedback_title);
    }

    @OnClick(R.id.submit)
    void submit() {
        String content = mContentEditText.getText().toString().trim();
        // Because of the trim above, text made only of spaces counts as empty, so it shows the
        // toast and sends nothing.
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.feedback_empty, 2);
            return;
        }
        // The dialog stays up until onCompleted below hides it.
        showProgressDialog();
        new UserFeedbackU(content).execute(new BSubscriber3(mContext) {
            @Override
            public void onCompleted() {
                hideProgressDialog();
            }

            @Override
            public void onResponseSuccess() {
                showToast(R.string.feedback_success, 1);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
