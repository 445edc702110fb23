/*
 * Hosts the assessment screen as two tabbed list fragments, one for to-do assessments and one for
 * finished ones, on top of the shared tab-filter activity.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.os.Bundle;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;

public class AssessmentActivity extends BaseTabFilterActivity {

    AssessmentListFragment undoFragment;
    AssessmentListFragment doneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEditBtnClick(int index) {

    }

    @Override
    public void initFragments() {
        // Hides the edit button, then adds the fragments to mFragmentList in to-do, done order,
        // each tagged with its type constant and its tab title.
        editBtn.setVisibility(View.GONE);
        undoFragment = AssessmentListFragment.newInstance(AssessmentListFragment.ASSESSMENT_TYPE_TODO, getString(R.string.tab_title_undo));
        doneFragment = AssessmentListFragment.newInstance(AssessmentListFragment.ASSESSMENT_TYPE_DONE, getString(R.string.tab_title_done));
        mFragmentList.add(undoFragment);
        mFragmentList.add(doneFragment);
    }
}
