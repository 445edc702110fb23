/*
 * Shows a single-column, paged list of the items WKMeU returns for the position given to
 * newInstance, with pull-to-refresh, load-more and an empty-state label. newInstance stores the
 * position in the arguments, onCreate reads it back, and onCreateView binds the views and runs
 * initData, which builds WKMeU from that position and requests page 1. refresh replaces the list
 * and loadMore appends, rolling the page counter back on error.
 */
package com.lorsano.mworking.model.microclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseFragment;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.microclass.adapter.MicroClassMessageAdapter;
import com.lorsano.mworking.widget.GridDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import mvp.model.bean.category.WKMe2Wrapper;
import mvp.usecase.domain.category.WKMeU;

public class FragmentMe extends BaseFragment {

  @Bind(R.id.micro_class_rv)
  XRecyclerView microClassRv;

  @Bind(R.id.empty)
  TextView empty;
  private MicroClassMessageAdapter mAdapter;
  private WKMeU mChatterListU;
  private int pos;

  /**
   * The position travels in the arguments Bundle, so a fragment the system recreates still finds
   * it in onCreate.
   */
  public static FragmentMe newInstance(int pos) {
    Bundle args = new Bundle();
    args.putInt("pos", pos);
    FragmentMe fragment = new FragmentMe();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Has to run before onCreateView, because initData passes pos to the WKMeU constructor.
    pos = getArguments().getInt("pos");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Uses the same layout as FragmentGuangChang; the binder requires it to contain both
    // micro_class_rv and empty.
    View view = inflater.inflate(R.layout.ui_wk_guangchang, container, false);
    ButterKnife.bind(this, view);
    initData();
    return view;
  }

  int page = 1;

  private void refresh() {
    page = 1;
    if (mChatterListU != null) {
      mChatterListU.setPage_no(1);
      mChatterListU.execute(new BaseSubscriber<WKMe2Wrapper>(mContext) {
        @Override
        public void onResponseSuccess(WKMe2Wrapper data) {
          mAdapter.setList(data.getResult().getData());
          // An empty first page shows the empty label and a non-empty one hides it.
          if (data.getResult().getData().size() <= 0) {
            empty.setVisibility(View.VISIBLE);
          } else {
            empty.setVisibility(View.GONE);
          }
        }

        @Override
        public void onCompleted() {
          super.onCompleted();
          if (microClassRv != null) {
            microClassRv.refreshComplete();
          }
        }
      });
    }
  }

  private void loadMore() {
    page++;
    if (mChatterListU != null) {
      mChatterListU.setPage_no(page);
      mChatterListU.execute(new BaseSubscriber<WKMe2Wrapper>(mContext) {
        @Override
        public void onResponseSuccess(WKMe2Wrapper data) {
          mAdapter.addList(data.getResult().getData());
          // Checks the adapter's total count after appending, so an empty later page keeps the
          // label hidden while earlier items remain.
          if (mAdapter.getItemCount() <= 0) {
            empty.setVisibility(View.VISIBLE);
          } else {
            empty.setVisibility(View.GONE);
          }
        }

        @Override
        public void onCompleted() {
          super.onCompleted();
          if (microClassRv != null) {
            microClassRv.loadMoreComplete();
          }
        }

        @Override
        public void onError(Throwable e) {
          super.onError(e);
          // Undoes the increment so the next load-more asks for the same page again; e.g. a
          // failure on page 3 leaves page at 2.
          page--;
        }
      });
    }
  }

  private void initData() {
    mAdapter = new MicroClassMessageAdapter(mContext);
    microClassRv.setLayoutManager(new LinearLayoutManager(mContext));
    microClassRv.setPullRefreshEnabled(true);
    microClassRv.setLoadingMoreEnabled(true);
    microClassRv.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        refresh();
      }

      @Override
      public void onLoadMore() {
        loadMore();
      }
    });
    microClassRv.addItemDecoration(new GridDecoration(mContext));
    microClassRv.setAdapter(mAdapter);
    mAdapter.setClickListener(v -> {
      // This local pos hides the field: it is the clicked row's position read from its tag, not
      // the position given to newInstance.
      int pos = (int) v.getTag();
      startActivity(new Intent(mContext, MicroClassDetailsActivity.class).putExtra("ID",
          mAdapter.getItem(pos).getMcid()));
    });
    // pos is the value onCreate read from the arguments, so each instance loads its own list.
    mChatterListU = new WKMeU(pos);
    refresh();
  }
}
