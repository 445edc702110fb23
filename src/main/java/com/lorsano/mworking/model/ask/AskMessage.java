/*
 * Shows question messages stored in the local database as a list, with an empty-state view when
 * there are none. onCreate loads all entries via ResourseMangerMC.getAllAsk2, hands click and
 * long-click handlers to AskMessageAdapter, then fills the list. A click opens the detail screen,
 * a long click confirms and deletes one entry, and the title-bar button confirms and deletes all.
 * Each deletion updates both storage and adapter so they stay in step.
 */
package com.lorsano.mworking.model.ask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;
import java.util.List;

import library.util.DialogUtil;
import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

import mvp.model.bean.home.MessageCenter;
import mvp.model.database.ResourseMangerMC;

public class AskMessage extends BaseBackActionBar {
    List<MessageCenter> list = new ArrayList<>();
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    AskMessageAdapter mContentAdapter;
    /**
     * Position of the last opened item, recorded before the detail screen starts; -1 until the
     * first click.
     */
    int mClickedItemPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);

        setActionbarTitle(getString(R.string.homelist_ask));

        // Binding must follow setContentView because the ids are looked up in that content view.
        ButterKnife.bind(this);
        mPtrClassicFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        list = ResourseMangerMC.getAllAsk2(mContext);
        mContentAdapter = new AskMessageAdapter(mContext, v -> {
            // Rows carry the message id as their tag, so the id finds the current position even
            // after removals shift rows.
            String id = (String) v.getTag();
            int pos = mContentAdapter.getItemPosById(id);
            mClickedItemPosition = pos;
            Intent intent = AskDetail.getIntent(mContext, mContentAdapter.getItem(pos).getAdd());
            startActivityForResult(intent, 5);
        });

        mContentAdapter.setOnLongClickListener(view -> {
            String id = (String) view.getTag();
            int pos = mContentAdapter.getItemPosById(id);
            MessageCenter  messageCenter = mContentAdapter.getItem(pos);
            DialogUtil.d(mContext, mContext.getResources().getString(R.string.tip_delete_confirmation),false,
                    0, 0, () -> {
                // Deletes from storage first, then from the adapter, and shows the empty view once
                // the last row is gone.
                ResourseMangerMC.deleteItem(messageCenter);
                mContentAdapter.remove(pos);
                if (mContentAdapter.getItemCount() <= 0) {
                    noneResultView.setVisibility(View.VISIBLE);
                } else {
                    noneResultView.setVisibility(View.GONE);
                }
            }, null, false, true
            , mContext.getResources().getColor(R.color.glb_blue), mContext.getResources().getColor(R.color.glb_red));
            // Returning true consumes the long click so it does not also fire the normal click.
            return true;
        });

        noneResultView.setContent(-1, getString(R.string.chatter_no_sys));


        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        contentListView.setAdapter(mContentAdapter);
        mContentAdapter.setList(list);
        if (list.size() > 0) {
            noneResultView.setVisibility(View.GONE);
            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        } else {
            noneResultView.setContent(-1, getString(R.string.chatter_no_sys));
            noneResultView.setVisibility(View.VISIBLE);
        }

        setRightImage(R.drawable.button_title_bar_delete, view -> clear());
    }

    //清空
    public void clear() {
        // No confirmation is shown when the list is already empty.
        if (mContentAdapter.getItemCount() > 0) {
            try {
                DialogUtil.d(mContext, mContext.getResources().getString(R.string.notice_delete_tip),false,
                        0, 0, () -> {
                    ResourseMangerMC.deleteAllAsk();
                    mContentAdapter.clear();
                    noneResultView.setContent(-1, getString(R.string.chatter_no_sys));
                    noneResultView.setVisibility(View.VISIBLE);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
