/*
 * Opens one Classification passed as the intent extra "data", titles the bar with its name and
 * hosts a list fragment in R.id.con. The fragment is attached only on the first onResume, but on
 * every resume the classification is handed to the fragment's presenter after a 10 ms delay and
 * the list is refreshed.
 */
package com.lorsano.mworking.model.category;

import android.os.Bundle;
import android.os.Handler;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import mvp.model.bean.category.Classification;

public class TrainSingle extends BaseBackActionBar {
    Classification cla;
    FragmentListBBase x;
    boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_td);
        cla = getIntent().getParcelableExtra("data");
        setActionbarTitle(cla.getName());

        x = FragmentListBBase.newInstance(0, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(first) {
            getSupportFragmentManager().beginTransaction().replace(R.id.con, x).commit();
            first = false;
        }
        new Handler().postDelayed(() -> {
            x.getmPresenter().onClassificationMainClicked(cla);
            x.getmPresenter().refresh();
        }, 10);
    }
}
