/*
 * Lists the deals of one client, named by the "client" intent extra, and hands the tapped deal
 * back to the caller as the "dealEntity" extra with RESULT_OK before closing. One GetDealU is
 * built in onCreate and reused: the first load, refresh and load-more each change its page and
 * execute it again, filling the shared adapter. The page field tracks the last page asked for, so
 * load-more can step forward and step back when a request fails.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.performance.DealEntity;
import mvp.model.bean.performance.DealEntityWrapper;
import mvp.usecase.domain.performance.GetDealU;

public class SelectChengJiao extends BaseBackActionBar {
    @Bind(R.id.kehu_name)
    TextView kehuName;
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    DealSelectAdapter dealSelectAdapter;

    // last page that was requested
    int page = 1;
    GetDealU getDealU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_select_chengjiao);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_select_chengjiao));
        String client = getIntent().getStringExtra("client");
        kehuName.setText(client);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The listener expects each clicked row's tag to hold its adapter position as an Integer
        // and uses it to fetch the matching deal.
        dealSelectAdapter = new DealSelectAdapter(mContext, ((View v) -> {
            int pos = (int) v.getTag();
            DealEntity dealEntity = dealSelectAdapter.getItem(pos);
            Intent intent = new Intent();
            intent.putExtra("dealEntity", dealEntity);
            setResult(RESULT_OK, intent);
            finish();
        }));
        list.setAdapter(dealSelectAdapter);
        // The frame's refresh gesture runs refresh and its load-more gesture runs loadMore.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        // The client is set once here and kept for every later request, since refresh and loadMore
        // only change the page.
        getDealU = new GetDealU();
        getDealU.setPage(1);
        getDealU.setClient(client);
        // Unlike refresh, the first load replaces the list without toggling the frame's visibility
        // or touching page, which already starts at 1.
        getDealU.execute(new BaseSubscriber<DealEntityWrapper>(mContext) {
            @Override
            public void onResponseSuccess(DealEntityWrapper wr) {
                List<DealEntity> data = wr.getResult();
                dealSelectAdapter.setList(data);
            }
        });
    }

    private void refresh() {
        getDealU.setPage(1);
        getDealU.execute(new BaseSubscriber<DealEntityWrapper>(mContext) {
            @Override
            public void onResponseSuccess(DealEntityWrapper data) {
                dealSelectAdapter.setList(data.getResult());
                // An empty first page hides the whole refresh frame; any results show it again.
                if (data.getResult().size() <= 0) {
                    ptrClassicFrameLayout.setVisibility(View.GONE);
                }else {
                    ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                }
                // page is reset only on success, so a failed refresh leaves load-more continuing
                // from the earlier page.
                page = 1;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ptrClassicFrameLayout.refreshComplete();
            }
        });
    }

    private void loadMore() {
        // page is raised before the request; for example from 2 a load-more asks for page 3, and
        // onError sets it back to 2 so the next attempt repeats page 3.
        page++;
        getDealU.setPage(page);
        getDealU.execute(new BaseSubscriber<DealEntityWrapper>(mContext) {
            @Override
            public void onResponseSuccess(DealEntityWrapper data) {
                dealSelectAdapter.addList(data.getResult());
                // Visibility here follows the total item count after appending, so an empty extra
                // page keeps the list shown when earlier items exist.
                if (dealSelectAdapter.getItemCount() <= 0) {
                    ptrClassicFrameLayout.setVisibility(View.GONE);
                }else {
                    ptrClassicFrameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ptrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page--;
            }
        });
    }
}
