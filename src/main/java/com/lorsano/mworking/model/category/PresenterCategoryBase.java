package com.lorsano.mworking.model.category;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.base.Presenter;
import com.lorsano.mworking.view.VBaseView;
import com.lorsano.mworking.view.VCategoryBase;

import java.util.List;

import mvp.model.bean.category.PlanInfo;
import mvp.model.bean.category.Relation;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.category.CategoryCommentU;
import mvp.usecase.domain.category.CategoryDetailU;

/**
 * Presenter of the detail of one category item: loads the detail (which marks the item read),
 * takes comments, and inside a plan counts the seconds the user spends on the content while the
 * view says it is being read (see {@link #setTimingEnable(boolean)}).
 */
public class PresenterCategoryBase extends Presenter {

    private static final String KEY_PERIOD = "category_period";

    private VCategoryBase mView;
    private int mType;
    private String mRid;
    private PlanInfo mPlanInfo;
    private CategoryDetailU mDetailU;
    private CategoryDetailU.Response mDetail;

    /**
     * Seconds spent on the content in this plan.
     */
    private int mPeriod;
    private boolean mTiming;
    private final Handler mHandler = new Handler();
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mPeriod++;
            mView.setCurrentPeriod(mPeriod);
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * @param type     category code of the item
     * @param rid      the item
     * @param planInfo the plan the item is read in, or null
     */
    public PresenterCategoryBase(Context context, int type, String rid, PlanInfo planInfo) {
        super(context);
        mType = type;
        mRid = rid;
        mPlanInfo = planInfo;
    }

    /**
     * Takes the view, which must be a VCategoryBase, and loads the item.
     */
    @Override
    public void attachView(VBaseView v) {
        mView = (VCategoryBase) v;
        if (mPlanInfo != null) {
            mView.showTimingView();
        }
        loadDetail();
    }

    private void loadDetail() {
        mView.showProgressDialog();
        mDetailU = new CategoryDetailU(mType, mRid);
        mDetailU.execute(new BaseSubscriber<CategoryDetailU.Response>(mContext) {
            @Override
            public void onResponseSuccess(CategoryDetailU.Response data) {
                mDetail = data;
                mView.setData(mRid, data, mPlanInfo);
                mView.setCommentNumber(data.getComment());
                mView.setStore(data.isStore());
                // Opening a training (type 1) to study is the game's first daily task.
                if (mType == 1) {
                    SPHelper.addGameFinish("1", 1, 20);
                }
            }

            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }
        });
    }

    /**
     * The resources linked to the item, once loaded.
     */
    public List<Relation> getRelations() {
        return mDetail == null ? null : mDetail.getRelation();
    }

    /**
     * Starts (true) or stops counting the reading time; counted only inside a plan.
     */
    public void setTimingEnable(boolean enable) {
        if (mPlanInfo == null || enable == mTiming) {
            return;
        }
        mTiming = enable;
        if (enable) {
            mHandler.postDelayed(mTick, 1000);
        } else {
            mHandler.removeCallbacks(mTick);
        }
    }

    /**
     * Asks for a comment and sends it; the view then shows the new comment count.
     */
    public void onCommentClicked() {
        final EditText editText = new EditText(mContext);
        editText.setHint(R.string.category_comment_hint);
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.category_comment_title)
                .setView(editText)
                .setNegativeButton(R.string.category_cancel, null)
                .setPositiveButton(R.string.category_send, (dialog, which) -> {
                    String content = editText.getText().toString().trim();
                    if (content.length() > 0) {
                        sendComment(content);
                    }
                })
                .show();
    }

    private void sendComment(String content) {
        mView.showProgressDialog(R.string.category_comment_sending);
        new CategoryCommentU(mRid, content).execute(
                new BaseSubscriber<CategoryCommentU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(CategoryCommentU.Response data) {
                        mView.setCommentNumber(data.getComment());
                        mView.showToast(R.string.category_comment_sent, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }
                });
    }

    /**
     * Keeps the reading time over a restart of the screen.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_PERIOD, mPeriod);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mPeriod = savedInstanceState.getInt(KEY_PERIOD);
        mView.setCurrentPeriod(mPeriod);
    }

    /**
     * Results of the screens opened from the detail; this presenter opens none.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void destroy() {
        mHandler.removeCallbacks(mTick);
        if (mDetailU != null) {
            mDetailU.unSubscribe();
        }
    }
}
