package com.lorsano.mworking.model.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import butterknife.OnPageChange;

import com.lorsano.mworking.R;

import java.util.ArrayList;
import java.util.List;

import mvp.model.database.SPHelper;

/**
 * description:不同的界面样式 切换界面
 */
public class SwitchBoth extends CategoryViewpager {

    Fragment fragmentAll;
    FragmentListBBase fragmentUnread;
    FragmentListHotBase fragmentHot;
    int title = R.string.unread_default;
    /**
     * Static, so every instance shares it. It is set from the intent in getFragmentPagerAdapter
     * and read by the adapter, titles, back handling and result routing.
     */
    private static int categoryType;
    private View v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v = getDefaultImageView(mContext, R.drawable.kq_menu);

        // 培训目录屏蔽右上角筛选按钮
        if ( !(SPHelper.getTrainDir() && categoryType ==1 ))
            addTitleRightView(v, view ->{
                    // This casts whichever page is current. When that page is not a
                    // FragmentListBBase, the cast throws and is caught, so the button does
                    // nothing.
                    try {
                        ((FragmentListBBase) mFragmentAdapter.getItem(currentPos)).showFilter().showPopupWindow(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } );
    }

    @OnPageChange(value = R.id.content_view_pager, callback = OnPageChange.Callback.PAGE_SCROLLED)
    @Override
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Updated while scrolling as well as on selection, because back presses and activity
        // results are routed by this index.
        currentPos = position;
    }

    @OnPageChange(value = R.id.content_view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(int position) {
        setPos(position);
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        // This must run before the adapter is built, since its constructor chooses pages by this
        // value. A missing extra gives -1, which yields only two pages.
        categoryType = getIntent().getIntExtra("categoryType", -1);
        return new SwitchFragmentPagerAdapter(getSupportFragmentManager());
    }

    class SwitchFragmentPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragments = new ArrayList<>();

        public SwitchFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            // This condition fixes the concrete type of fragmentAll. The casts in onActivityResult
            // and onBackPressed repeat it and must stay in step.
            if (SPHelper.getTrainDir() && categoryType ==1){
                fragmentAll = new FragmentTrainDir();
            }else {
                fragmentAll = FragmentListBBase.newInstance(0, categoryType);
            }

            fragmentUnread = FragmentListBBase.newInstance(1, categoryType);
            fragmentHot = FragmentListHotBase.newInstance(categoryType);

            mFragments.add(fragmentAll);
            mFragments.add(fragmentUnread);
            // The list order fixes the page indices: 0 is all, 1 is unread, 2 is hot. The hot page
            // exists only for types 1 and 4.
            if (categoryType == 1 || categoryType==4)
                mFragments.add(fragmentHot);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.notice_all);
                case 1:
                    switch (categoryType) {
                        case 0:
                        case 4:
                        case 1:
                            title = R.string.unread_default;
                            return getResources().getString(title);
                        case 2:
                            title = R.string.unread_exam;
                            return getResources().getString(title);
                        case 3:
                            title = R.string.unread_task;
                            return getResources().getString(title);
                        case 7:
                            title = R.string.unread_survey;
                            return getResources().getString(title);

                    }
                case 2:
                    return getString(R.string.remen);
            }
            return "";
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the current page receives the result, and the unread page ignores it.
        if (currentPos == 0 && null != fragmentAll) {
            if (SPHelper.getTrainDir() && categoryType ==1){
                ((FragmentTrainDir) fragmentAll).onActivityResult(requestCode,resultCode,data);
            }else {
                try {
                    ((FragmentListBBase) fragmentAll).getmPresenter().onActivityResult(requestCode, resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (currentPos == 1 && null != fragmentUnread) {
            // 暂时不需要处理
        } else if (currentPos == 2 && null != fragmentHot) {
            fragmentHot.getmPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Every exit reports result code 4 to the caller.
        setResult(4);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The current page gets the back press first. The activity handles it only when that
        // fragment returns false.
        switch (currentPos) {
            case 0:
                if (SPHelper.getTrainDir() && categoryType ==1){
                    if (!((FragmentTrainDir) fragmentAll).onBackPressed()) {
                        super.onBackPressed();
                    }
                }else {
                    if (!((FragmentListBBase) fragmentAll).onBackPressed()) {
                        super.onBackPressed();
                    }
                }

                break;
            case 1:
                if (!fragmentUnread.onBackPressed()) {
                    super.onBackPressed();
                }
                break;
            case 2:
                if (!fragmentHot.onBackPressed()) {
                    super.onBackPressed();
                }
                break;
        }
    }

}
