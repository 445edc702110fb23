/*
 * Two-tab cloud-disk screen: tab 0 holds the user's own files and tab 1 the public files, each a
 * FragmentPanSecond rooted at folder "0". onCreate records an analytics event, the page-change
 * callbacks keep track of the current tab, and setPage0 and setPage1 swap the right-hand action
 * for that tab. fragmentM and fragmentP are assigned only in the adapter's constructor, so they
 * stay null until getFragmentPagerAdapter has run. The back key checks fragmentM's edit mode only
 * while tab 0 is current.
 */
package com.lorsano.mworking.model.pan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.OnPageChange;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryViewpager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mvp.model.bean.user.UserInfo;

public class PanList extends CategoryViewpager {

    FragmentPanSecond fragmentM;
    FragmentPanSecond fragmentP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAbcTitle();
        // The gotoDisk event is tagged with the user's account and company.
        HashMap<String, String> map2 = new HashMap<String, String>();
        map2.put("uid", UserInfo.getUserInfo().getAccount());
        map2.put("company", UserInfo.getUserInfo().getCompany());
        MobclickAgent.onEvent(mContext, "gotoDisk", map2);
    }

    @OnPageChange(value = R.id.content_view_pager, callback = OnPageChange.Callback.PAGE_SCROLLED)
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPos = position;
    }

    @OnPageChange(value = R.id.content_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(int position) {
        setPos(position);
    }

    @Override
    public void setPage0() {
        super.setPage0();
        setPresonalRight();
    }

    public void setPresonalRight() {
        // fragmentM is read when the icon is clicked, not when the listener is set.
        setRightImage2( R.drawable.pan_add, v -> fragmentM.showDialog());
    }

    public void setPublicRight() {
        setRightImage2(R.drawable.ic_pan_myupload, v -> {
            // Opens PanMyDetail for a result, sliding it in from the right.
            startActivityForResult(new Intent(mContext, PanMyDetail.class), 19);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });
    }


    public void setAbcTitle() {
        setActionbarTitleColor22();
    }

    @Override
    public void setPage1() {
        super.setPage1();
        setPublicRight();
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new FragmentPageAdapter(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // Edit mode is undone only on the personal tab; on tab 1 back always goes to the base
        // class.
        if (currentPos == 0 && fragmentM != null && fragmentM.isEdit()) {
            fragmentM.reset();
        } else {
            super.onBackPressed();
        }
    }

    class FragmentPageAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragments = new ArrayList<>();

        public FragmentPageAdapter(FragmentManager fm) {
            super(fm);
            // Both tabs start at folder id "0" with an empty parent breadcrumb and differ only in
            // title and the personal flag; the last argument is true here but false in PanDetail.
            fragmentM = FragmentPanSecond.newInstance("0", getString(R.string.title_pan_my), "", true, true);
            fragmentP = FragmentPanSecond.newInstance("0", getString(R.string.title_pan_public), "", false, true);
            mFragments.add(fragmentM);
            mFragments.add(fragmentP);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 exist; any other index throws from the list.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence charSequence = "";
            switch (position) {
                case 0:
                    charSequence = getString(R.string.title_pan_my);
                    break;
                case 1:
                    charSequence = getString(R.string.title_pan_public);
                    break;
            }
            return charSequence;
        }
    }
}
