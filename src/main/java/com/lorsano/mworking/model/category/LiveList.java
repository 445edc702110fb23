/*
 * Shows a pull-to-refresh list of live sessions grouped under sticky headers. onCreate binds the
 * views and wires the pull handler and adapter. It then creates a PresenterLiveList with type 8
 * and attaches this activity as its view. The presenter drives loading through refresh, loadMore
 * and the view callbacks, and it receives item clicks and activity results. setData reorders each
 * full list into live, upcoming and past items, so LiveAdapter's header ids form contiguous
 * sections.
 */
package com.lorsano.mworking.model.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.view.VCategoryList;

import java.util.ArrayList;
import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;
import library.widget.stickyheader.ui.StickyRecyclerHeadersDecoration;

import mvp.model.bean.category.Category;
import mvp.model.bean.category.Classification;
import mvp.model.bean.category.Live;
import mvp.model.database.SPHelper;

public class LiveList extends BaseBackActionBar implements VCategoryList {

    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    PresenterLiveList mPresenter;
    LiveAdapter mAdapter;

    /**
     * The presenter is created after initView, because the pull handler and click listener read
     * mPresenter only when they fire, not while initView runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionbarTitle(SPHelper.getShuffle().getMainIcon(mContext, "button_live").getName());
        setContentView(R.layout.ui_live);
        ButterKnife.bind(this);
        initView();
        mPresenter = new PresenterLiveList(mContext, 8);
        mPresenter.attachView(this);
    }

    private void initView() {
        // Pulling down refreshes and pulling up loads more, both through the presenter.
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
        // Rows carry their position as the view tag. A click on a view with no tag is ignored, and
        // the tag must be an Integer for the int cast.
        mAdapter = new LiveAdapter(mContext, v -> {
            if (v.getTag() != null) {
                int position = (int) v.getTag();
                mPresenter.onItemClick(mAdapter.getItem(position), position);
            }
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration is built over the same adapter, so header ids and header views both come
        // from LiveAdapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mContentListView.addItemDecoration(headersDecor);
        mContentListView.setAdapter(mAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
        mPtrClassicFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.GONE);
        mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void disablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    /**
     * autoRefresh starts the refresh from code, and refreshComplete later ends it and hides the
     * progress bar shown here.
     */
    @Override
    public void startRefreshing() {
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
    public void setMainClassification(List<Classification> classifications) {
    }

    @Override
    public void setMoreClassification(String title, List<Classification> classifications) {
    }

    @Override
    public void setUnread(boolean unread) {
    }

    /**
     * Every item is cast to Live. Because the times are compared as longs, each item lands in
     * exactly one bucket, and input order is kept inside a bucket. Example with now 150: A (100,
     * 200) is live, B (300, 400) is upcoming and C (10, 50) is past, so input C, A, B becomes A,
     * B, C. A null list leaves the adapter unchanged.
     */
    @Override
    public void setData(List<Category> list) {
        if (list != null) {
            List<Category> categoriesAll = new ArrayList<>();

            List<Category> categoriesOld = new ArrayList<>();
            List<Category> categoriesNew = new ArrayList<>();
            List<Category> categoriesDoing = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                Live live = ((Live) list.get(i));
                long timeBegin = live.getLive_b();
                long timeEnd = live.getLive_e();
                // The current time is taken again for each item, in whole seconds, the same units
                // it is compared against in getLive_b and getLive_e.
                long tiemNow = System.currentTimeMillis() / 1000;
                if (tiemNow > timeEnd) {
                    categoriesOld.add(live);
                } else if (tiemNow < timeBegin) {
                    categoriesNew.add(live);
                } else if (tiemNow >= timeBegin && tiemNow <= timeEnd) {
                    categoriesDoing.add(live);
                }
            }

            categoriesAll.addAll(categoriesDoing);
            categoriesAll.addAll(categoriesNew);
            categoriesAll.addAll(categoriesOld);
            mAdapter.setList(categoriesAll);
        }
    }

    @Override
    public void notifyDataSetChanged() {

    }

    /**
     * Appended pages go straight to the adapter without the live, upcoming, past reordering that
     * setData applies.
     */
    @Override
    public void addData(List<Category> list) {
        mAdapter.addList(list);
    }

    @Override
    public int getDataCount() {
        return mAdapter.getListCount();
    }

    @Override
    public void setItem(int position, Category data) {
    }

    @Override
    public Category getItem(int position) {
        return mAdapter.getItem(position);
    }

    @Override
    public void removeItem(int position) {
        mAdapter.remove(position);
    }

    @Override
    public void showMenu() {
    }

    @Override
    public void hideMenu() {
    }
}
