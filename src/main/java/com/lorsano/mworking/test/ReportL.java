/*
 * Shows a list of Report entries with sticky section headers inside a pull-to-refresh frame.
 * onCreate binds the views, installs the refresh handler and adapter, then schedules an automatic
 * refresh that ends in refresh1, which runs the DspReportU use case and pushes its result into the
 * shared adapter mAskA. onActivityResult reloads, replaces or removes entries in that same adapter
 * by request and result code, keeping the empty-state view in step with the item count.
 */
package com.lorsano.mworking.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrDefaultHandler2;
import library.widget.refreshview.core.PtrFrameLayout;
import library.widget.stickyheader.ui.StickyRecyclerHeadersDecoration;

import mvp.model.bean.category.Report;
import mvp.usecase.domain.time.DspReportU;

public class ReportL extends BaseBackActionBar {
    @Bind(R.id.none_result_view)
    NoneResultView mNoneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * One adapter instance is shared by the RecyclerView, the sticky header decoration and the
     * result handling below.
     */
    private ReportA mAskA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report);
        // Binding must follow setContentView because the bound views come from the inflated
        // layout; before it the fields are still null.
        ButterKnife.bind(this);
        setActionbarTitleColor("报表", R.color.color_text_black);
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Pull-up loading has no paging here, so it is ended at once.
                mPtrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh1();
            }
        });
        mAskA = new ReportA(mContext);
        mAskA.setClickListener(v -> {
            if (v.getTag() != null) {
                long id = (long) v.getTag();
            }
        });
        // The decoration reads its header data from the same adapter that is set on the list
        // below.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAskA);
        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.addItemDecoration(headersDecor);
        mContentListView.setAdapter(mAskA);

        // The Handler posts to the current thread's looper, deferring the refresh by 200 ms until
        // after onCreate returns; autoRefresh then reaches onRefreshBegin and so refresh1.
        new Handler().postDelayed(() -> mPtrClassicFrameLayout.autoRefresh(), 200);
    }

    /**
     * Each call builds a new use case and subscribes; results land in onResponseSuccess, and
     * onCompleted ends the refresh indicator.
     */
    public void refresh1() {
        DspReportU dspReportU = new DspReportU();
        dspReportU.execute(new BaseSubscriber<List<Report>>(mContext) {
            @Override
            public void onResponseSuccess(List<Report> data) {
                mAskA.setList(data);
                // An empty result shows the empty-state view and keeps the refresh frame for reloads.
                if (data.size() <= 0) {
                    mNoneResultView.setVisibility(View.VISIBLE);
                    mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                } else {
                    mNoneResultView.setVisibility(View.GONE);
                    mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mPtrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 finishing with RESULT_OK reloads the whole list through the refresh
        // frame.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            mPtrClassicFrameLayout.autoRefresh();
        } else if (requestCode == 3 && data != null) {
            // A missing pos extra yields -1, which skips the update.
            int pos = data.getIntExtra("pos", -1);
            if (pos != -1) {
                Report x = data.getParcelableExtra("report");
                // Result code 7 replaces the entry at pos with the returned report; 8 removes it,
                // so removing the only item leaves a count of 0 and shows the empty view; other
                // codes change nothing.
                switch (resultCode) {
                    case 7:
                        mAskA.setItem(pos, x);
                        break;
                    case 8:
                        mAskA.remove(pos);
                        if (mAskA.getItemCount() > 0) {
                            mNoneResultView.setVisibility(View.GONE);
                        } else {
                            mNoneResultView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
