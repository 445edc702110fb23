/*
 * Shows a paged, pull-to-refresh list of ended (recorded) streams fetched with GetLiveListU using
 * the PLAY label type. After onCreateView inflates the layout, onActivityCreated finds the list
 * and empty-result views, and initData sets up the adapter, requests page one and registers the
 * refresh and load-more listeners. refresh replaces the contents of mDataList with page one, while
 * loadMore appends the next page, both through the same use-case instance and the page field. Each
 * completion ends the widget's loading state and calls toggleView. Tapping an item opens
 * LiveReplayActivity with its rid, started without a result request, so returning does not reload
 * the list.
 */
package com.lorsano.mworking.model.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.live.activity.LiveReplayActivity;
import com.lorsano.mworking.model.live.adapter.LivePlayBackAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import library.widget.NoneResultView;

import mvp.model.bean.live.LiveListItemBean;
import mvp.model.bean.live.LiveListResult;
import mvp.usecase.domain.live.GetLiveListU;

/**
 * 结束直播（录播）
 */
public class LivePlayBackFragment extends BaseFragment {

  //View
  XRecyclerView mXRecyclerView;
  NoneResultView noneResultView;
  private View view;

  //对象
  private LivePlayBackAdapter mAdapter;
  /**
   * Backing list for the adapter; a tapped row's tag is used as an index into it, so its order
   * must match the adapter's rows.
   */
  public List<LiveListItemBean> mDataList;

  /**
   * Page to request next, starting at 1; refresh sets it back to 1, and loadMore advances it
   * before requesting.
   */
  private int page = 1;
  /**
   * One instance carries the PLAY label type set in initData into every later refresh and
   * load-more request.
   */
  private GetLiveListU getLiveListU;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reuses the live list's layout, so the same content_xrv and none_result_view ids are looked
    // up below.
    view = inflater.inflate(R.layout.fragment_live_living, container, false);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mXRecyclerView = (XRecyclerView) view.findViewById(R.id.content_xrv);
    noneResultView = (NoneResultView) view.findViewById(R.id.none_result_view);
    initData();
  }

  private void initData() {
    mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mXRecyclerView.setPullRefreshEnabled(true);
    mXRecyclerView.setLoadingMoreEnabled(true);
    mDataList = new ArrayList<>();
    mAdapter = new LivePlayBackAdapter(getActivity());
    mXRecyclerView.setAdapter(mAdapter);
    mAdapter.setList(mDataList);
    mAdapter.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The row's tag is expected to hold its Integer position in mDataList.
        int position = (int) v.getTag();
        LiveListItemBean item = mDataList.get(position);
        //跳转详情
        Intent intent = new Intent(mContext, LiveReplayActivity.class);//回放
        intent.putExtra("rid", item.getRid());
        // Plain startActivity: this fragment has no onActivityResult handling, so the list is not
        // refreshed after replay.
        startActivity(intent);
      }
    });

    getLiveListU = new GetLiveListU();
    page = 1;
    getLiveListU.setPage_no(page);
    // PLAY selects ended streams, while the same use case with LIVE serves the live list.
    getLiveListU.setLabelType(GetLiveListU.LiveListLabelType.PLAY);
    showProgressDialog();
    getLiveListU.execute(new BaseSubscriber<LiveListResult>(mContext) {
      @Override
      public void onResponseSuccess(LiveListResult data) {
        if (data != null) {
          // The list is empty at this point, so appending gives exactly the first page.
          mDataList.addAll(data.getList());
          mAdapter.setList(mDataList);
        }
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
        hideProgressDialog();
        toggleView();
      }
    });

    mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        refresh();
      }

      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
  }

  /**
   * 空白？listview? 切换
   */
  private void toggleView() {
    // A null or empty list shows the placeholder instead of the list; a page with at least one
    // item shows the list.
    if (mDataList == null || mDataList.size() == 0) {
      noneResultView.setVisibility(View.VISIBLE);
      mXRecyclerView.setVisibility(View.GONE);
    } else {
      mXRecyclerView.setVisibility(View.VISIBLE);
      noneResultView.setVisibility(View.GONE);
    }
  }

  private void refresh() {
    // Page 1 is set before the request so a later loadMore continues from page 2.
    page = 1;
    if (getLiveListU != null) {
      showProgressDialog();
      getLiveListU.setPage_no(page);
      getLiveListU.execute(new BaseSubscriber<LiveListResult>(mContext) {
        @Override
        public void onResponseSuccess(LiveListResult data) {
          if (data != null) {
            // Clearing happens only when a non-null result comes back, so the previous rows remain
            // until then.
            mDataList.clear();
            mDataList.addAll(data.getList());
            mAdapter.setList(mDataList);
          }
        }

        @Override
        public void onCompleted() {
          super.onCompleted();
          hideProgressDialog();
          if (mXRecyclerView != null) {
            // Stops the refresh indicator; the null check covers a completion arriving when the
            // view is not set.
            mXRecyclerView.refreshComplete();
          }
          toggleView();
        }
      });
    }
  }

  private void loadMore() {
    // Pre-incremented, for example from 1 to 2 on the first scroll to the end after a refresh.
    ++page;
    if (getLiveListU != null) {
      showProgressDialog();
      getLiveListU.setPage_no(page);
      getLiveListU.execute(new BaseSubscriber<LiveListResult>(mContext) {
        @Override
        public void onResponseSuccess(LiveListResult data) {
          if (data != null) {
            mDataList.addAll(data.getList());
            mAdapter.setList(mDataList);
          }
        }

        @Override
        public void onCompleted() {
          super.onCompleted();
          hideProgressDialog();
          if (mXRecyclerView != null) {
            // Marks the load-more as finished so the widget can trigger the next one.
            mXRecyclerView.loadMoreComplete();
          }
          toggleView();
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // A failed request restores the previous page number, for example 3 back to 2, so the
          // same page is requested again on the next scroll.
          --page;
        }
      });
    }
  }
}
