/*
 * Approval screen with two tabs on top of BaseTabFilterActivity. initFragments hides the inherited
 * edit button and adds two ApprovalListFragment instances to mFragmentList in this order: type 0
 * under the undo title, then type 1 under the done title.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;

public class ApprovalActivity extends BaseTabFilterActivity {


    ApprovalListFragment undoFragment;
    ApprovalListFragment doneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty; the edit button it would serve is hidden in initFragments.
     */
    @Override
    public void onEditBtnClick(int position) {

    }

    @Override
    public void initFragments() {
        editBtn.setVisibility(View.GONE);
        undoFragment = ApprovalListFragment.newInstance(0, getString(R.string.tab_title_undo));
        doneFragment = ApprovalListFragment.newInstance(1, getString(R.string.tab_title_done));
        mFragmentList.add(undoFragment);
        mFragmentList.add(doneFragment);
    }

}
