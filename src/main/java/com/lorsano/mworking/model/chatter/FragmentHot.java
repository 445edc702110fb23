/*
 * Shows the hot posts in one list that can only be refreshed. onCreateView wires a HotAdapter into
 * the RecyclerView, locks the PtrClassicFrameLayout to pull-down and attaches a PresenterHot built
 * with the current user's uid. The presenter answers through the VBaseList methods, which fill the
 * adapter and toggle the empty view; the pull-up methods do nothing, so the mode stays REFRESH. A
 * row tap looks the post up by its qid tag and opens ChatterDetail without waiting for a result.
 */
package com.lorsano.mworking.model.chatter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.view.VBaseList;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.user.UserInfo;

/**
 * The hot tab of ChatterHot: the hottest posts and topic posts (PresenterHot, one page, pull to
 * refresh). A tap opens the post (ChatterDetail).
 */
public class FragmentHot extends BaseFragment implements VBaseList<Chatter> {
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;

    HotAdapter mHotAdapter;
    PresenterHot mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.ui_chatter_list, container, false);
        ButterKnife.bind(this, view);
        mNoneResultView.setContent(R.drawable.none_result_chatter, getString(R.string.chatter_no_post));
        mHotAdapter = new HotAdapter(mContext);
        // Both row kinds (posts and topic posts) are tagged with the item's qid.
        mHotAdapter.setClickListener(v -> {
            // The qid tag is turned back into a position with getItemPosByQid before getItem.
            Chatter chatter = mHotAdapter.getItem(mHotAdapter.getItemPosByQid((String) v.getTag()));
            // Passes the reply count along and asks for no result, so counts changed on the post
            // screen are not written back to this list.
            startActivity(ChatterDetail.getIntent(mContext, chatter.getQid(), chatter.getReplyNumber()));
            getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        });
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.setAdapter(mHotAdapter);
        // The hot list is a single page: only pull to refresh.
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            // Nothing to load: the hot list has a single page.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.refresh();
            }
        });
        mPresenter = new PresenterHot(mContext, UserInfo.getUserInfo().getUid());
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // No null check is needed here: onDestroyView only follows an onCreateView that returned a
        // view, and that method always sets mPresenter.
        mPresenter.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // ---------------------------------------------------------------- VBaseList<Chatter>

    @Override
    public void setItem(int pos, Chatter item) {
        mHotAdapter.setItem(pos, item);
    }

    @Override
    public Chatter getItem(int pos) {
        return mHotAdapter.getItem(pos);
    }

    @Override
    public void removeItem(int pos) {
        mHotAdapter.remove(pos);
    }

    @Override
    public void addData(List<Chatter> data) {
        mHotAdapter.addList(data);
    }

    @Override
    public void setData(List<Chatter> data) {
        mHotAdapter.setList(data);
    }

    @Override
    public void refreshComplete() {
        // These null checks make the view calls no-ops after ButterKnife.unbind clears the fields
        // in onDestroyView.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    /**
     * Stays pull-to-refresh only: there is no next page.
     */
    @Override
    public void disablePullUp() {
    }

    /**
     * Does nothing, for the same reason as disablePullUp.
     */
    @Override
    public void enablePullUp() {
    }

    @Override
    public void startRefreshing() {
        // Does nothing while the view does not exist.
        if (mPtrClassicFrameLayout != null) {
            mPtrClassicFrameLayout.autoRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout != null && mPtrClassicFrameLayout.isRefreshing();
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
            mNoneResultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public int getDataCount() {
        // Counts every row of the adapter, posts and topic posts alike.
        return mHotAdapter.getItemCount();
    }
}
