/*
 * Activity for exchanging pieces, with a goods list and a paged history list that are both filled
 * from one ChestRecordU request returning an ExWrapper. onCreate binds the views, wires up the
 * adapters and the pull handler, then calls refresh to load page 1. Pulling down calls refresh
 * again, and pulling up loads the next page. Tapping a good opens GoodsDetails for a result with
 * request code 5, and an OK result reloads from page 1. The page field holds the next page to
 * request and is shared by both load paths.
 */
package com.lorsano.mworking.model.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import library.widget.DividerItemDecoration;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.home.ExWrapper;
import mvp.model.bean.home.Goods;
import mvp.usecase.domain.game.ChestRecordU;
import mvp.usecase.net.BSubscriber;

public class Exchange extends BaseBackActionBar {

    @Bind(R.id.goods)
    RecyclerView goods;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @Bind(R.id.history)
    RecyclerView history;
    /**
     * Next page to request: refresh resets it to 1 and sets it to 2 on success, and each
     * successful load-more adds one.
     */
    int page = 1;

    GoodAdapter goodAdapter;
    ExHistoryAdapter exHistoryAdapter;
    ChestRecordU chestRecordU;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_exchange);
        ButterKnife.bind(this);

        setActionbarTitle( getString(R.string.title_duihuan));

        chestRecordU = new ChestRecordU();
        goods.setLayoutManager(new LinearLayoutManager(mContext));
        history.setLayoutManager(new LinearLayoutManager(mContext));
        history.addItemDecoration(new DividerItemDecoration(mContext));

        goodAdapter = new GoodAdapter(mContext);
        exHistoryAdapter = new ExHistoryAdapter(mContext);

        // The row tag holds the tapped item's position; the item's key, chip_num and num are
        // passed to GoodsDetails as gid, count and mycount.
        goodAdapter.setClickListener(v -> {
            int pos = (Integer) v.getTag();
            Goods item = goodAdapter.getItem(pos);
            String gid = item.getKey();
            startActivityForResult(new Intent(mContext, GoodsDetails.class).putExtra("gid", gid).putExtra("count",item.getChip_num()).putExtra("mycount",item.getNum()), 5);

        });

        goods.setAdapter(goodAdapter);

        history.setAdapter(exHistoryAdapter);

        // The handler sends pull-down to refresh and pull-up to onLoadMoreBegin, which shares the
        // single chestRecordU with refresh.
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                // The current page is used as it stands, so after the first successful refresh set
                // it to 2, the first pull-up asks for page 2.
                Exchange.this.chestRecordU.setPage(Exchange.this.page);

                Exchange.this.chestRecordU.execute(new BSubscriber<ExWrapper>(Exchange.this.mContext) {
                    @Override
                    protected void forceQuit() {

                    }

                    @Override
                    public void onResponseSuccess(ExWrapper data) {
                        // Each page replaces the goods list but appends its history rows, so the
                        // history grows page by page while the goods show only the latest
                        // response.
                        Exchange.this.goodAdapter.setList(data.getGoods());
                        Exchange.this.exHistoryAdapter.addList(data.getList());
                        // Advances paging only on success, for example from 2 to 3, so a failed
                        // page is asked for again on the next pull-up.
                        Exchange.this.page++;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops the pull-up indicator once the request completes.
                        Exchange.this.ptrFrameLayout.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });


            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                Exchange.this.refresh();
            }
        });

        refresh();
    }

    /**
     * Resets paging and reloads page 1, replacing both lists; it is called at startup, on
     * pull-down and after an OK result from GoodsDetails.
     */
    private void refresh() {
        page = 1;

        chestRecordU.setPage(page);


        chestRecordU.execute(new BSubscriber<ExWrapper>(mContext) {
            @Override
            protected void forceQuit() {

            }

            @Override
            public void onResponseSuccess(ExWrapper data) {
                Exchange.this.goodAdapter.setList(data.getGoods());
                Exchange.this.exHistoryAdapter.setList(data.getList());
                // Page 1 is now shown, so the next pull-up asks for page 2.
                Exchange.this.page = 2;

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-down indicator, which the initial call from onCreate also reaches.
                Exchange.this.ptrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 matches the startActivityForResult call in the goods click listener, and
        // only an OK result triggers a reload.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            refresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
