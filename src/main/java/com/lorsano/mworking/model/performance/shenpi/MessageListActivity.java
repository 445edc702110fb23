/*
 * Shows the cached list of performance messages and opens the matching detail screen when one is
 * tapped. At creation the messages come from SPHelper, and UpdMessU is called only when that cache
 * is empty. Fetched results are appended both to the cache and to the list the adapter holds. The
 * title bar delete button clears the cache and the list after a confirmation. The adapter, the
 * network callback and clear all work on the same list object, each change followed by
 * notifyDataSetChanged.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeDetailEdit;
import com.lorsano.mworking.model.performance.pinggu.PingGuBase;

import java.util.ArrayList;
import java.util.List;

import library.util.DialogUtil;
import library.util.GsonUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.home.UpMess;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.UpdMessU;

public class MessageListActivity extends BaseBackActionBar {
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    MessageListAdapter mContentAdapter;
    /**
     * Replaced in onCreate by the cached list, which from then on is the adapter's backing list.
     */
    List<UpMess> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);
        setActionbarTitle(getString(R.string.title_performance_message));
        ButterKnife.bind(this);
        mPtrClassicFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The adapter shows this activity's list, read from the cache once: a change to the cache
        // reaches the rows through this list.
        list = SPHelper.getJixiaoXiao();
        mContentAdapter = new MessageListAdapter(mContext, list);
        mContentAdapter.setOnItemListener((v, position) -> {
            UpMess mess = mContentAdapter.getItem(position);
            // The message's end field picks the screen: plan opens KaoHeDetailEdit, sum opens
            // ShenPiDetail with category 101 and an empty eid, and act opens PingGuBase, each
            // given the message's add value. Any other value does nothing.
            if (mess.getEnd().equals("plan")){
                startActivity(KaoHeDetailEdit.getIntent(mContext, false, false, mess.getAdd()));
            }else if (mess.getEnd().equals("sum")){
                startActivity(ShenPiDetail.getIntent(mContext, mess.getAdd(), true, 101, ""));
            }else if (mess.getEnd().equals("act")){
                startActivity(PingGuBase.getIntent(mContext,mess.getAdd()));
            }
        });
        noneResultView.setContent(-1, getString(R.string.no_message));
        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        contentListView.setAdapter(mContentAdapter);

        // A non-empty cache skips the network; otherwise UpdMessU fetches perf messages, starting
        // from the stored timestamp.
        if (list != null && list.size() > 0) {
            noneResultView.setVisibility(View.GONE);
            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        } else {
            UpdMessU useCase = new UpdMessU(SPHelper.getJixiaoTs(), "perf");
            useCase.execute(new BaseSubscriber<List<UpMess>>(mContext) {

                @Override
                public void onResponseSuccess(List<UpMess> data) {
                    if (data != null && data.size() > 0) {
                        // The first returned item's ts is saved and becomes the timestamp handed
                        // to the next UpdMessU built here.
                        SPHelper.setJixiaoTs(data.get(0).getTs());
                        // The local list shadows the field: a fresh read of the cache is extended
                        // and written back as JSON, so the new messages persist.
                        List<UpMess> list = SPHelper.getJixiaoXiao();
                        list.addAll(data);
                        SPHelper.setJixiaoXiao(GsonUtil.toJson(list));
                        // the adapter shows this activity's list: the new messages go into it
                        MessageListActivity.this.list.addAll(data);
                        mContentAdapter.notifyDataSetChanged();
                        if (MessageListActivity.this.list.size() > 0) {
                            noneResultView.setVisibility(View.GONE);
                            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
                        } else {
                            noneResultView.setContent(-1, getString(R.string.no_message));
                            noneResultView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        // The delete icon in the title bar calls clear.
        setRightImage(R.drawable.button_title_bar_delete, view -> clear());
    }

    /**
     * 清空消息
     */
    private void clear() {
        // Nothing happens when there are no rows; otherwise a confirmation dialog runs the lambda
        // once the user confirms.
        if (mContentAdapter.getItemCount() > 0) {
            // Any exception thrown while building the dialog is only logged.
            try {
                DialogUtil.d(mContext, mContext.getResources().getString(R.string.notice_delete_tip), false, 0, 0,
                        () -> {
                            // On confirm, the stored messages are removed and the shared list is
                            // emptied so the adapter shows no rows. The empty view then shows the
                            // no-system-message text instead of the usual one.
                            SPHelper.removeJixiaoXiao();
                            list.clear();
                            mContentAdapter.notifyDataSetChanged();
                            noneResultView.setContent(-1, getString(R.string.chatter_no_sys));
                            noneResultView.setVisibility(View.VISIBLE);
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
