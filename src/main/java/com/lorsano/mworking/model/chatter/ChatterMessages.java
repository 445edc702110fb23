/*
 * Shows the locally stored chatter messages in a list, with an empty-state view when there are
 * none. onCreate loads the rows from ResourseMangerMC, wires click, long-click and title-bar
 * delete actions into the adapter, and then fills it. A click opens ChatterDetail for that row, a
 * long click deletes one row after confirmation, and the title-bar button deletes all rows after
 * confirmation. Each delete path changes the database and the adapter together and then updates
 * the empty view.
 */
package com.lorsano.mworking.model.chatter;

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

public class ChatterMessages extends BaseBackActionBar {
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    /**
     * Holds the rows shown; a row is found by the String tag on its view, which getItemPosById
     * resolves to a position.
     */
    ChatterMessageAdapter mContentAdapter;
    List<MessageCenter> list = new ArrayList<MessageCenter>();
    /**
     * Position of the last clicked row, -1 until a row is clicked.
     */
    int mClickedItemPosition = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);

        setActionbarTitle(getString(R.string.homelist_chatter));
        // Must follow setContentView, because the bound views are looked up in the layout set just
        // above.
        ButterKnife.bind(this);
        mPtrClassicFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        list = ResourseMangerMC.getAllChatter2(mContext);
        // Row views carry their id as a String tag, which is mapped back to an adapter position
        // before the item is read.
        mContentAdapter = new ChatterMessageAdapter(mContext, (View view) -> {
                String HeaderUrl = (String)view.getTag();
                int pos = mContentAdapter.getItemPosById(HeaderUrl);

                mClickedItemPosition = pos;

                Intent intent = ChatterDetail.getIntent(mContext, mContentAdapter.getItem(pos).getAdd(), -2);
                // Request code 5 marks the result as coming from this detail screen.
                startActivityForResult(intent, 5);
        });
        mContentAdapter.setOnLongClickListener((View view) ->{
            String HeaderUrl = (String)view.getTag();
            int pos = mContentAdapter.getItemPosById(HeaderUrl);
            // pos and bean are captured when the dialog opens, so the confirm action removes that
            // same row even though it runs later.
            final MessageCenter bean = mContentAdapter.getItem(pos);
            DialogUtil.d(mContext, mContext.getResources().getString(R.string.tip_delete_confirmation), false, 0, 0, () -> {
                ResourseMangerMC.deleteItem(bean);
                mContentAdapter.remove(pos);
                // After the removal, an empty adapter shows the empty view and a non-empty one
                // hides it.
                if (mContentAdapter.getItemCount() <= 0) {
                    noneResultView.setVisibility(View.VISIBLE);
                } else {
                    noneResultView.setVisibility(View.GONE);
                }
            }, null, false, true, mContext.getResources().getColor(R.color.glb_blue), mContext.getResources().getColor(R.color.glb_red));
            return true;
        });
        noneResultView.setContent(-1, this.getString(R.string.chatter_no_sys));
        contentListView.setLayoutManager(new LinearLayoutManager(mContext));
        contentListView.setAdapter(mContentAdapter);
        mContentAdapter.setList(list);
        // With rows, the empty view is hidden and the refresh layout shown; with none, only the
        // empty view is shown.
        if (list.size() > 0) {
            noneResultView.setVisibility(View.GONE);
            mPtrClassicFrameLayout.setVisibility(View.VISIBLE);
        } else {
            noneResultView.setContent(-1, this.getString(R.string.chatter_no_sys));
            noneResultView.setVisibility(View.VISIBLE);
        }
        setRightImage(R.drawable.button_title_bar_delete, (View v) -> {
           clear();
        });
    }
    /**
     * Asks for confirmation only when the adapter has rows; on confirm it deletes every chatter
     * row in the database, empties the adapter and shows the empty view. Any exception thrown
     * while opening the dialog is printed and otherwise ignored.
     */
    public void clear() {
        if (mContentAdapter.getItemCount() > 0) {
            try {
                DialogUtil.d(mContext, mContext.getResources().getString(R.string.notice_delete_tip), false, 0, 0,
                        () -> {
                            ResourseMangerMC.deleteAllChatter();
                            mContentAdapter.clear();

                            noneResultView.setContent(-1, ChatterMessages.this.getString(R.string.chatter_no_sys));
                            noneResultView.setVisibility(View.VISIBLE);
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
