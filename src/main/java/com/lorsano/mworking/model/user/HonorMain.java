/*
 * Activity with a two-page pager under a tab strip in its title bar. onCreate binds the views,
 * hides the right button and makes the left one close the screen. It then gives the pager its
 * adapter, and only after that links the tab strip, which takes its tabs from that adapter.
 */
package com.lorsano.mworking.model.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

/**
 * Honor home, opened from the "Me" tab: two tabs, the user's own honor wall
 * (FragmentHonorListOther) and the honor ranking (FragmentHonorRange).
 */
public class HonorMain extends BaseActivity {

    @Bind(R.id.content_view_pager)
    MyViewPager mViewPager;
    @Bind(R.id.left_back_rp)
    RippleView leftBackRp;
    @Bind(R.id.title_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.right_rp)
    RippleView rightRp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_category_double);
        // Must come after setContentView, so that the bound fields hold views before the lines
        // below use them.
        ButterKnife.bind(this);
        // This screen has no action on the right.
        rightRp.setVisibility(View.GONE);
        leftBackRp.setOnRippleCompleteListener(rippleView -> finish());
        mViewPager.setAdapter(new TitleAdapter(getSupportFragmentManager()));
        // Must follow setAdapter, because the tab strip builds one tab per page from the adapter's
        // count and page titles.
        mSmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    class TitleAdapter extends FragmentPagerAdapter {

        TitleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position but 0 gives the ranking page, and with a count of 2 that is only
            // position 1. FragmentPagerAdapter keeps the fragment it gets here, so this runs once
            // per page rather than on every swipe.
            return position == 0 ? new FragmentHonorListOther() : new FragmentHonorRange();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.honor_tab_wall : R.string.honor_tab_rank);
        }
    }
}
