/*
 * Lists the chat groups returned by the EaseMob group manager in a RecyclerView and opens the
 * group chat screen when a row is tapped. onCreate sets the layout, binds the views, sets the
 * title and then calls init. init reads the group list once, hands it to the adapter, and shows
 * the empty-result view only when that list is empty.
 */
package com.lorsano.mworking.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.List;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

/**
 * mWorking 自定义的群聊类
 */
public class MyGroup extends BaseBackActionBar {
    @Bind(R.id.content_list_view)
    RecyclerView contentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.none_result_view)
    NoneResultView noneResultView;

    ChatGroupListA adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_list_activity);
        // Binding must come before init(), because init dereferences the bound view fields.
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.title_group_chat));
        init();
    }

    private void init() {
        mPtrClassicFrameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Makes the refresh layout fill its FrameLayout parent in both directions.
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPtrClassicFrameLayout.setLayoutParams(lParams);
        List<EMGroup> grouplist = EMGroupManager.getInstance().getAllGroups();

        noneResultView.setContent(-1, getString(R.string.no_group_chat));

        contentListView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new ChatGroupListA(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the adapter setting each row's position as its Integer tag; a null tag
                // would throw when unboxed to int.
                int pos = (Integer) v.getTag();
                startActivity(ChatSubmit.getGroupIntent(mContext, adapter.getItem(pos).getGroupId()));
            }
        });
        setAdapterAnim(contentListView, adapter);
        adapter.setList(grouplist);
        // For example, with zero groups the empty view becomes VISIBLE, and with three groups it
        // becomes GONE.
        if (grouplist.size() > 0) {//判断是否有群组
            noneResultView.setVisibility(View.GONE);
        } else {
            noneResultView.setVisibility(View.VISIBLE);
        }
    }

}
