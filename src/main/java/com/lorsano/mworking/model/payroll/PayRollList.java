/*
 * Paged payroll list screen that serves as the view for PresenterPayRollList. Pull-down and
 * pull-up gestures go to the presenter's refresh and loadMore. The presenter sends results back
 * through the VBaseList methods, which pass them on to the adapter and the refresh frame. Tapping
 * a row hands the record and its position to the presenter. Every resume starts a new refresh, so
 * returning from the detail screen reloads the list.
 */
package com.lorsano.mworking.model.payroll;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.view.VBaseList;

import java.util.List;

import library.widget.VerticalDecoration;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.PayRWRList;
import mvp.model.database.SPHelper;

public class PayRollList extends BaseBackActionBar implements VBaseList<PayRWRList>{

    @Bind(R.id.none_result_view)
    LinearLayout mNoneResultView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;

    PresenterPayRollList mPresenter;

    PayRollAdapter mAskA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        ButterKnife.bind(this);
        setActionbarTitle(SPHelper.getShuffle().getMainIcon(mContext, "button_payroll").getName());

        // mPresenter is only assigned at the end of onCreate. The handler reads it when a gesture
        // fires, and a gesture can only come after onCreate returns.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });

        mAskA = new PayRollAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the adapter tags each row with its position
                if (v.getTag()!=null) {
                    // Relies on the adapter tagging each root view with an Integer position.
                    int position = (int)v.getTag();

                    PayRWRList data = mAskA.getItem(position);

                    mPresenter.onItemClick(data, position);
                }
            }
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.addItemDecoration(new VerticalDecoration(30));
        mContentListView.setAdapter(mAskA);
        // attachView ties the presenter to this screen's VBaseList methods. It has to happen
        // before the first refresh in onResume.
        mPresenter = new PresenterPayRollList(mContext);
        mPresenter.attachView(this);
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        // INVISIBLE rather than GONE keeps the empty view's space in the layout.
        mNoneResultView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disablePullUp() {
        // REFRESH mode allows pull-down only, which stops paging once the presenter disables
        // pull-up. enablePullUp switches back to BOTH.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        // The progress bar stays up until refreshComplete hides it. autoRefresh drives the frame,
        // whose handler calls the presenter's refresh.
        showProgressBar();
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        mPtrClassicFrameLayout.refreshComplete();
        hideProgressBar();
    }

    @Override
    public void setData(List<PayRWRList> list) {
        // Replaces the adapter's list, while addData below appends one loaded page to it.
        mAskA.setList(list);
    }

    @Override
    public void addData(List<PayRWRList> list) {
        mAskA.addList(list);
    }

    @Override
    public int getDataCount() {
        // Taken from the adapter, so it counts every page loaded so far.
        return mAskA.getItemCount();
    }

    @Override
    public void setItem(int position, PayRWRList item) {
        mAskA.setItem(position, item);
    }

    @Override
    public PayRWRList getItem(int position) {
        return mAskA.getItem(position);
    }

    @Override
    public void removeItem(int position) {
        mAskA.remove(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first start as well as on every return. A record confirmed or disputed in
        // the detail screen then shows its new status.
        mPresenter.refresh();
    }
}
