/*
 * Shows a pull-to-refresh list of ZanShang items and serves as the view that a
 * PresenterZanShangList drives. newInstance stores a type string in the arguments and onCreate
 * reads it back. onCreateView then uses it to configure the adapter and build the presenter, so
 * the fragment must be created through newInstance. Pulls call the presenter's refresh or
 * loadMore, and the presenter answers through the VBaseList methods, which fill the adapter,
 * toggle the empty view and switch the pull mode.
 */
package com.lorsano.mworking.model.attend;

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

import mvp.model.bean.attend.ZanShang;

public class FragmentZanShangList extends BaseFragment implements VBaseList<ZanShang> {
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    PresenterZanShangList mPresenter;
    ZanShangAdapter adapter;
    private String type;

    public static FragmentZanShangList newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        FragmentZanShangList fragment = new FragmentZanShangList();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.base_list2, container, false);
        ButterKnife.bind(this, view);

        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter flag is true only when type equals "praise", and type must already have been
        // set by onCreate.
        adapter = new ZanShangAdapter(mContext, type.equals("praise"));
        setAdapterAnim(mContentListView, adapter);
        // mPresenter is still null at this point; the handler reads it only when a pull begins,
        // which is after the assignment below has run.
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

        mPresenter = new PresenterZanShangList(mContext, type);
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public void showNoneResult() {
        mNoneResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoneResult() {
        mNoneResultView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disablePullUp() {
        // REFRESH here and BOTH in enablePullUp switch the pull mode, and each does nothing while
        // the layout field is null.
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
        }
    }

    @Override
    public void enablePullUp() {
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        }
    }

    @Override
    public void startRefreshing() {
        if (null != mPtrClassicFrameLayout) {
            // The layout's autoRefresh and a direct presenter refresh both run, and neither runs
            // when the layout field is null.
            mPtrClassicFrameLayout.autoRefresh();
            mPresenter.refresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return null != mPtrClassicFrameLayout && mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        if (null != mPtrClassicFrameLayout) {
            mPtrClassicFrameLayout.refreshComplete();
        }
        // The progress dialog is hidden even when the layout field is null.
        hideProgressDialog();
    }

    @Override
    public void setData(List list) {
        // The list reaches the adapter before the check, so a null or empty list is still passed
        // on. A list of 3 items hides the empty view with GONE, unlike hideNoneResult, which uses
        // INVISIBLE.
        adapter.setList(list);

        // 没有数据显示noneResultView
        if (null != list && list.size() > 0) {
            mNoneResultView.setVisibility(View.GONE);
        } else {
            mNoneResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addData(List list) {
        // Appends without touching the empty view, so the empty view keeps the visibility that the
        // last setData chose.
        adapter.addList(list);
    }

    @Override
    public int getDataCount() {
        return adapter.getItemCount();
    }

    @Override
    public void setItem(int index, ZanShang item) {
        adapter.setItem(index, item);
    }

    @Override
    public ZanShang getItem(int index) {
        return adapter.getItem(index);
    }

    @Override
    public void removeItem(int index) {
        adapter.remove(index);
    }

    @Override
    public void showProgressBar() {
        showProgressDialog();
    }

    @Override
    public void hideProgressBar() {
        hideProgressDialog();
    }

}
