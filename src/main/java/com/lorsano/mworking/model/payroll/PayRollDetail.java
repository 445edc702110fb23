/*
 * Detail screen for one month's payroll record, passed in as a Parcelable under the "data" key by
 * getIntent. onCreate formats the month and total and sets the status label. Only for status 0
 * does it show the confirm and dispute buttons. It then lists each detail group, each followed by
 * its item lines. Confirming sends the month to the server and finishes with RESULT_OK. Disputing
 * opens BoHui2 with request code 8, and a RESULT_OK from it finishes this screen as well.
 */
package com.lorsano.mworking.model.payroll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import library.util.ToolsUtil;

import mvp.model.bean.category.PayRWRList;
import mvp.model.bean.category.PayRWRListClientDetail;
import mvp.model.bean.category.PayRWRListClientMain;
import mvp.usecase.domain.category.PayRConfirmU;
import mvp.usecase.net.BSubscriber3;

public class PayRollDetail extends BaseBackActionBar {

    @Bind(R.id.content)
    ScrollView content;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.con)
    LinearLayout con;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.bottom_layout)
    View bottom_layout;
    @Bind(R.id.fuhe)
    View fuhe;

    /**
     * Set in onCreate from the intent and read again by onClick for the month. The "data" extra is
     * required, since onCreate calls it right away.
     */
    PayRWRList data;

    /**
     * Puts the record under the same "data" key that onCreate reads back.
     */
    public static Intent getIntent(Context context, PayRWRList data) {
        Intent intent = new Intent(context, PayRollDetail.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_payroll);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_gongzixiangqing));
        data = getIntent().getParcelableExtra("data");

        String m = data.getMonth();
        // Same year/month split as the list rows. For example "201803" becomes "2018-3" followed
        // by the month-salary suffix.
        String year = m.substring(0, 4);
        String month = m.substring(4);
        if (month.startsWith("0")) {
            month = month.substring(1);
        }
        date.setText(year + "-" + month + getString(R.string.yuegongzi));

        money.setText(getString(R.string.jinqianfuhao) + data.getTotal());

        // The 20dp default is for statuses without action buttons. These params assume content's
        // parent is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = ToolsUtil.dp2px(mContext, 20);
        // bottom_layout and fuhe are only made visible here, for status 0. For any other status
        // they keep the visibility the layout gives them, and the status text and color stay unset
        // for values outside 0 to 4.
        switch (data.getStatus()) {
            case 0:
                // awaiting confirmation: leave room for the bottom buttons
                params.bottomMargin = ToolsUtil.dp2px(mContext, 60);
                bottom_layout.setVisibility(View.VISIBLE);
                fuhe.setVisibility(View.VISIBLE);
                status.setText(R.string.fuhe_daiqueren);
                status.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 1:
                status.setText(R.string.fuhe_daishenpi);
                status.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 2:
                status.setText(R.string.fuhe_yitongguo);
                status.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                break;
            case 3:
                status.setText(R.string.fuhe_yibohui);
                status.setTextColor(mContext.getResources().getColor(R.color.glb_red));
                break;
            case 4:
                status.setText(R.string.fuhe_yiqueren);
                status.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
                break;
        }

        // Applied after the switch so the margin chosen by status takes effect.
        content.setLayoutParams(params);

        // Each detail group adds a heading row with its name and a currency-prefixed total, then
        // one row for each entry in its list. All rows are appended flat to con in this order, so
        // each group's entries appear directly under its heading.
        for (int i = 0; i < data.getClient().getDetail().size(); i++) {
            PayRWRListClientDetail detail = data.getClient().getDetail().get(i);

            View view = LayoutInflater.from(mContext).inflate(R.layout.wg_payroll_g, null);
            ((TextView) view.findViewById(R.id.name)).setText(detail.getName());
            ((TextView) view.findViewById(R.id.money)).setText("￥" + detail.getMoney());

            con.addView(view);

            // getList() must be non-null for every detail; an empty list leaves the heading with
            // no entries.
            for (int j = 0; j < data.getClient().getDetail().get(i).getList().size(); j++) {
                PayRWRListClientMain main = data.getClient().getDetail().get(i).getList().get(j);

                View view2 = LayoutInflater.from(mContext).inflate(R.layout.wg_payroll_c, null);
                ((TextView) view2.findViewById(R.id.name)).setText(main.getName());
                ((TextView) view2.findViewById(R.id.money)).setText("" +  main.getMoney());

                con.addView(view2);
            }

        }

    }

    @OnClick({R.id.confirm, R.id.fuhe})
    public void onClick(View view) {
        switch (view.getId()) {
            // Sends only the month. On success the screen returns RESULT_OK and closes.
            case R.id.confirm:

                new PayRConfirmU(data.getMonth()).execute(new BSubscriber3(mContext) {
                    @Override
                    public void onResponseSuccess() {
                        setResult(RESULT_OK);
                        PayRollDetail.this.finish();
                    }
                });
                break;
            case R.id.fuhe:
                // Request code 8 is matched in onActivityResult, and BoHui2 reads the month under
                // the "month" key.
                startActivityForResult(new Intent(mContext , BoHui2.class).putExtra("month", data.getMonth()), 8);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 8 closes this screen, so backing out of BoHui2 returns here
        // with the buttons still shown. In this method the Intent parameter shadows the data
        // field.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
