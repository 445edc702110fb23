/*
 * Screen that lists news feeds, each with a switch showing whether the user follows it. onCreate
 * wires the list and the adapter's two click listeners, then loads the feeds. Tapping a switch row
 * sends the opposite follow status and flips the local item only on success. Tapping a row opens
 * the feed's detail, and the title button opens the user's own feeds; both use request code 202.
 * When either screen returns OK, the list reloads and RESULT_OK is passed on to this screen's
 * caller.
 */
package com.lorsano.mworking.model.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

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

public class NewsFeed extends BaseBackActionBar {
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    /**
     * Shared by both click listeners and the load callback, which replaces its list on each load.
     */
    NewsFeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        // Must run before any @Bind field is used; until then noneResultView, the refresh layout
        // and the list are null.
        ButterKnife.bind(this);
        setActionbarTitleColor(getString(R.string.news_feed), R.color.text3);
        contentListView.setBackgroundColor(getResources().getColor(R.color.white));
        addTitleRightView(getDefaultTextViewColor(mContext, R.string.news_feed_al, getResources().getColor(R.color.glb_blue)),
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same request code as the detail screen, so onActivityResult treats
                    // a return from either one alike.
                    startActivityForResult(new Intent(mContext, NewsFeedMy.class), 202);
                }
            });
        noneResultView.setContent(-1, getString(R.string.nodata));
        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewsFeedAdapter(mContext);
        adapter.setClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position that the adapter stores on the switch row at each
                // bind.
                int position = (Integer) v.getTag();
                final NewsFeedInfo info = adapter.getItem(position);
                NewsStateToogleU u = new NewsStateToogleU(info.getId());
                // Asks for the opposite of the current status: 0 becomes 1, and any other value,
                // such as 1, becomes 0.
                u.setFollow_status(info.getFollow_status() == 0 ? 1 : 0);
                u.execute(new BaseSubscriber<NewsStateToogleU.Response>(mContext) {
                    @Override
                    public void onResponseSuccess(NewsStateToogleU.Response data) {
                        // The item flips the same way only after the server reports success, so a
                        // failed call leaves the switch unchanged. The toast reads the flipped
                        // value, so 0 here means the unsubscribe just succeeded.
                        info.setFollow_status(info.getFollow_status() == 0 ? 1 : 0);
                        adapter.notifyDataSetChanged();
                        ToastUtil.t(mContext, info.getFollow_status() == 0 ? "取消订阅成功" : "订阅成功");
                        // Marks a change for the caller even if the user later leaves without
                        // opening another screen.
                        setResult(RESULT_OK);
                    }
                });
            }
        });
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row position that the adapter stores on the row's root view at
                // each bind.
                int position = (Integer) v.getTag();
                final NewsFeedInfo info = adapter.getItem(position);
                startActivityForResult(new Intent(mContext, NewsFeedDetail.class).putExtra("id", info.getId()), 202);
            }
        });
        setAdapterAnim(contentListView, adapter);
        getFeedListInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change on the detail or my-feeds screen may alter follow states, so the list reloads.
        // RESULT_OK is also forwarded so this screen's caller learns of the change.
        if (requestCode == 202 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            getFeedListInfo();
        }
    }

    private void getFeedListInfo() {
        showProgressDialog();
        new NewsFeedListU().execute(new BaseSubscriber<NewsFeedListWrapper>(mContext) {
            @Override
            public void onResponseSuccess(NewsFeedListWrapper data) {
                // A null response, a null list or an empty list all show the empty view; the
                // adapter is given an empty list, so no previous rows remain.
                if (data != null && data.getResult() != null && data.getResult().size() > 0) {
                    adapter.setList(data.getResult());
                    noneResultView.setVisibility(View.GONE);
                } else {
                    adapter.setList(new ArrayList<NewsFeedInfo>());
                    noneResultView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the empty view is shown here; the adapter keeps whatever rows it already
                // had.
                noneResultView.setVisibility(View.VISIBLE);
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                // The progress dialog opened at the start of getFeedListInfo is closed here when
                // the request completes.
                super.onCompleted();
                hideProgressDialog();
            }
        });
    }

    @Override
    protected int getBackImage() {
        // Supplies this screen's own back icon to the base action bar.
        return R.drawable.news_back;
    }
}
