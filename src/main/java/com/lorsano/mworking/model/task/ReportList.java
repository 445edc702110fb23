package com.lorsano.mworking.model.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

import mvp.model.bean.task.TaskMain;
import mvp.usecase.domain.task.ReportListU;
import mvp.usecase.domain.task.TaskMainU;

/**
 * des:汇报
 */
public class ReportList extends BaseActivity {
    private static final String KEY_PERIOD = "period";
    private static final String KEY_UNREAD = "unread";

    @Bind(R.id.content_view_pager)
    MyViewPager mViewPager;

    @Bind(R.id.left_back_rp)
    RippleView leftBackRp;

    @Bind(R.id.title_tab_smart)
    SmartTabLayout mSmartTabLayout;

    @Bind(R.id.right_rp)
    RippleView rightDelRp;

    @Bind(R.id.right_del_iv)
    ImageView rightDelIv;

    @Bind(R.id.unreadTextView)
    TextView mUnreadTextView;

    private int mPeriod;
    private int currentTab = 0;
    private TitleAdapter titleAdapter;
    private static final int REQUEST_FILTER = 5;

    public static Intent getIntent(Context context, int period, int unread) {
        Intent intent = new Intent(context, ReportList.class);
        intent.putExtra(KEY_PERIOD, period);
        intent.putExtra(KEY_UNREAD, unread);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_category_double);
        ButterKnife.bind(this);
        mPeriod = getIntent().getIntExtra(KEY_PERIOD, 1);
        initData();
        setUnread(getIntent().getIntExtra(KEY_UNREAD,0));
    }

    private void initData() {
        rightDelIv.setImageResource(R.drawable.iv_filter);
        leftBackRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finish();
            }
        });

        rightDelRp.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                int index = mViewPager.getCurrentItem();
                Fragment fragment = titleAdapter.getItem(index);
                PresenterReportList presenter = ((FragmentReportList) fragment).getPresenter();
                // 0:我发交的 1:别人提交的
                startActivityForResult(
                        ReportFilter.getIntent(mContext, presenter.getFilter(), mPeriod, index == 0),
                        REQUEST_FILTER);
            }
        });

        titleAdapter = new TitleAdapter(getSupportFragmentManager(), mPeriod);
        mViewPager.setAdapter(titleAdapter);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentTab = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(currentTab);
    }

    private void setUnread(int num){
        if (num > 0) {
            mUnreadTextView.setText(num + "");
            mUnreadTextView.setVisibility(View.VISIBLE);
        }else{
            mUnreadTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new TaskMainU().execute(new BaseSubscriber<TaskMain>(mContext) {
            @Override
            public void onResponseSuccess(TaskMain taskMain) {
                switch (mPeriod){
                    case  1:
                        setUnread(taskMain.getDayrpt_pend());
                        break;
                    case  2:
                        setUnread(taskMain.getWeekrpt_pend());
                        break;
                    case  3:
                        setUnread(taskMain.getMonthrpt_pend());
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            int pos = data.getBooleanExtra("caller", true) ? 0 : 1;
            ReportListU.Filter filter = (ReportListU.Filter) data.getSerializableExtra("filter");
            ((FragmentReportList) titleAdapter.getItem(pos)).getPresenter().setFilter(filter);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class TitleAdapter extends FragmentPagerAdapter {
        Fragment[] fragments;

        public TitleAdapter(FragmentManager fm, int period) {
            super(fm);
            fragments = new Fragment[2];
            fragments[0] = FragmentReportList.newInstance(true, period);
            fragments[1] = FragmentReportList.newInstance(false, period);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return fragments[0];
                case 1:
                    return fragments[1];
            }
            return fragments[0];
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentTab = position;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    if (mPeriod == 1) {
                        return getString(R.string.report_my_ribao);
                    }else if (mPeriod == 2) {
                        return getString(R.string.report_my_zhoubao);
                    }else if (mPeriod == 3) {
                        return getString(R.string.report_my_yuebao);
                    }
                    return getString(R.string.report_my_ribao);
                case 1:
                    return getString(R.string.report_title_received);
            }
            return "";
        }
    }
}
