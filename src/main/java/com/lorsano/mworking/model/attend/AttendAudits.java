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
 * signs) with their decisions, and the requests the user approves. Opening it marks the stored
 * attendance to-dos as read, so the caller can clear its badge.
 */
public class AttendAudits extends CategoryViewpager {

    private static final String KEY_TO_APPROVE = "to_approve";

    /** The approvals, on the tab of the requests to approve when toApprove. */
    public static Intent getIntent(Context context, boolean toApprove) {
        return new Intent(context, AttendAudits.class).putExtra(KEY_TO_APPROVE, toApprove);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResourseMangerMC.setKaoqinReaded(mContext);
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
            return FragmentAudit.newInstance(position == 0 ? PresenterAuditList.FAQI : PresenterAuditList.SHENPI, "kaoqin");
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
