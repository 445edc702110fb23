/*
 * Shows the credit records as a two-page pager built on CategoryViewpager. The pages come from
 * CreditPagerAdapter, handed over through getFragmentPagerAdapter, and onCreate sets the title
 * colour and the start page after the base setup.
 */
package com.lorsano.mworking.model.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryViewpager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分: the user's credit records in two tabs, top-ups (page 0) and redemptions (page 1). The
 * "pos" extra chooses the page shown first; without it the top-ups show.
 */
public class MyCredit extends CategoryViewpager {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitleColor22();
        setPos(getIntent().getIntExtra("pos", 0));
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new CreditPagerAdapter(getSupportFragmentManager());
    }

    class CreditPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both fragments are made once per adapter and getItem returns the same instances; the
         * list order is the page order the titles and the "pos" extra rely on.
         */
        List<Fragment> mFragments = new ArrayList<>();

        public CreditPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragments.add(new FragmentChongList());
            mFragments.add(new FragmentDuiHuanList());
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the redemption title; with two pages that is only
            // page 1.
            return getString(position == 0 ? R.string.chongzhi_jilu : R.string.duihuan_jilu);
        }
    }
}
