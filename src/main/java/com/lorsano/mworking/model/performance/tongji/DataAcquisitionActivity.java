/*
 * Shows a three-tab deal-statistics screen: a dashboard, a deal list and a payback list, held in
 * the shared mFragmentList in that order so that a list index equals a tab position. The edit
 * button opens one of two entry screens for a result. When an OK result comes back, the matching
 * list refreshes at once and the dashboard is marked stale. The dashboard reloads only when its
 * tab is next selected, because the page listener checks and clears the shouldRefresh flag.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;

public class DataAcquisitionActivity extends BaseTabFilterActivity {
    DashboardFragment dashboardFragment;
    DealListFragment dealFragment;
    DealPayFragment paybackFragment;

    @Override
    public void onEditBtnClick(int index) {
        hideSoftKeyboard();
        // Index 1 opens ChengJiaoMain with request code 1 and index 2 opens HuiKuanMain with
        // request code 2. onActivityResult tells the two results apart by these codes, and any
        // other index does nothing.
        switch (index) {
            case 1:
                startActivityForResult(ChengJiaoMain.getIntent(mContext, 1, ""), 1);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                break;
            case 2:
                startActivityForResult(HuiKuanMain.getIntent(mContext, 1, ""), 2);
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                break;
        }
    }

    @Override
    public void initFragments() {
        dashboardFragment = DashboardFragment.newInstance(0, getString(R.string.tab_text_dash_board));
        dealFragment = DealListFragment.newInstance(1, getString(R.string.tab_text_deal));
        paybackFragment = DealPayFragment.newInstance(2, getString(R.string.tab_text_pay_back));
        // The order in which fragments are added sets the tab positions, and the casts to get(0),
        // get(1) and get(2) depend on it.
        mFragmentList.add(dashboardFragment);
        mFragmentList.add(dealFragment);
        mFragmentList.add(paybackFragment);
        // Sets the same button state that onPageSelected gives page 0, where the dashboard offers
        // no filter or edit.
        filterBtn.setVisibility(View.INVISIBLE);
        editBtn.setVisibility(View.GONE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    filterBtn.setVisibility(View.INVISIBLE);
                    editBtn.setVisibility(View.GONE);
                    // The dashboard reload waits until the user is back on the dashboard tab, so
                    // several saved results lead to a single reInit.
                    if (shouldRefresh) {
                        ((DashboardFragment) mFragmentList.get(0)).reInit();
                        shouldRefresh = false;
                    }
                } else {
                    filterBtn.setVisibility(View.VISIBLE);
                    editBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Set after any OK result for request code 1 or 2, and cleared once the dashboard has been
     * reloaded.
     */
    private boolean shouldRefresh;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK leaves both lists and the flag as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (dealFragment != null) {
                ((DealListFragment) mFragmentList.get(1)).refresh();
                shouldRefresh = true;
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (paybackFragment != null) {
                shouldRefresh = true;
                ((DealPayFragment) mFragmentList.get(2)).refresh();
            }
        }
    }
}
