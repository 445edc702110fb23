package com.lorsano.mworking.model.category;

import android.os.Bundle;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;

import mvp.model.bean.category.Classification;

/**
 * The sub-classifications of a training classification, as a grid (FragmentTrainDir). The
 * intent carries the title ("title") and the sub-classifications ("data").
 */
public class TrainDir extends BaseBackActionBar {

    private ArrayList<Classification> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_td);
        setActionbarTitle(getIntent().getStringExtra("title"));
        // Read before the fragment is made: it asks for the list when it creates its view.
        mList = getIntent().getParcelableArrayListExtra("data");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.con, new FragmentTrainDir())
                    .commit();
        }
    }

    /**
     * The sub-classifications to show.
     */
    public ArrayList<Classification> getList() {
        return mList;
    }
}
