/*
 * Lists, page by page, the coworkers shown for the id passed in the "id" extra, with a header text
 * giving the total count. refresh reloads from page 1 and replaces the list; loadMore requests the
 * next page and appends it. Both work on shared state: pageNum, which tracks the last page asked
 * for, and mDataList, which holds every row loaded so far and is handed to the adapter. Pull-down
 * calls refresh and pull-up calls loadMore through the frame layout's handler. Tapping a row opens
 * that coworker's profile.
 */
package com.lorsano.mworking.model.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.chatter.ChatterUserInfo;

import java.util.ArrayList;
import java.util.List;

import library.util.ToastUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.news.NewsTongshi;
import mvp.model.bean.news.NewsTongshiResult;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.domain.news.NewsTongshiU;

/**
 * 同事关注 页面
 */
public class NewsFeedTongshi extends BaseBackActionBar {

    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.content_list_view)
    RecyclerView mXRecyclerView;
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.text)
    TextView text;

    /**
     * Comes from the "id" intent extra and is 0 if the extra is missing; it is sent with every
     * page request.
     */
    private int id;
    /**
     * Page of the latest request. refresh sets it to 1, loadMore adds one before it asks, and a
     * failed or empty response takes it back.
     */
    int pageNum = 1;
    NewsFeedTongShiA adapter;

    /**
     * Holds all loaded pages in order; refresh clears it and loadMore appends to it.
     */
    List<NewsTongshiResult> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list2);
        ButterKnife.bind(this);
        setActionbarTitleColor(getString(R.string.news_feed_tongshi), R.color.text3);
        // The text view is shown and centred here to hold the "total followers" line set after
        // each load.
        text.setVisibility(View.VISIBLE);
        text.setGravity(Gravity.CENTER);

        id = getIntent().getIntExtra("id", 0);

        noneResultView.setContent(-1, getString(R.string.nodata));

        mXRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NewsFeedTongShiA(mContext);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = (int) v.getTag();
                NewsTongshiResult newsTongshiResult = adapter.getItem(position);
                // Opens the profile screen with the signed-in user's uid and the tapped row's
                // employee id.
                startActivity(ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), newsTongshiResult.getEmployee_id()));
            }
        });
        // Pull-down passes true so the refresh indicator gets closed; pull-up always closes it
        // inside loadMore.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh(true);
            }
        });
        setAdapterAnim(mXRecyclerView, adapter);

        // First load passes false, since no pull gesture started an indicator that would need
        // closing.
        refresh(false);
    }

    private void refresh(final boolean isPullDown) {
        pageNum = 1;
        NewsTongshiU newsTongshiU = new NewsTongshiU();
        newsTongshiU.setId(id);
        newsTongshiU.setP(pageNum);
        newsTongshiU.execute(new BaseSubscriber<NewsTongshi>(mContext) {
            @Override
            public void onResponseSuccess(NewsTongshi data) {
                if (data != null && data.getResult() != null) {

                    // Clearing before adding makes a refresh replace the rows instead of appending
                    // to them.
                    mDataList.clear();
                    mDataList.addAll(data.getResult());
                    adapter.setList(mDataList);
                    text.setText("共" + data.getTtlcnt() + "人关注");

                } else {
                    ToastUtil.s(mContext, "数据获取失败，请稍后重试。");
                    // Starting from pageNum 1, a failed refresh leaves it at 0, so the next
                    // loadMore asks for page 1.
                    pageNum--;
                }
                // Visibility follows mDataList, so a failed refresh keeps any rows already shown.
                if (mDataList.size() > 0) {
                    mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                    noneResultView.setVisibility(View.GONE);
                } else {
                    mPtrClassicFrameLayout.setVisibility(View.GONE);
                    noneResultView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Only a pull-down refresh has an indicator to close.
                if (isPullDown) {
                    mPtrClassicFrameLayout.refreshComplete();
                }
            }
        });
    }


    private void loadMore() {
        // Advanced before the request. For example, after page 1 is loaded this asks for page 2.
        pageNum += 1;
        NewsTongshiU newsTongshiU = new NewsTongshiU();
        newsTongshiU.setId(id);
        newsTongshiU.setP(pageNum);
        newsTongshiU.execute(new BaseSubscriber<NewsTongshi>(mContext) {
            @Override
            public void onResponseSuccess(NewsTongshi data) {
                if (data != null && data.getResult() != null) {

                    // An empty page means there is nothing more. Rolling back, for example from 2
                    // to 1, makes the next pull-up ask for page 2 again.
                    if (data.getResult().size() == 0) {
                        ToastUtil.s(mContext, "暂无更多数据。");
                        pageNum -= 1;
                    } else {
                        // New rows go onto the end of the shared list, and the whole list is
                        // handed to the adapter again.
                        mDataList.addAll(data.getResult());
                        adapter.setList(mDataList);
                        text.setText("共" + data.getTtlcnt() + "人关注");
                    }

                } else {
                    ToastUtil.s(mContext, "数据获取失败，请稍后重试。");
                    pageNum -= 1;
                }
                if (mDataList.size() > 0) {
                    noneResultView.setVisibility(View.GONE);
                } else {
                    noneResultView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Closes the pull-up indicator whatever the response was.
                mPtrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error rolls the page back the same way a failed response does, so the
                // same page is asked for on the next pull-up.
                pageNum -= 1;
            }
        });
    }


    @Override
    protected int getBackImage() {
        return R.drawable.news_back;
    }
}
