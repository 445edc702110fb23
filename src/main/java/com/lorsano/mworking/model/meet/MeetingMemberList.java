/*
 * Shows the members of one meeting under a count line. The members come in the starting intent as
 * a serializable list under "member". Tapping a row opens that member's profile through
 * ChatterUserInfo. The VBaseList methods forward to the adapter and the refresh frame, but nothing
 * in this activity fetches data, so the rows shown are the list from the intent.
 */
package com.lorsano.mworking.model.meet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.model.chatter.ChatterUserInfo;
import com.lorsano.mworking.view.VBaseList;

import java.util.ArrayList;
import java.util.List;

import library.widget.refreshview.core.PtrClassicFrameLayout;
import library.widget.refreshview.core.PtrFrameLayout;

import mvp.model.bean.category.MMember;
import mvp.model.bean.user.UserInfo;

public class MeetingMemberList extends BaseBackActionBar implements VBaseList<MMember> {

    @Bind(R.id.content_list_view)
    RecyclerView mContentListView;
    @Bind(R.id.ptr_classic_frame_layout)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @Bind(R.id.memb_count)
    TextView memb_count;

    MeetingMemberAdapter memberAdapter;

    /**
     * Replaced in onCreate by the list from the intent.
     */
    List<MMember> list = new ArrayList<>();


    String creator;
    String imgurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_meeting_m);
        ButterKnife.bind(this);
        setActionbarTitle(getString(R.string.meet_title_members));


        // The cast expects the caller to have put an ArrayList of MMember under "member". Its size
        // feeds the count line below.
        list = (ArrayList<MMember>) getIntent().getSerializableExtra("member");

        creator = getIntent().getStringExtra("creator");

        imgurl = getIntent().getStringExtra("imgurl");

        // The member count is appended to the localized label. The first six characters are
        // colored as secondary text, and the rest, including the count, in blue. Example: a
        // six-character label with 12 members gives eight characters, with spans 0 to 6 and 6 to
        // 8; the label must be at least six characters long for the first span to fit.
        String s = getString(R.string.meet_member_count) + list.size();

        SpannableString ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_second)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.glb_blue)), 6, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        memb_count.setText(ss);

        // Each row's tag holds the member's eid, which is mapped back to a position to fetch the
        // member. ChatterUserInfo then gets the current user's uid and that member's eid.
        memberAdapter = new MeetingMemberAdapter(mContext, v -> {
            if (v.getTag() != null) {
                String id = (String) v.getTag();
                int position = memberAdapter.getItemPosByAid(id);
                startActivity(ChatterUserInfo.getIntent(mContext, UserInfo.getUserInfo().getUid(), memberAdapter.getItem(position).getEid()));
            }
        });

        mContentListView.setLayoutManager(new LinearLayoutManager(mContext));
        mContentListView.setAdapter(memberAdapter);
        memberAdapter.setList(list);
    }


    @Override
    public void showNoneResult() {

    }

    @Override
    public void hideNoneResult() {

    }

    @Override
    public void disablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    @Override
    public void enablePullUp() {
        mPtrClassicFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
    }

    @Override
    public void startRefreshing() {
        showProgressBar();
        mPtrClassicFrameLayout.autoRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return mPtrClassicFrameLayout.isRefreshing();
    }

    @Override
    public void refreshComplete() {
        mPtrClassicFrameLayout.refreshComplete();
        hideProgressBar();
    }

    @Override
    public void setData(List<MMember> data) {
        memberAdapter.setList(data);
    }

    @Override
    public void addData(List<MMember> data) {
        memberAdapter.addList(data);
    }

    @Override
    public int getDataCount() {
        return memberAdapter.getItemCount();
    }

    @Override
    public void setItem(int index, MMember mMember) {
        memberAdapter.setItem(index, mMember);
    }

    @Override
    public MMember getItem(int position) {
        return memberAdapter.getItem(position);
    }

    @Override
    public void removeItem(int position) {
        memberAdapter.remove(position);
    }
}
