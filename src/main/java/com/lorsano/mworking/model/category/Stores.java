/*
 * Shows the user's favourites as a paged list and serves as the list view of PresenterStoreList.
 * onCreate binds the layout, wires pull-down to refresh and pull-up to load more, builds the
 * adapter whose row taps go to the presenter, and only then attaches the presenter. The presenter
 * drives the screen through the VBaseList methods below, which mostly hand data to StoreAdapter or
 * set the refresh frame's mode. A result from a favourite's screen both sets this screen's result
 * and reloads the list.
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
import com.lorsano.mworking.view.VBaseList;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.user.Store;

/**
 * My favourites, opened from the "Me" tab. A tapped favourite opens its own screen; coming back
 * from it reloads the list and marks this screen's result OK, so the "Me" tab reloads its
 * favourites count.
 */
public class Stores extends BaseBackActionBar implements VBaseList<Store> {

    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;

    PresenterStoreList mPresenter;
    StoreAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.user_center_my_store);
        mNoneResultView.setContent(-1, getString(R.string.store_empty));

        // Pull-down reloads from the first page; pull-up asks the presenter for the next page.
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
        // The position comes from the tag StoreAdapter sets on each row when it binds it, so it
        // matches the row's current place in the list.
        mAdapter = new StoreAdapter(mContext, v -> {
            int position = (int) v.getTag();
            mPresenter.onItemClick(mAdapter.getItem(position), position);
        });
        setAdapterAnim(mContentListView, mAdapter);

        // The presenter is attached last, after the adapter and refresh handler exist, because the
        // view methods it may call use them.
        mPresenter = new PresenterStoreList(mContext);
        mPresenter.attachView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the favourite screens opened by the presenter mark this screen's result
        // OK, so the caller learns the favourites may have changed.
        if (requestCode == PresenterStoreList.REQUEST_DETAIL) {
            setResult(RESULT_OK);
        }
        // The presenter checks the same request code and, when it matches, starts a refresh that
        // reloads the list.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        ButterKnife.unbind(this);
    }

    /**
     * The null checks here and below keep these callbacks harmless once the views have been
     * unbound in onDestroy.
     */
    @Override
    public void showNoneResult() {
        if (mNoneResultView != null) {
            mNoneResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNoneResult() {
        if (mNoneResultView != null) {
            mNoneResultView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * REFRESH mode allows only pull-down, so no more pages are requested; BOTH re-enables pull-up
     * loading.
     */
    @Override
    public void disablePullUp() {
        if (mPtrClassicFrameLayout != null) {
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

    /**
     * Reports false when the frame is gone, not an error.
     */
    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout != null && mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setData(List<Store> data) {
        mAdapter.setList(data);
    }

    @Override
    public void addData(List<Store> data) {
        mAdapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public void setItem(int pos, Store item) {
        mAdapter.setItem(pos, item);
    }

    @Override
    public Store getItem(int pos) {
        return mAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        mAdapter.remove(pos);
    }
}
