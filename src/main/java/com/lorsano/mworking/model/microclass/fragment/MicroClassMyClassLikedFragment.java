/*
 * Shows a grid of liked micro-class items fetched page by page, with pull-down refresh and pull-up
 * load-more. onActivityCreated finds the grid and the refresh layout, then initData binds an
 * adapter to a shared list, opens a details screen on item clicks and starts the first load.
 * loadData runs the use case for page_num, then replaces or extends the list on success. When the
 * request completes, it rolls back a failed load-more and closes the refresh indicator after one
 * second.
 */
package com.lorsano.mworking.model.microclass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.microclass.MicroClassDetailsActivity;
import com.lorsano.mworking.model.microclass.MicroClassMyClassActivity;
import com.lorsano.mworking.model.microclass.adapter.MicroClassMyClassLikeAdapter;

import java.util.ArrayList;
import java.util.List;

import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.WeiKe;
import mvp.model.bean.category.WeikeMeLiked;
import mvp.usecase.domain.category.GetMyMClassListU2;

public class MicroClassMyClassLikedFragment extends MicroClassScrollAbleFragment {
    private View view;
    private GridView dataXrv;
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    private MicroClassMyClassLikeAdapter mAdapter;
    /**
     * One-based page counter, reset to 1 by refresh, raised by load-more and lowered again if that
     * load does not succeed.
     */
    private int page_num = 1;
    private List<WeiKe> mDataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_micro_class_my_class_liked, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout inflated in onCreateView is kept so its child views can be found here.
        dataXrv = (GridView) view.findViewById(R.id.data_xrv);
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_classic_frame_layout);
        initData();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        // The adapter gets this same list instance, so changes to mDataList show once
        // notifyDataSetChanged is called.
        mAdapter = new MicroClassMyClassLikeAdapter(getActivity(), mDataList);
        dataXrv.setAdapter(mAdapter);
        dataXrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDataList directly and passes that item's mcid under the
                // key "ID".
                startActivity(new Intent(mContext, MicroClassDetailsActivity.class).putExtra("ID", mDataList.get(position).getMcid()));
            }
        });
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page number is advanced before the request and stepped back if it fails, so
                // load-more always asks for the page after the last one loaded.
                page_num++;
                loadData(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page_num = 1;
                loadData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the host activity's scroll layout reports canPtr,
                // and the cast requires the host to be MicroClassMyClassActivity.
                return ((MicroClassMyClassActivity) getActivity()).mScrollLayout.canPtr();
            }
        });
        loadData(true);
    }

    private void loadData(final boolean refresh) {
        GetMyMClassListU2 usercase = new GetMyMClassListU2();
        usercase.setPage_no(page_num);
        // Captured so the rollback below applies only if no later refresh or load-more changed
        // page_num. For example, a failed load-more that raised page_num from 2 to 3 drops it back
        // to 2, but a refresh that reset it to 1 meanwhile is left alone.
        final int requestedPage = page_num;
        usercase.execute(new BaseSubscriber<WeikeMeLiked>(mContext) {
            private boolean succeeded;

            @Override
            public void onResponseSuccess(WeikeMeLiked data) {
                if (refresh) {
                    // Clearing waits for the response, so the old items stay visible while a
                    // refresh is loading.
                    mDataList.clear();
                }
                mDataList.addAll(data.getResult().getData());
                mAdapter.notifyDataSetChanged();
                succeeded = true;
            }

            @Override
            public void onCompleted() {
                if (!refresh && !succeeded && page_num == requestedPage) {
                    page_num--;
                }
                // Success or failure, the indicator closes 1000 ms later, for refresh and
                // load-more alike.
                dataXrv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrClassicFrameLayout.refreshComplete();
                    }
                }, 1000);
                super.onCompleted();
            }
        });
    }

    @Override
    public View getScrollableView() {
        return dataXrv;
    }
}
