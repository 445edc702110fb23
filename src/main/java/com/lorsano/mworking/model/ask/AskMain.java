/*
 * Supplies the two pages of the Q&A screen as FragmentAskList instances, position 0 for all
 * questions and position 1 for rewarded ones. mLists keeps the fragment at each position so the
 * title-bar action can reach the page on screen and onActivityResult can reach every page. After a
 * successful publish each page that is ready refreshes.
 */
package com.lorsano.mworking.model.ask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryViewpager;

/**
 * The Q&A list: two tabs, all questions and the rewarded ones; "Ask a question" in the title bar.
 */
public class AskMain extends CategoryViewpager {

    /**
     * Indexed by page position; an entry stays null until the pager creates or restores that page.
     */
    FragmentAskList[] mLists = new FragmentAskList[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action goes to the list of the page currently on screen, whichever tab that is.
        setRightText2(R.string.ask_title_submit, view -> mLists[mContentViewPager.getCurrentItem()].publishAsk(view));
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new AskPagerAdapter(getSupportFragmentManager());
    }

    /** A posted question heads the lists. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PresenterAskList.REQUEST_PUBLISH && resultCode == RESULT_OK) {
            for (FragmentAskList list : mLists) {
                // Pages not yet created, or whose presenter is still null, are skipped.
                if (list != null && list.mPresenter != null) {
                    list.startRefreshing();
                }
            }
        }
    }

    class AskPagerAdapter extends FragmentPagerAdapter {

        AskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for this position is
            // already in the FragmentManager.
            mLists[position] = FragmentAskList.newInstance(position);
            return mLists[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager restores an existing fragment, getItem is skipped, so
            // storing the result here keeps mLists pointing at the fragment actually shown.
            mLists[position] = (FragmentAskList) super.instantiateItem(container, position);
            return mLists[position];
        }

        @Override
        public int getCount() {
            // Must match the length of mLists, which holds one entry per page.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 gets the rewarded tab's title.
            return getString(position == 0 ? R.string.ask_tab_all : R.string.ask_tab_credit);
        }
    }
}
