/*
 * Shows stored work messages in a list and lets the user open, delete or clear them. onCreate
 * loads the messages from ResourseMangerMC into a ChatterMessageAdapter and toggles an
 * empty-result view. A tap opens a detail screen chosen by the item's type. A long press or the
 * title-bar delete button asks for confirmation, then removes the data from the store and the
 * adapter.
 */
package com.lorsano.mworking.model.task;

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
import com.lorsano.mworking.model.chatter.ChatterMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import library.util.DialogUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.home.MessageCenter;
import mvp.model.bean.task.ReportDetail;
import mvp.model.database.ResourseMangerMC;
import mvp.usecase.domain.task.ReportDetailU;

public class TaskMessage extends BaseBackActionBar {

    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;

    ChatterMessageAdapter mContentAdapter;

    List<MessageCenter> list = new ArrayList<MessageCenter>();

    /**
     * Stays -1 until a tap stores the tapped item's adapter position here.
     */
    int mClickedItemPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);
        setActionbarTitle(getString(R.string.homelist_work));
        // Must follow setContentView so the bound ids exist in the layout, and must precede any
        // use of the three view fields, which stay null until then.
        ButterKnife.bind(this);
        mPtrClassicFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        list = ResourseMangerMC.getAllWork2(mContext);
        // The listener fields are set by their initializers before onCreate runs, so the adapter
        // receives non-null listeners.
        mContentAdapter = new ChatterMessageAdapter(mContext, onClickListener);
        mContentAdapter.setOnLongClickListener(onLongClickListener);

        noneResultView.setContent(-1, getString(R.string.no_message));
        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        contentListView.setAdapter(mContentAdapter);
        mContentAdapter.setList(list);
        // With no messages the empty view is shown, and the refresh layout keeps the visibility it
        // has in the layout.
        if (list.size() > 0) {
            noneResultView.setVisibility(View.GONE);
            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        } else {
            noneResultView.setContent(-1, getString(R.string.no_message));
            noneResultView.setVisibility(View.VISIBLE);
        }
        setRightImage(R.drawable.button_title_bar_delete, v -> clear());
    }

    public void clear() {
        // Prompts only when the adapter holds items; with zero items the button does nothing.
        if (mContentAdapter.getItemCount() > 0) {
            try {
                DialogUtil.d(mContext, mContext.getResources().getString(R.string.notice_delete_tip), false
                        , 0, 0,  () -> {
                            // On confirmation the store is emptied first, then the adapter, so the
                            // screen matches the stored data.
                            ResourseMangerMC.deleteAllWork();
                            mContentAdapter.clear();
                            noneResultView.setContent(-1, getString(R.string.no_message));
                            noneResultView.setVisibility(View.VISIBLE);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private View.OnClickListener onClickListener = view -> {
        // Each item view carries its message id as its tag, and that id is mapped back to the
        // item's adapter position.
        String id = (String) view.getTag();
        int pos = mContentAdapter.getItemPosById(id);
        mClickedItemPosition = pos;
        MessageCenter c = mContentAdapter.getItem(pos);
        // Types other than "note" and "report" do nothing. A report first fetches ReportDetail by
        // the item's getAdd value, and the progress bar is hidden again in onCompleted.
        if (c.getType().equals("note")) {
            Intent intent = TaskDetail.getIntent(mContext, mContentAdapter.getItem(pos).getAdd());
            startActivityForResult(intent, 5);
        } else if (c.getType().equals("report")) {
            showProgressBar();
            new ReportDetailU(mContentAdapter.getItem(pos).getAdd())
                    .execute(new BaseSubscriber<ReportDetail>(mContext) {
                        @Override
                        public void onResponseSuccess(ReportDetail data) {
                            Intent intent = ReportDetailBase.getIntent(mContext, data.getId(), data.getFormat(),
                                    data.getPeriod(), data.getTs(), data.getCaller());
                            TaskMessage.this.startActivityForResult(intent, 5);
                        }

                        @Override
                        public void onCompleted() {
                            TaskMessage.this.hideProgressBar();
                        }
                    });
        }
    };

    private View.OnLongClickListener onLongClickListener = view -> {
        String id = (String) view.getTag();
        int pos = mContentAdapter.getItemPosById(id);
        // The item and its position are captured now, so the confirmation callback deletes exactly
        // this entry.
        MessageCenter x = mContentAdapter.getItem(pos);
        DialogUtil.d(mContext, mContext.getResources().getString(R.string.tip_delete_confirmation), false
                , 0, 0,  () -> {
            ResourseMangerMC.deleteItem(x);
            mContentAdapter.remove(pos);
            // For example, deleting the only remaining item leaves a count of 0, so the empty view
            // is shown.
            if (mContentAdapter.getItemCount() <= 0) {
                noneResultView.setVisibility(View.VISIBLE);
            } else {
                noneResultView.setVisibility(View.GONE);
            }
        }
         ,null ,false,true
                ,mContext.getResources().getColor(R.color.glb_blue),mContext.getResources().getColor(R.color.glb_red));
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    };
}
