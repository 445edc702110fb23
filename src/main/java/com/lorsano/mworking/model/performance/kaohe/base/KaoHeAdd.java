/*
 * Opens the assessment screen in create mode, as a template when muban is true. onCreate builds
 * the shared KaoHeBase layout and sets the title. For a non-template, it also adds a title button
 * that starts PickTemplateActivity with request code 6. It then shows the edit layouts. When the
 * usemuban extra is set, it loads the passed KaoHeData, resets it to status 0, reapplies edit mode
 * and calls setFinalStatus.
 */
package com.lorsano.mworking.model.performance.kaohe.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.kaohe.PickTemplateActivity;

import mvp.model.bean.performance.KaoHeData;

public class KaoHeAdd extends KaoHeBase {

    public static Intent getIntent(Context context, boolean muban) {
        Intent i = new Intent(context, KaoHeAdd.class);
        i.putExtra("muban", muban);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_kaohe_add);
        ButterKnife.bind(this);
        initBase();
        if (muban) setActionbarTitle(R.string.title_haoke_add_muban);
        else setActionbarTitle(R.string.title_haoke_add);
        if (!muban)
            addTitleRightView(getDefaultImageView(mContext, R.drawable.kaohe_add_select_muban), v -> {
                Intent i = new Intent(mContext, PickTemplateActivity.class);
                startActivityForResult(i, 6);
            });
        // setEditMode runs after status is set to 0, and the template path repeats this order once
        // kaoHeData has been replaced.
        status = 0;
        setEditMode();
        bottom2layout.setVisibility(View.VISIBLE);
        shenpi_edit_layout.setVisibility(View.VISIBLE);
        shenpi_view_layout.setVisibility(View.GONE);

        // This path needs a KaoHeData parcelable under "data", which getIntent above does not add.
        if (getIntent().getBooleanExtra("usemuban", false)) {
            kaoHeData = (KaoHeData) getIntent().getParcelableExtra("data");
            kaoHeData.setStatus(0);
            status = 0;
            count = 1;
            setEditMode();
            bottom2layout.setVisibility(View.VISIBLE);
            shenpi_edit_layout.setVisibility(View.VISIBLE);
            shenpi_view_layout.setVisibility(View.GONE);
            setFinalStatus();
        }
    }


}
