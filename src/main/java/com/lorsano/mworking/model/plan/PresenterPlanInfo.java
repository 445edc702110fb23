/*
 * Presenter for a plan detail screen that passes plan data to its attached VPlanInfo view and
 * handles the sign button. attachView must run before setData, and setData must run before
 * onSignClicked, because both use the stored view and detail. Clicking sign either starts an
 * enroll request through a lazily created EnrollU or changes the view's selection, depending on
 * the plan's enroll value.
 */
package com.lorsano.mworking.model.plan;

import android.content.Context;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VPlanInfo;

import mvp.model.bean.category.CategoryDetail;
import mvp.usecase.domain.category.EnrollU;

public class PresenterPlanInfo extends Presenter {

    VPlanInfo mVPlanI;
    String mRid;
    CategoryDetail                  mCategoryDetail;
    EnrollU mEnrollU;

    /**
     * Kept so the view can be redrawn with the same stage after enrolling succeeds.
     */
    int stageIndex;

    public PresenterPlanInfo(Context context, String rid) {
        super(context);
        mRid = rid;
    }

    @Override
    public void attachView(VBaseView v) {
        mVPlanI = (VPlanInfo) v;
    }

    public void setData(CategoryDetail categoryDetail, int stageIndex){
        mVPlanI.setData(categoryDetail,stageIndex);
        this.stageIndex = stageIndex;
        mCategoryDetail = categoryDetail;
    }

    public void onSignClicked() {
        // Only the values 0 and 2 act; any other value, such as the 1 set after a successful
        // enroll, does nothing.
        switch (mCategoryDetail.getPlan().getEnroll()){
            case 0:
                // An offline value of 1 stops here with a toast, before any progress dialog or
                // request.
                if(mCategoryDetail.getPlan().getOffline() == 1) {
                    mVPlanI.showToast(
                            mContext.getString(R.string.plan_baoming_guoqi),
                            2);
                    return;
                }
                mVPlanI.showProgressDialog();
                // Built once with the rid given to the constructor and reused on later clicks.
                if(mEnrollU == null){
                    mEnrollU = new EnrollU(mRid);
                }
                mEnrollU.setIsEnroll(true);
                mEnrollU.execute(new BaseSubscriber(mContext) {
                    @Override
                    public void onResponseSuccess(Object data) {
                        mVPlanI.hideProgressDialog();
                        mVPlanI.showToast(R.string.entry_tip_enroll_success, 1);
                        // Updates the local model instead of fetching it again, so that the redraw
                        // below shows the enrolled state.
                        mCategoryDetail.getPlan().setEnroll(1);
                        mCategoryDetail.getPlan().incrementEnroll();
                        mVPlanI.setData(mCategoryDetail,stageIndex);
                    }
                });
                break;
            case 2:
                mVPlanI.setSelect(1);
                break;
        }

    }


}
