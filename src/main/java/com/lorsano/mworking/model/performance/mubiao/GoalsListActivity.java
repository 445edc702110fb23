/*
 * Hosts team goals and personal goals as two tabs of a filterable tab screen. The edit button
 * opens the goal editor that matches the current tab, and the tab's list reloads when that editor
 * returns success.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Intent;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenE;
import com.lorsano.mworking.model.performance.mubiao.edit.PTeamE;

public class GoalsListActivity extends BaseTabFilterActivity {

    GoalsListFragment fragmentTeam;
    GoalsListFragment fragmentPersonal;

    @Override
    public void onEditBtnClick(int position) {
        // Position is the tab index: 0 opens the team editor with request code 5, and 1 opens the
        // personal editor with code 6. Any other position does nothing.
        switch (position) {
            case 0:
                startActivityForResult(new Intent(mContext, PTeamE.class), 5);
                break;
            case 1:
                startActivityForResult(new Intent(mContext, PGerenE.class), 6);
                break;
            default:
                break;
        }
    }

    @Override
    public void initFragments() {
        fragmentTeam = GoalsListFragment.newInstance(GoalsListFragment.GOAL_TYPE_TEAM, getString(R.string.text_team_goals));
        fragmentPersonal = GoalsListFragment.newInstance(GoalsListFragment.GOAL_TYPE_PERSONAL, getString(R.string.text_personal_goals));
        // Order matters here. Team must be index 0 and personal index 1, because onEditBtnClick
        // positions and onActivityResult both look fragments up by these indexes.
        mFragmentList.add(fragmentTeam);
        mFragmentList.add(fragmentPersonal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == RESULT_OK && fragmentTeam != null) {
            ((GoalsListFragment) mFragmentList.get(0)).refresh();
        } else if (requestCode == 6 && resultCode == RESULT_OK && fragmentPersonal != null) {
            ((GoalsListFragment) mFragmentList.get(1)).refresh();
        }
    }

}
