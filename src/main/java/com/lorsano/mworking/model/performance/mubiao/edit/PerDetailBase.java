/*
 * Shows one loaded item on the PerBase form without letting it be edited. onCreate hides the
 * arrows, lines and bottom bar, disables the name, money and dpt inputs, reads pgid from the
 * launching intent and calls refresh. refresh fetches a MubiaoDetail through DspPerfGoalU and
 * stores it in mubiaoDetail. On non-null data it calls the subclass's addTitle, fills the fields,
 * then calls the loadOtherData hook. A progress dialog covers the request and is hidden in
 * onCompleted.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.test.TimeE;

import java.util.Date;

import mvp.model.bean.performance.MubiaoDetail;
import mvp.usecase.domain.performance.DspPerfGoalU;

public abstract class PerDetailBase extends PerBase {
    @Bind(R.id.bg)
    FrameLayout bg;
    /**
     * Holds the last result from refresh. It stays null until a request returns data and is
     * replaced by each later response.
     */
    MubiaoDetail mubiaoDetail;
    /**
     * Comes from the intent extra "pgid". When it is null or empty, refresh does nothing and the
     * form stays blank.
     */
    String pgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrowBegin.setVisibility(View.GONE);
        arrowEnd.setVisibility(View.GONE);
        arrowDesc.setVisibility(View.GONE);
        arrowDpt.setVisibility(View.GONE);
        chaijie_line.setVisibility(View.GONE);
        tmp_line.setVisibility(View.GONE);
        zituandui.setVisibility(View.GONE);
        geren.setVisibility(View.GONE);
        bottom_2layout.setVisibility(View.GONE);

        // -1 is MATCH_PARENT for width and height, so the scroll view fills its parent now that
        // bottom_2layout is hidden.
        scrollview.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        etName.setEnabled(false);
        etMoney.setEnabled(false);
        etDpt.setEnabled(false);

        switch_repeat.setVisibility(View.GONE);

        rg_type.setClickable(false);

        pgid = getIntent().getStringExtra("pgid");
        // refresh runs only after the views above are locked and hidden, so the loaded data lands
        // on a form that is already set up.
        refresh();

    }

    /**
     * Called from refresh after the data arrives and before any field is filled, so a subclass can
     * build its title from mubiaoDetail.
     */
    protected abstract void addTitle();

    protected void refresh() {
        if (!TextUtils.isEmpty(pgid)) {
            showProgressDialog();
            new DspPerfGoalU(pgid).execute(new BaseSubscriber<MubiaoDetail>(mContext) {
                @Override
                public void onResponseSuccess(MubiaoDetail data) {
                    mubiaoDetail = data;
                    if (mubiaoDetail != null) {
                        addTitle();

                        tvName.setTextColor(getResources().getColor(R.color.text7));
                        tvDpt.setTextColor(getResources().getColor(R.color.text7));
                        tvBegin.setTextColor(getResources().getColor(R.color.text7));
                        tvEnd.setTextColor(getResources().getColor(R.color.text7));
                        tvType.setTextColor(getResources().getColor(R.color.text7));
                        tvMoney.setTextColor(getResources().getColor(R.color.text7));
                        tvDesc.setTextColor(getResources().getColor(R.color.text7));

                        etName.setText(mubiaoDetail.getTitle());
                        etDpt.setText(mubiaoDetail.getDptname());

                        // getBegin becomes a Date. It is shown as the yyyy-MM-dd date, the weekday
                        // text from TimeE and the HH:mm time, joined by single spaces.
                        Date d = new Date(mubiaoDetail.getBegin());
                        etBegin.setText(simpleDateFormat2.format(d) + " " + TimeE.getWeekOfDate(mContext, d) + " "
                            + simpleDateFormat3.format(d));

                        d = new Date(mubiaoDetail.getEnd());
                        etEnd.setText(simpleDateFormat2.format(d) + " " + TimeE.getWeekOfDate(mContext, d) + " "
                            + simpleDateFormat3.format(d));

                        // The category picks which single radio button stays visible and checked.
                        // Category 1 has no value, so the money row is hidden. Categories 2 and 3
                        // show the value with their own label. Any other number leaves the buttons
                        // and money row as the layout set them.
                        int type = mubiaoDetail.getCategory();
                        switch (type) {
                            case 1:
                                type1.setChecked(true);
                                type1.setVisibility(View.VISIBLE);
                                type2.setVisibility(View.GONE);
                                type3.setVisibility(View.GONE);
                                moneyLayout.setVisibility(View.GONE);
                                moneyLine.setVisibility(View.GONE);
                                break;
                            case 2:
                                type2.setChecked(true);

                                type1.setVisibility(View.GONE);
                                type2.setVisibility(View.VISIBLE);
                                type3.setVisibility(View.GONE);
                                setV(mubiaoDetail.getValue() + "");

                                moneyLayout.setVisibility(View.VISIBLE);
                                moneyLine.setVisibility(View.VISIBLE);
                                tvMoney.setText(R.string.per_add_type2);
                                break;
                            case 3:
                                type3.setChecked(true);

                                type1.setVisibility(View.GONE);
                                type2.setVisibility(View.GONE);
                                type3.setVisibility(View.VISIBLE);
                                setV(mubiaoDetail.getValue() + "");

                                moneyLayout.setVisibility(View.VISIBLE);
                                moneyLine.setVisibility(View.VISIBLE);
                                tvMoney.setText(R.string.per_add_type3);
                                break;
                        }

                        String temp = mubiaoDetail.getDesc();
                        // A null or empty description shows the per_add_weitianxie string instead
                        // of a blank field.
                        if (TextUtils.isEmpty(temp)) {
                            etDesc.setText(R.string.per_add_weitianxie);
                        } else {
                            etDesc.setText(temp);
                        }

                        // Only a sync value of exactly 1 shows the already-synced text; every
                        // other value shows the not-synced text.
                        if (mubiaoDetail.getSync() == 1) {
                            sync_title1.setText(R.string.per_add_sync_already);
                        } else {
                            sync_title1.setText(R.string.per_add_sync_not);
                        }

                        loadOtherData();
                    }
                }

                @Override
                public void onCompleted() {
                    // The dialog is hidden before the call passes on to the base subscriber's own
                    // completion handling.
                    hideProgressDialog();
                    super.onCompleted();
                }
            });
        }
    }

    /**
     * Empty by default. Subclasses may override it to load more data; it runs only after a
     * non-null response has filled the main fields.
     */
    protected void loadOtherData() {
    }

    /**
     * Trims spaces and removes every comma, then shows the result of PerEditBase.addComma in
     * etMoney. For example, " 1,200 " becomes "1200" before that call. Input that is empty after
     * stripping leaves etMoney unchanged.
     */
    public void setV(String s) {
        s = s.trim().replaceAll(",", "");
        if (!TextUtils.isEmpty(s)) {
            etMoney.setText(PerEditBase.addComma(s, etMoney));
        }
    }
}
