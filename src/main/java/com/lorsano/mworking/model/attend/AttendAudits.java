package com.lorsano.mworking.model.attend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryViewpager;

import mvp.model.database.ResourseMangerMC;

/**
 * Two tabs of attendance approvals: the user's own requests (leave, trips, legwork, make-up
 * signs) with their decisions, and the requests the user approves; or, of category payroll, the
 * payroll reviews. Opening it marks the stored to-dos of its category as read, so the caller can
 * clear its badge.
 */
public class AttendAudits extends CategoryViewpager {

    private static final String KEY_TO_APPROVE = "to_approve";
    private static final String KEY_CATEGORY = "category";

    /** The approvals of a process category (kaoqin or payroll), on the tab to approve when toApprove. */
    public static Intent getIntent(Context context, boolean toApprove, String category) {
        return new Intent(context, AttendAudits.class).putExtra(KEY_TO_APPROVE, toApprove).putExtra(KEY_CATEGORY, category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("payroll".equals(getIntent().getStringExtra(KEY_CATEGORY))) {
            ResourseMangerMC.setGongziReaded(mContext);
        } else {
            ResourseMangerMC.setKaoqinReaded(mContext);
        }
        if (getIntent().getBooleanExtra(KEY_TO_APPROVE, false)) {
            mContentViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected FragmentPagerAdapter getFragmentPagerAdapter() {
        return new AuditPagerAdapter(getSupportFragmentManager());
    }

    class AuditPagerAdapter extends FragmentPagerAdapter {

        AuditPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentAudit.newInstance(position == 0 ? PresenterAuditList.FAQI : PresenterAuditList.SHENPI,
                    getIntent().getStringExtra(KEY_CATEGORY));
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.attend_audit_mine : R.string.attend_audit_shenpi);
        }
    }
}
