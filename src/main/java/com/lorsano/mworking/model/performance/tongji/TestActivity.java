/*
 * Shows the activity_test layout on top of the BaseBackActionBar setup and adds no behaviour of
 * its own.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.os.Bundle;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

public class TestActivity extends BaseBackActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
