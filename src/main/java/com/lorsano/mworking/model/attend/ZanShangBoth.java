/*
 * Pages between two lists of received recognition, tab 0 built by FragmentZanShangList as the
 * PRAISE list and tab 1 as the AWARD list. Before the tabs are used, every reward message
 * ResourseMangerMC reports unread is flagged and written back one at a time.
 */
package com.lorsano.mworking.model.attend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryViewpager;

import java.util.List;

import mvp.model.bean.home.MessageCenter;
import mvp.model.database.ResourseMangerMC;

/**
 * Two tabs of attendance recognition: the praises and the credit rewards the user received.
 * Opening it marks the stored reward messages as read, so the caller can clear its badge.
 */
public class ZanShangBoth extends CategoryViewpager {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each unread message gets setmIsUnread2(1) and is saved on its own; an empty list leaves
        // the store untouched.
        List<MessageCenter> unread = ResourseMangerMC.getAllRewardUnread(mContext);
        for (MessageCenter message : unread) {
            message.setmIsUnread2(1);
            ResourseMangerMC.updateItem(message);
        }
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new ZanShangPagerAdapter(getSupportFragmentManager());
    }

    class ZanShangPagerAdapter extends FragmentPagerAdapter {

        ZanShangPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The pager calls this only for a position it holds no fragment for yet.
         */
        @Override
        public Fragment getItem(int position) {
            return FragmentZanShangList.newInstance(position == 0
                    ? PresenterZanShangList.PRAISE : PresenterZanShangList.AWARD);
        }

        @Override
        public int getCount() {
            // Two pages, matching the two-way choice in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.perf_zan_tab_praise : R.string.perf_zan_tab_award);
        }
    }
}
