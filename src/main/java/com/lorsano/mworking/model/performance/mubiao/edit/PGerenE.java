/*
 * Shows the form for adding or editing a goal and submits it; the `edit` flag selects both the
 * title and which request is sent. When the inherited `publish` check passes, the override maps
 * the publish flag to 1 or 2 and converts the start and end dates from milliseconds to seconds. It
 * then sends either SetPerfGoalU for the existing goal or AddPerfGoalU for a new one with
 * department `tmpDpt`. On success it shows a toast and then either opens PerSync for result 9000
 * or closes with RESULT_OK after one second. Returning from PerSync always closes this screen with
 * RESULT_OK.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.mubiao.PerSync;

import mvp.usecase.domain.performance.AddPerfGoalU;
import mvp.usecase.domain.performance.SetPerfGoalU;
import mvp.usecase.net.BSubscriber3;

public class PGerenE extends PerEditBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (edit) {
            setActionbarTitle(getString(R.string.per_title_edit_geren));
        } else {
            setActionbarTitle(getString(R.string.per_title_add_geren));
        }
        initEdit();
    }

    @Override
    protected boolean publish(final boolean publish) {
        // Nothing is sent unless the base class's `publish` returns true.
        if (super.publish(publish)) {
            int pub;
            // Publishing sends 1 and saving sends 2; for example, `publish(false)` sends `pub =
            // 2`.
            if (publish) {
                pub = 1;
            } else {
                pub = 2;
            }

            if (edit) { //编辑
                // Dividing `getTime()` by 1000 turns milliseconds into seconds, so 86,400,000 ms
                // is sent as 86,400.
                SetPerfGoalU addPerfGoalU = new SetPerfGoalU(mubiaoDetail.getPgid(),
                        etName.getText().toString(), beginDate.getTime() / 1000, endDate.getTime() / 1000,
                        type, etDesc.getText().toString(), pub);
                if (type > 1) {
                    // Only types above 1 send a value, with commas stripped, so "1,200,000" goes
                    // out as "1200000".
                    addPerfGoalU.setValue(etMoney.getText().toString().replace(",", ""));
                }
                showProgressDialog();
                addPerfGoalU.execute(new BSubscriber3(mContext) {
                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }

                    @Override
                    public void onResponseSuccess() {
                        hideProgressDialog();
                        showToast(publish ?
                                getString(R.string.per_pub_success) :
                                getString(R.string.per_save_success), Toast.LENGTH_LONG);
                        // The sync screen opens only when `syncCheck` is set, the repeat switch is
                        // enabled and the goal is being published; a plain save never opens it.
                        if (syncCheck && switch_repeat.isEnabled() && publish) {
                            startActivityForResult(PerSync.getIntent(mContext,
                                    mubiaoDetail.getPgid(), true), 9000);
                        } else {
                            // Waiting 1000 ms before finishing keeps the screen up while the toast
                            // appears.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                });
            } else { //新增
                AddPerfGoalU addPerfGoalU = new AddPerfGoalU(2, etName.getText().toString(),
                        beginDate.getTime() / 1000, endDate.getTime() / 1000,
                        type, etDesc.getText().toString(), pub);
                addPerfGoalU.setDpt(tmpDpt);
                if (type > 1) {
                    addPerfGoalU.setValue(etMoney.getText().toString().replace(",", ""));
                }
                showProgressDialog();
                addPerfGoalU.execute(new BaseSubscriber<AddPerfGoalU.Response>(mContext) {
                    @Override
                    public void onCompleted() {
                        hideProgressDialog();
                        super.onCompleted();
                    }

                    @Override
                    public void onResponseSuccess(final AddPerfGoalU.Response data) {
                        hideProgressDialog();
                        showToast(publish ?
                                getString(R.string.per_pub_success) :
                                getString(R.string.per_save_success), Toast.LENGTH_LONG);
                        if (syncCheck && switch_repeat.isEnabled() && publish) {
                            // A new goal is synced with the id returned in the response
                            // (`getPdid`), whereas the edit branch uses the existing goal's
                            // `getPgid`.
                            startActivityForResult(PerSync.getIntent(mContext,
                                    data.getPdid(), true), 9000);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                });
            }
        }
        // Returns false in every case, including after a request has been started.
        return false;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from PerSync closes this screen with RESULT_OK, because the goal was
        // already saved before sync was opened.
        if (requestCode == 9000) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
