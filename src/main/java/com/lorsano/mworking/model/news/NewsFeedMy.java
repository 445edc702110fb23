/*
 * Shows the user's subscribed news feeds in a list and lets each row be followed or unfollowed.
 * onCreate builds the adapter and its two click handlers, then loads the list once through
 * NewsFeedListU. The follow toggle calls NewsStateToogleU and, on success, flips the row's status
 * in place. A row click opens NewsFeedDetail with request code 202, and a RESULT_OK coming back
 * reloads the list. Both paths set RESULT_OK on this activity so its own caller learns that
 * subscriptions changed.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import library.util.ToastUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.news.NewsFeedInfo;
import mvp.model.bean.news.NewsFeedListWrapper;
import mvp.usecase.domain.news.NewsFeedListU;
import mvp.usecase.domain.news.NewsStateToogleU;

/**
 * 我的订阅
 * */
public class NewsFeedMy extends BaseBackActionBar {

    @Bind(R.id.content_list_view)
    RecyclerView contentListView;

    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    NewsFeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        // Must run after setContentView, because the bound views are looked up in the layout that
        // call inflates; the fields are null until then.
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.news_feed_my));

        noneResultView.setContent(-1, getString(R.string.nodata));

        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewsFeedAdapter(mContext);
        adapter.setClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is read from the tag on the clicked view; the cast throws if
                // that tag is not an Integer.
                final int position = (int) v.getTag();
                final NewsFeedInfo info = adapter.getItem(position);
                final NewsStateToogleU use = new NewsStateToogleU(info.getId());
                // Asks for the opposite of the current status: 0 becomes 1, and any other value
                // becomes 0.
                use.setFollow_status(info.getFollow_status() == 0 ? 1 : 0);
                use.execute(new BaseSubscriber<NewsStateToogleU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(NewsStateToogleU.Response data) {
                        // The local status flips only after the server reports success, using the
                        // same 0→1, other→0 rule as the request, so a failed call leaves the row
                        // unchanged. The toast text is then chosen from the new value.
                        info.setFollow_status(info.getFollow_status() == 0 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        ToastUtil.t(mContext, info.getFollow_status() == 0 ? "取消订阅成功" : "订阅成功");
                        // Marks the result as changed so the screen that opened this list can
                        // react.
                        setResult(RESULT_OK);
                    }
                });
            }
        });
        adapter.setClickListener(v -> {
            int position = (int) v.getTag();
            NewsFeedInfo info = adapter.getItem(position);
            // Request code 202 is the value onActivityResult checks before it reloads.
            startActivityForResult(new Intent(mContext, NewsFeedDetail.class)
                    .putExtra("id", info.getId()), 202);
        });
        setAdapterAnim(contentListView, adapter);

        // Initial load; the only later reload comes from onActivityResult.
        getFeedListData();
    }

    @Override
    protected int getBackImage() {
        return R.drawable.news_back;
    }


    /**
     * 加载订阅列表数据
     */
    private void getFeedListData() {
        // The dialog shown here is hidden in onCompleted.
        showProgressDialog();
        NewsFeedListU use = new NewsFeedListU("1");
        use.execute(new BaseSubscriber<NewsFeedListWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewsFeedListWrapper data) {
                // A null wrapper, a null list or an empty list all show the "no data" view; only a
                // non-empty result replaces the adapter's list.
                if (data != null && data.getResult() != null && data.getResult().size() > 0){
                    adapter.setList(data.getResult());
                    noneResultView.setVisibility(View.GONE);
                }else{
                    noneResultView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the "no data" view before the base subscriber handles the error.
                noneResultView.setVisibility(View.VISIBLE);
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen with code 202 passes the change on and reloads,
        // so backing out without a change does no network call.
        if (requestCode == 202 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            getFeedListData();
        }
    }
}
