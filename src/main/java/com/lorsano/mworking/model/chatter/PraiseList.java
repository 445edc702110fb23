/*
 * Screen that lists the people who gave a praise on one item, identified by the "qid" intent
 * extra. onCreate binds the views, sets up the refresh handler and the adapter, and only then
 * creates the presenter and attaches this view to it. The presenter then drives the screen through
 * the VBaseList callbacks, which pass data on to PraiseAdapter. Pull-down and pull-up gestures
 * call the presenter's refresh and loadMore.
 */
package com.lorsano.mworking.model.chatter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.view.VBaseList;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.chatter.CreditWrapper.CreditPerson2;
import mvp.model.bean.user.UserInfo;

public class PraiseList extends BaseBackActionBar implements VBaseList<CreditPerson2> {
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;

    PresenterChatterInfo mPresenter;

    PraiseAdapter praiseA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);
        // If the extras are missing, getStringExtra returns null, and string concatenation puts
        // the text "null" in front of the title suffix.
        String qid = getIntent().getStringExtra("qid");
        String count = getIntent().getStringExtra("count");
        setActionbarTitle(count + getString(R.string.chatter_juede_zan));
        // Must run before initialize, which uses the bound views.
        ButterKnife.bind(this);
        initialize();
        // The presenter is created after the refresh handler is set. The handler only reads
        // mPresenter when a gesture fires, so this order is fine as long as no refresh starts
        // before this line.
        mPresenter = new PresenterChatterInfo(mContext, qid);
        mPresenter.attachView(this);
    }

    private void initialize() {
        // Pull-up calls loadMore and pull-down calls refresh. Whether pull-up is offered at all is
        // switched by enablePullUp and disablePullUp.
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
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));

        // The lambda passes every row click on to onPraiseItemClick.
        praiseA = new PraiseAdapter(mContext, v -> onPraiseItemClick(v));
        mContentListView.setAdapter(praiseA);
    }

    // The item's tag holds its adapter position
    final void onPraiseItemClick(View v) {
        // Rows that have not been bound carry no tag and are ignored.
        if (v.getTag() != null) {
            int position = ((Integer) v.getTag()).intValue();
            // Opens the user screen with the current user's uid and the tapped person's eid. The
            // position comes from the tag set in PraiseAdapter.onBindViewHolder.
            mContext.startActivity(ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), praiseA.getItem(position).getEid()));
        }
    }

    /**
     * Empty on purpose: the pull-to-refresh frame shows its own progress.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * Unbinding nulls the view fields, which is why the later view callbacks check for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showNoneResult() {
        if (mNoneResultView != null) {
            mNoneResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNoneResult() {
        if (mNoneResultView != null) {
            // INVISIBLE keeps the view's space in the layout, whereas GONE would remove it.
            mNoneResultView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void disablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            // REFRESH mode allows only pull-down, so loadMore can no longer be triggered.
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void enablePullUp() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    @Override
    public void startRefreshing() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.autoRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        // Reports false once the views have been unbound.
        return mPtrClassicFrameLayout != null ? mPtrClassicFrameLayout.isRefreshing() : false;
    }

    @Override
    public void refreshComplete() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * The raw List is handed to the adapter without a type check.
     */
    @Override
    public void setData(List data) {
        praiseA.setList(data);
    }

    @Override
    public void addData(List data) {
        praiseA.addList(data);
    }

    @Override
    public int getDataCount() {
        return praiseA.getItemCount();
    }

    @Override
    public void setItem(int position, CreditPerson2 data) {
        praiseA.setItem(position, data);
    }

    @Override
    public CreditPerson2 getItem(int position) {
        return praiseA.getItem(position);
    }

    @Override
    public void removeItem(int position) {
        praiseA.remove(position);
    }
}
