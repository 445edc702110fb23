/*
 * Screen that takes a written reason for disputing one month's payroll and submits it. The month
 * comes from the launching intent's "month" extra. After a successful submit the screen sets
 * RESULT_OK, closes the keyboard and finishes half a second later. PayRollDetail waits for that
 * RESULT_OK so it can close itself too.
 */
package com.lorsano.mworking.model.payroll;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import library.util.DeviceUtil;

import mvp.usecase.domain.category.PayRFuheU;
import mvp.usecase.net.BSubscriber3;

public class BoHui2 extends BaseBackActionBar {

    @Bind(R.id.edit)
    EditText edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_bohui);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_gongzifuhe));
        edit.setHint(R.string.fuhe_reason);

        addTitleRightView(getDefaultTextView(mContext, R.string.confirm), v -> {
            String reason = edit.getText().toString();

            // Empty or null text shows a toast and sends nothing, so a request is only ever made
            // with a non-empty reason.
            if (TextUtils.isEmpty(reason)) {
                showToast(getString(R.string.content_request), 2);
            } else {

                // If the caller put no "month" extra, this is null and goes to PayRFuheU
                // unchanged.
                String month = getIntent().getStringExtra("month");

                new PayRFuheU(month, reason).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        // The result is set before the delayed finish so the caller gets RESULT_OK
                        // when this screen closes.
                        setResult(RESULT_OK);
                        DeviceUtil.keyboardClose(mContext);
                        // close after a short delay so the keyboard can hide first
                        new Handler().postDelayed(()-> {
                            BoHui2.this.finish();
                        }, 500);
                    }
                });
            }
        });
    }
}
