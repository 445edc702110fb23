/*
 * Shows a paged, pull-to-refresh list of live-stream items fetched with GetLiveListU using the
 * LIVE label type. onCreateView inflates the layout, onActivityCreated finds the list and
 * empty-result views, and initData then wires the adapter, requests the first page and registers
 * the pull and load-more listeners. refresh and loadMore reuse one use-case object and the shared
 * page counter, either replacing or appending items in mDataList and passing it to the adapter
 * after each response. When each request completes, toggleView switches between the list and an
 * empty-result view. Tapping an item opens LivePlayActivity for a result, and returning from it
 * reloads from page one.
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
import com.lorsano.mworking.model.live.activity.LivePlayActivity;
import com.lorsano.mworking.model.live.adapter.LiveLivingAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import library.widget.NoneResultView;

import mvp.model.bean.live.LiveListItemBean;
import mvp.model.bean.live.LiveListResult;
import mvp.usecase.domain.live.GetLiveListU;

/**
 * 直播中
 */
public class LiveLivingFragment extends BaseFragment {

  //常量
  private final static int REQUEST_LIVE = 312;

  //View
  XRecyclerView mXRecyclerView;
  NoneResultView noneResultView;
  private View view;

  //对象
  private LiveLivingAdapter mAdapter;
  /**
   * Backing list for the adapter; the click handler reads each row's tag as an index into this
   * list, so its order must match the adapter's rows.
   */
  public List<LiveListItemBean> mDataList;

  /**
   * 1-based page number sent with the next request; refresh resets it to 1, and loadMore
   * increments it, then rolls it back if that request errors.
   */
  private int page = 1;
  /**
   * Created once in initData and reused by refresh and loadMore, which change only its page
   * number, so the LIVE label type set there carries over; both skip their request while it is
   * still null.
   */
  private GetLiveListU getLiveListU;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_live_living, container, false);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The lookups rely on the view stored by onCreateView, which runs before this callback.
    mXRecyclerView = (XRecyclerView) view.findViewById(R.id.content_xrv);
    noneResultView = (NoneResultView) view.findViewById(R.id.none_result_view);
    initData();
  }

  private void initData() {
    mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mXRecyclerView.setPullRefreshEnabled(true);
    mXRecyclerView.setLoadingMoreEnabled(true);
    mDataList = new ArrayList<>();
    mAdapter = new LiveLivingAdapter(getActivity());
    mXRecyclerView.setAdapter(mAdapter);
    mAdapter.setList(mDataList);
    mAdapter.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The row's tag is expected to be its Integer index into mDataList.
        int position = (int) v.getTag();
        LiveListItemBean item = mDataList.get(position);
        //跳转详情
        Intent intent = new Intent(mContext, LivePlayActivity.class);
        intent.putExtra("rid", item.getRid());
        // Starting for a result with REQUEST_LIVE makes onActivityResult reload the list when the
        // play screen closes.
        startActivityForResult(intent, REQUEST_LIVE);
      }
    });

    getLiveListU = new GetLiveListU();
    page = 1;
    getLiveListU.setPage_no(page);
    getLiveListU.setLabelType(GetLiveListU.LiveListLabelType.LIVE);
    // First load: onResponseSuccess appends to the still-empty list, and onCompleted hides the
    // dialog and chooses the list or the empty view.
    showProgressDialog();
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
        toggleView();
      }
    });

    // Pulling down calls refresh, and scrolling to the end calls loadMore.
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
    // For example, a first page of 0 items leaves only noneResultView visible.
    if (mDataList == null || mDataList.size() == 0) {
      noneResultView.setVisibility(View.VISIBLE);
      mXRecyclerView.setVisibility(View.GONE);
    } else {
      mXRecyclerView.setVisibility(View.VISIBLE);
      noneResultView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request code is checked, so any result code, including a cancelled playback,
    // triggers a refresh.
    if (requestCode == REQUEST_LIVE) {
      refresh();
    }
  }

  private void refresh() {
    // Reset before the request so the next loadMore asks for page 2.
    page = 1;
    if (getLiveListU != null) {
      showProgressDialog();
      getLiveListU.setPage_no(page);
      getLiveListU.execute(new BaseSubscriber<LiveListResult>(mContext) {
        @Override
        public void onResponseSuccess(LiveListResult data) {
          if (data != null) {
            // The list is cleared and refilled only once a non-null result arrives, so the
            // previous rows stay until then.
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
            // Ends the pull-to-refresh state so XRecyclerView can accept another pull.
            mXRecyclerView.refreshComplete();
          }
          toggleView();
        }
      });
    }
  }

  private void loadMore() {
    // Incremented before the request; for example, after pages 1 and 2 have loaded, this asks for
    // page 3.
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
            mXRecyclerView.loadMoreComplete();
          }
          toggleView();
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Undoes the increment so the next load-more retries the same page instead of skipping
          // it; for example, a failed page 3 puts page back to 2, and the next scroll asks for 3
          // again.
          --page;
        }
      });
    }
  }
}
