/*
 * Shows the user's collected live items in a paged list with pull-to-refresh and load-more, and
 * opens each item as a replay or a live screen. One GetLiveListU, set to the COLLECT label, serves
 * the first load, refresh and load-more; each call only changes its page number before execute.
 * mDataList is the single list shared with the adapter: the first load and loadMore append to it,
 * refresh clears and refills it, and toggleView shows the empty view whenever it is empty.
 * Returning from an opened item reloads page 1.
 */
package com.lorsano.mworking.model.live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.live.adapter.LiveCollectionAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import library.widget.NoneResultView;

import mvp.model.bean.live.LiveListItemBean;
import mvp.model.bean.live.LiveListResult;
import mvp.usecase.domain.live.GetLiveListU;

public class LiveCollectionActivity extends BaseBackActionBar {

    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    /**
     * Request code for items opened from the list; onActivityResult matches only this code.
     */
    private static final int REQUEST_LIVE = 312;
    private LiveCollectionAdapter mAdapter;

    @Bind(R.id.content_xrv)
    XRecyclerView mXRecyclerView;
    /**
     * The same list object is handed to the adapter and then mutated by every load, with setList
     * called again after each change.
     */
    public List<LiveListItemBean> mDataList;
    /**
     * Last page requested, starting at 1; loadMore advances it before requesting and steps it back
     * on error.
     */
    private int page = 1;
    private GetLiveListU getLiveListU;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_collection);
        ButterKnife.bind(this);

        setActionbarTitle("我的收藏");
        initData();
    }

    private void initData() {
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);

        mDataList = new ArrayList<>();
        mAdapter = new LiveCollectionAdapter(mContext);
        mXRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mDataList);

        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index comes from the clicked view's tag, so the adapter must tag each
                // row with an Integer position into mDataList.
                final int position = (int) v.getTag();
                LiveListItemBean item = mDataList.get(position);
                Intent intent = new Intent();
                // Status 2 opens the replay screen and any other status opens the live player;
                // both receive the room id, the status and a from-collection flag.
                if (item.getStatus() == 2) {
                    intent.setClass(mContext, LiveReplayActivity.class);
                } else {
                    intent.setClass(mContext, LivePlayActivity.class);
                }
                intent.putExtra("isFromCollection", true);
                intent.putExtra("rid", item.getRid());
                intent.putExtra("status", item.getStatus());
                startActivityForResult(intent, REQUEST_LIVE);
            }
        });

        getLiveListU = new GetLiveListU();
        page = 1;
        getLiveListU.setPage_no(page);
        // The label stays set on this instance, so refresh and loadMore fetch collected items too
        // and only need to change the page number.
        getLiveListU.setLabelType(GetLiveListU.LiveListLabelType.COLLECT);
        showProgressDialog();
        getLiveListU.execute(new BaseSubscriber<LiveListResult>(mContext) {
            @Override
            public void onResponseSuccess(LiveListResult data) {
                // Null data leaves the list untouched; onCompleted still hides the dialog and
                // updates the empty view.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data are ignored, so any return from an opened item reloads page 1.
        if (requestCode == REQUEST_LIVE) {
            refresh();
        }
    }

    private void toggleView() {
        // A null or empty list shows the empty view instead of the recycler; for example, a first
        // page with 0 items hides the list.
        if (mDataList == null || mDataList.size() == 0) {
            noneResultView.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        } else {
            mXRecyclerView.setVisibility(View.VISIBLE);
            noneResultView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets page to 1 and replaces the list with the first page. The clear happens only when data
     * arrives, so a null response keeps the old items; onCompleted stops the pull indicator,
     * skipping it when the field is null.
     */
    private void refresh() {
        page = 1;
        if (getLiveListU != null) {
            showProgressDialog();
            getLiveListU.setPage_no(page);
            getLiveListU.execute(new BaseSubscriber<LiveListResult>(mContext) {
                @Override
                public void onResponseSuccess(LiveListResult data) {
                    if (data != null) {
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
                        mXRecyclerView.refreshComplete();
                    }
                    toggleView();
                }
            });
        }
    }

    /**
     * Advances page before requesting, for example from 1 to 2, then appends the results. A null
     * response leaves page advanced, while an error steps it back.
     */
    private void loadMore() {
        page += 1;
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
                    if (mXRecyclerView != null)
                        mXRecyclerView.loadMoreComplete();
                    toggleView();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Rolls back the increment so the next load-more asks for the same page again:
                    // a failed request for page 3 leaves page at 2.
                    page--;
                }
            });
        }
    }
}
