/*
 * Shows a two-tab screen whose pages are an analysis fragment and a data fragment, both built from
 * two integer role values passed in the launching intent. `onCreate` stores those values and then
 * hands off to the base tab activity, which calls `initFragments` to fill `mFragmentList`. A page
 * listener shows the filter button only on the data page; the edit button stays hidden.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.lorsano.mworking.model.performance.BaseTabFilterActivity;

public class AnalyzeActivity extends BaseTabFilterActivity {

    /**
     * Both stay 0 when the intent carries no matching extra, and both go unchanged to each
     * fragment's `newInstance`.
     */
    private int superType = 0;
    private int subordinate = 0;

    public static String KEY_ROLE_SUPER_USER = "KEY_ROLE_SUPER_USER";
    public static String KEY_ROLE_SUBORDINATE = "KEY_ROLE_SUBORDINATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Role values must be read before the base class builds the fragments
        superType = getIntent().getIntExtra(KEY_ROLE_SUPER_USER, 0);
        subordinate = getIntent().getIntExtra(KEY_ROLE_SUBORDINATE, 0);

        super.onCreate(savedInstanceState);

        Log.d("Q_M:", "" + superType);
    }

    private AnalyzeFragment analyzeFragment;

    private AnalyzeDataFragment dataFragment;


    @Override
    public void onEditBtnClick(int position) {

    }

    @Override
    public void initFragments() {

        analyzeFragment = AnalyzeFragment.newInstance(superType, subordinate, "分析");

        dataFragment = AnalyzeDataFragment.newInstance(superType, subordinate, "数据");

        mFragmentList.add(analyzeFragment);
        mFragmentList.add(dataFragment);

        // Starts invisible because the pager opens on page 0, which is the analysis fragment,
        // matching the listener's rule.
        filterBtn.setVisibility(View.INVISIBLE);
        editBtn.setVisibility(View.GONE);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order in `mFragmentList`, so 0 is `analyzeFragment` and any
                // other position (here only 1) is `dataFragment`, whose filter popup the button
                // opens.
                if (position == 0) {
                    filterBtn.setVisibility(View.INVISIBLE);
                } else {
                    filterBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
