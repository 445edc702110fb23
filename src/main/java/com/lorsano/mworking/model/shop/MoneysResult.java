/*
 * Result screen after a top-up attempt: it reads the boolean "state" extra, shows a success or
 * failure image and message, and reports RESULT_OK to the caller only on success.
 */
package com.lorsano.mworking.model.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

public class MoneysResult extends BaseBackActionBar {

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;

    private boolean state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_result);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_chongzhijieguo));

        // A missing extra counts as failure.
        state = getIntent().getBooleanExtra("state",false);

        if (state){
            iv.setImageResource(R.drawable.pay_success);
            tv.setText(R.string.chongzhichenggong);
            // The failure branch sets no result, so the caller sees the default RESULT_CANCELED.
            setResult(RESULT_OK);
        } else {
            iv.setImageResource(R.drawable.pay_fail);
            tv.setText(R.string.chongzhishibai);
        }
    }
}
