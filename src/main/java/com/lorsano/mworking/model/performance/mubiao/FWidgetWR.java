/*
 * Pages through a list of period beans, one FWidgetContent per bean, and keeps the hosting
 * PerformanceM's figures in step with the page on screen. newInstance puts the key and the list
 * into the arguments, onCreate reads them and takes the activity, and onCreateView builds the
 * child fragments and the adapter. The page listener records the selected index in pos and pushes
 * that bean's perf_value and perf_base to the activity. update repeats that push for the
 * remembered page.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import library.widget.MyViewPagerPer;

import mvp.model.bean.performance.Performance;

public class FWidgetWR extends BaseFragment {
    /**
     * type holds the key argument. pos is the selected page index, starting at 0 and shared by the
     * page listener and update.
     */
    int type, pos = 0;

    @Bind(R.id.viewpager)
    MyViewPagerPer mPager;
    PerformanceM act;

    ArrayList<Performance.SelfBean.MonthBean> monthBean;

    private List<Fragment> fragmentList;

    public static FWidgetWR newInstance(int key, ArrayList<Performance.SelfBean.MonthBean> monthBean) {
        FWidgetWR fragment = new FWidgetWR();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        bundle.putParcelableArrayList("monthBean", monthBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("key");
        monthBean = getArguments().getParcelableArrayList("monthBean");
        // The host activity must be a PerformanceM, or this cast throws. It is captured once here
        // and then used by onCreateView and update.
        act = (PerformanceM) getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_wg_jixiao, container, false);
        ButterKnife.bind(this, view);

        // With a null or empty list, no adapter is set and the activity's figures are not touched,
        // so the pager stays empty.
        if (monthBean != null && monthBean.size() > 0) {
            //---------------------  viewpager -----------------------
            fragmentList = new ArrayList<>();
            for (int i = 0; i < monthBean.size(); i++) {
                fragmentList.add(FWidgetContent.newInstance(monthBean.get(i)));
            }
            mPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
            // The page listener is only registered further down, so the first bean's figures are
            // pushed here directly.
            act.setNum(monthBean.get(0).getPerf_value(), monthBean.get(0).getPerf_base());
            mPager.setCurrentItem(0);
            // One less than the page count keeps every page alive. Four beans give a limit of
            // three, so swiping never recreates a child fragment.
            mPager.setOffscreenPageLimit(monthBean.size() - 1);
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    pos = position;
                    // Pages map one to one onto monthBean through fragmentList, so position
                    // indexes the bean shown on screen.
                    act.setNum(monthBean.get(position).getPerf_value(), monthBean.get(position).getPerf_base());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        return view;
    }

    /**
     * Re-sends the figures of page pos. Any exception, such as a null list when no pager content
     * was built, is printed and otherwise ignored.
     */
    public void update() {
        try {
            act.setNum(monthBean.get(pos).getPerf_value(), monthBean.get(pos).getPerf_base());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves the fragmentList built in onCreateView, so it relies on that list being filled before
     * the adapter is attached.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mPager after the view is destroyed, while fragmentList still holds the child
        // fragments until the next onCreateView replaces it.
        ButterKnife.unbind(this);
    }
}
