package com.lorsano.mworking.wxapi;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

/**
 * Shows the result of a WeChat payment. WeChat opens this activity (by its fixed name,
 * <package>.wxapi.WXPayEntryActivity) when a payment started from Moneys ends, with the
 * response's error code in its intent: 0 paid, -2 cancelled by the user, anything else failed.
 */
public class WXPayEntryActivity extends BaseBackActionBar {

    /** The app's id at WeChat, used to create the WeChat API. */
    public static final String APPID = "wx0000000000000000";

    /** Intent extra in which WeChat puts the error code of its response. */
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_result);
        setActionbarTitle(getString(R.string.title_chongzhijieguo));
        ImageView iv = (ImageView) findViewById(R.id.iv);
        TextView tv = (TextView) findViewById(R.id.tv);

        // A missing code counts as a failure.
        int errCode = getIntent().getIntExtra(EXTRA_ERR_CODE, -1);
        if (errCode == ERR_OK) {
            iv.setImageResource(R.drawable.pay_success);
            tv.setText(R.string.chongzhichenggong);
        } else {
            iv.setImageResource(R.drawable.pay_fail);
            tv.setText(errCode == ERR_USER_CANCEL ? R.string.shop_quxiaozhifu : R.string.chongzhishibai);
        }
    }
}
