/*
 * Screen where an approver enters a rejection reason for one request. The caller builds its Intent
 * with getIntent, which carries the request id as "pid". The title-bar confirm button rejects
 * empty input with a toast. Otherwise it sends SetProgressU with status 2 and the text as desc. On
 * success the screen returns RESULT_OK and closes, so the opener can react.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.usecase.domain.setting.SetProgressU;
import mvp.usecase.net.BSubscriber3;

public class BoHui extends BaseBackActionBar {
    @Bind(R.id.edit) EditText edit;

    /**
     * This static two-argument factory differs from Activity's no-argument getIntent, which the
     * click handler uses to read "pid" back.
     */
    public static Intent getIntent(Context mContext, String pid) {
        Intent intent = new Intent(mContext, BoHui.class);
        intent.putExtra("pid", pid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_bohui);
        // Binding must follow setContentView, because the required edit view is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_bohui_reson));
        addTitleRightView(getDefaultTextView(mContext, R.string.button_ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String str = edit.getText().toString();
                // Input that is exactly empty is refused with a toast; text made only of spaces
                // passes this check.
                if (TextUtils.isEmpty(str)) {
                    showToast(getString(R.string.bohui_content_request), 2);
                }
                else{
                    String pid = getIntent().getStringExtra("pid");
                    // 2 is the value the audit lists show as rejected.
                    SetProgressU setProgressU = new SetProgressU(pid, 2);
                    setProgressU.setDesc(str);
                    setProgressU.execute(new BSubscriber3(mContext) {
                        @Override
                        public void onResponseSuccess() {
                            // RESULT_OK and finish run only in the success callback, so a failed
                            // request leaves the screen open with the text still in place.
                            BoHui.this.setResult(Activity.RESULT_OK);
                            BoHui.this.finish();
                        }
                    });
                }
            }
        });

    }
}
