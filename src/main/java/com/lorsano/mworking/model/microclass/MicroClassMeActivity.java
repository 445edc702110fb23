/*
 * Shows a three-tab pager whose pages are FragmentMe instances for indices 0, 1 and 2, with tab
 * titles from string resources. onCreate binds views, wires the ripple view to close the screen,
 * attaches the adapter, hooks the tab strip to the pager and then jumps to the page named by the
 * "pos" extra.
 */
package com.lorsano.mworking.model.microclass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class MicroClassMeActivity extends BaseActivity {
    @Bind(R.id.root1)
    RippleView mIvButtonHotList;
    @Bind(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.view_pager)
    MyViewPager mViewPager;
    /**
     * Holds the starting page index from the "pos" extra, which defaults to 0.
     */
    int pos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_wk_me);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        pos=getIntent().getIntExtra("pos",0);
        // The screen closes from the ripple view's completion callback, not from a plain click
        // listener.
        mIvButtonHotList.setOnRippleCompleteListener((RippleView rippleView) -> {
            finish();
        });
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter and tab strip are set, so the pager has pages to select and the
        // tabs follow. ViewPager clamps a "pos" outside 0 to 2 to the nearest page.
        mViewPager.setCurrentItem(pos);
    }

    class TitleAdapter extends FragmentPagerAdapter {

        public TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each position gets a new FragmentMe with the same index; any position outside 0 to 2
         * falls back to index 0.
         */
        @Override
        public Fragment getItem(int position) {
            FragmentMe fragment;
            switch (position) {
                case 0:
                    fragment = FragmentMe.newInstance(0);
                    break;
                case 1:
                    fragment = FragmentMe.newInstance(1);
                    break;
                case 2:
                    fragment = FragmentMe.newInstance(2);
                    break;
                default:
                    fragment = FragmentMe.newInstance(0);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must match the cases handled in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 to 2 get an empty title.
            String title = "";
            switch (position) {
                case 0:
                    title =  getString(R.string.wk_zan);
                    break;
                case 1:
                    title = getString(R.string.wk_shang);
                    break;
                case 2:
                    title = getString(R.string.wk_zhuanfa);
                    break;
            }
            return title;
        }
    }
}
