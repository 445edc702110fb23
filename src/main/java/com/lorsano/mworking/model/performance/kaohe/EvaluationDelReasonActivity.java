/*
 * Collects a reason for deleting the plan whose id arrives as the ppid extra, then sends the id
 * and reason to the delete use case when the submit text in the action bar is tapped.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.usecase.domain.performance.DelPerfPlanU;
import mvp.usecase.net.BSubscriber3;

/**
 * Asks why an assessment plan is deleted and deletes it with that reason. The screen closes with
 * RESULT_OK once the server has deleted the plan; leaving by back deletes nothing.
 */
public class EvaluationDelReasonActivity extends BaseBackActionBar {

    /**
     * Extra key shared by getIntent, which stores the plan id, and delete, which reads it back.
     */
    private static final String KEY_PPID = "ppid";

    @Bind(R.id.et_reason)
    EditText etReason;

    /**
     * @param ppid the plan to delete
     */
    public static Intent getIntent(Context context, String ppid) {
        return new Intent(context, EvaluationDelReasonActivity.class).putExtra(KEY_PPID, ppid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_del_reason);
        // Must come after setContentView, so that etReason is bound before delete reads it.
        ButterKnife.bind(this);
        setActionbarTitle(R.string.perf_del_reason_title);
        setRightText(R.string.ask_submit, v -> delete());
    }

    private void delete() {
        // The text is trimmed, so a reason of only spaces counts as empty and nothing is sent.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showToast(getString(R.string.perf_del_reason_empty), Toast.LENGTH_SHORT);
            return;
        }
        hideSoftKeyboard();
        showProgressDialog();
        new DelPerfPlanU(getIntent().getStringExtra(KEY_PPID), reason).execute(new BSubscriber3(mContext) {
            @Override
            public void onCompleted() {
                // Hides the dialog from showProgressDialog; the result is set and the screen
                // closed only in onResponseSuccess.
                hideProgressDialog();
            }

            @Override
            public void onResponseSuccess() {
                // Tells a caller that started this screen for a result that the plan is gone.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
