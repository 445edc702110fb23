/*
 * Shows one plan, found by the rid in its intent, and lets the user sign up or withdraw. onCreate
 * finds the views, creates PresenterPlanInfo for the rid and attaches this view before loadDetail
 * runs, so the loaded detail has a presenter to go to. setData draws the plan and stores it, with
 * the stage index, in mDetail and mStageIndex. The sign button and cancelSign both read that
 * stored state, and cancelSign changes it in place and redraws through the presenter rather than
 * loading again.
 */
package com.lorsano.mworking.model.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.view.VPlanInfo;

import java.util.List;

import library.util.TimeUtil;

import mvp.model.bean.category.CategoryDetail;
import mvp.model.bean.category.PlanDetail;
import mvp.model.bean.category.PlanStage;
import mvp.usecase.domain.category.CategoryDetailU;
import mvp.usecase.domain.category.EnrollU;

/**
 * A learning plan, as the plan list opens it: its title, time, enrolment, description and
 * stages (the user's stage marked), with the sign-up button of {@link PresenterPlanInfo}. An
 * enrolled user can take the sign-up back with the same button.
 */
public class PlanInfos extends BaseBackActionBar implements VPlanInfo {

    private static final String KEY_RID = "rid";

    private PresenterPlanInfo mPresenter;
    private String mRid;
    private CategoryDetail mDetail;
    /**
     * The stage index last drawn, kept so that a redraw after cancelling marks the same stage.
     */
    private int mStageIndex;
    /**
     * Built on the first cancel and reused for later ones.
     */
    private EnrollU mCancelU;

    ScrollView mScroll;
    TextView mSubject;
    TextView mTime;
    TextView mEnroll;
    TextView mDesc;
    LinearLayout mStages;
    Button mSign;

    /**
     * The plan rid.
     */
    public static Intent getIntent(Context context, String rid) {
        return new Intent(context, PlanInfos.class).putExtra(KEY_RID, rid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_info);
        setActionbarTitle(R.string.plan_title);
        mScroll = (ScrollView) findViewById(R.id.plan_scroll);
        mSubject = (TextView) findViewById(R.id.plan_subject);
        mTime = (TextView) findViewById(R.id.plan_time);
        mEnroll = (TextView) findViewById(R.id.plan_enroll);
        mDesc = (TextView) findViewById(R.id.plan_desc);
        mStages = (LinearLayout) findViewById(R.id.plan_stages);
        mSign = (Button) findViewById(R.id.plan_sign);
        // Only enroll state 1 withdraws. States such as 2 or 0 go to the presenter's sign-up
        // handling, whatever the button text says.
        mSign.setOnClickListener(v -> {
            if (mDetail.getPlan().getEnroll() == 1) {
                cancelSign();
            } else {
                mPresenter.onSignClicked();
            }
        });
        mRid = mReceivedIntent.getStringExtra(KEY_RID);
        mPresenter = new PresenterPlanInfo(mContext, mRid);
        mPresenter.attachView(this);
        loadDetail();
    }

    /**
     * Loads the plan; the presenter hands it back through {@link #setData}, at the user's stage.
     */
    private void loadDetail() {
        showProgressDialog();
        new CategoryDetailU(6, mRid).execute(new BaseSubscriber<CategoryDetailU.Response>(mContext) {
            @Override
            public void onResponseSuccess(CategoryDetailU.Response data) {
                // The stage index comes from the plan's now entry and is passed on as the stage to
                // mark.
                mPresenter.setData(data, data.getPlan().getNow().getStageIndex());
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
            }
        });
    }

    /**
     * Takes the user's sign-up back; the plan then counts one less.
     */
    private void cancelSign() {
        showProgressDialog();
        if (mCancelU == null) {
            mCancelU = new EnrollU(mRid);
            // Set once, at creation, since the same instance serves every later cancel.
            mCancelU.setIsEnroll(false);
        }
        mCancelU.execute(new BaseSubscriber(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                // Updates the stored detail in place: enroll 0 sends the button to its default
                // branch (sign up or closed) and the count drops. The same stage index then
                // redraws it without another request.
                mDetail.getPlan().setEnroll(0);
                mDetail.getPlan().decrementEnroll();
                mPresenter.setData(mDetail, mStageIndex);
                showToast(R.string.plan_sign_cancelled, 1);
            }

            @Override
            public void onCompleted() {
                hideProgressDialog();
            }
        });
    }

    /**
     * Page 0 is the plan's top, page 1 its stages.
     */
    @Override
    public void setSelect(int pos) {
        // Any pos other than 1 scrolls back to the top.
        mScroll.smoothScrollTo(0, pos == 1 ? mStages.getTop() : 0);
    }

    @Override
    public void setData(CategoryDetail bean, int currentPeriod) {
        mDetail = bean;
        mStageIndex = currentPeriod;
        PlanDetail plan = bean.getPlan();
        setActionbarTitle(plan.getSubject());
        mSubject.setText(plan.getSubject());
        // Both timestamps are multiplied by 1000 before TimeUtil.yyyyMMdd formats them, start
        // first, then deadline.
        mTime.setText(getString(R.string.plan_period, TimeUtil.yyyyMMdd(plan.getStartline() * 1000),
                TimeUtil.yyyyMMdd(plan.getDeadline() * 1000)));
        mDesc.setText(plan.getDescription());

        // Cleared first so that a second setData, as after a cancel, does not append the stages
        // again.
        mStages.removeAllViews();
        List<PlanStage> stages = plan.getStages();
        for (int i = 0; i < stages.size(); i++) {
            TextView stage = new TextView(mContext);
            // setPadding takes pixels, so this is 12 px, not dp.
            stage.setPadding(0, 12, 0, 12);
            // Only the row whose index equals currentPeriod is highlighted. With three stages and
            // currentPeriod 1, the second row gets color c1 and the plan_stage_now text, and an
            // index outside 0..2 highlights none.
            stage.setTextColor(getResources().getColor(i == currentPeriod ? R.color.c1 : R.color.color_66));
            stage.setText(i == currentPeriod ? getString(R.string.plan_stage_now, stages.get(i).getSubject())
                    : stages.get(i).getSubject());
            mStages.addView(stage);
        }

        // Plans without enrolment hide both the count and the button, and return before the
        // switch.
        if (!plan.hasEnroll()) {
            mEnroll.setVisibility(View.GONE);
            mSign.setVisibility(View.GONE);
            return;
        }
        mEnroll.setVisibility(View.VISIBLE);
        mEnroll.setText(getString(R.string.category_plan_enroll, plan.getNowusr(), plan.getMaxusr()));
        mSign.setVisibility(View.VISIBLE);
        switch (plan.getEnroll()) {
            case 1:
                mSign.setText(R.string.plan_sign_cancel);
                break;
            case 2:
                mSign.setText(R.string.plan_sign_study);
                break;
            default:
                mSign.setText(plan.getOffline() == 1 ? R.string.plan_sign_closed : R.string.plan_sign_up);
                break;
        }
    }
}
