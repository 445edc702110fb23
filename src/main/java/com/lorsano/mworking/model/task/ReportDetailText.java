/*
 * Shows a plain text report: the work finished, the work planned, its attachments, its location,
 * members and comments, on top of ReportDetailBase. onCreate inflates the layout, binds the views,
 * then calls init and refresh in that order. init sets up the attachment list and picks the
 * period-specific labels. setData fills the two text fields, the attachment count and list, and
 * the location once a ReportDetail is supplied. The getter overrides hand the base class the
 * member, comment, input and empty-result views from this layout.
 */
package com.lorsano.mworking.model.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.pan.Show;

import library.widget.BottomSendMessage;
import library.widget.DividerItemDecoration;
import library.widget.NoneResultView;

import mvp.model.bean.task.ReportAppend;
import mvp.model.bean.task.ReportDetail;

import org.json.JSONException;

/**
 * description: 汇报任务 - 普通汇报
 */
public class ReportDetailText extends ReportDetailBase {

    @Bind(R.id.finishedTextView)
    TextView mFinishedTextView;
    @Bind(R.id.finishedEditText)
    TextView mFinishedEditText;
    @Bind(R.id.planTextView)
    TextView mPlanTextView;
    @Bind(R.id.planEditText)
    TextView mPlanEditText;
    @Bind(R.id.appendTextView)
    TextView mAppendTextView;
    @Bind(R.id.appendList)
    RecyclerView mAppendList;
    @Bind(R.id.locationTextView)
    TextView mLocationTextView;
    @Bind(R.id.commentCountTextView)
    TextView mCommentCountTextView;
    @Bind(R.id.commentRecyclerView)
    RecyclerView mCommentRecyclerView;
    @Bind(R.id.bottomMessageView)
    BottomSendMessage mBottomMessageView;
    @Bind(R.id.appendNontTextView)
    TextView mAppendNontTextView;
    @Bind(R.id.noneResultView)
    NoneResultView mNoneResultView;
    @Bind(R.id.memberTextView)
    TextView mMemberTextView;
    @Bind(R.id.memberList)
    RecyclerView mMemberList;
    /**
     * Created in init and refilled by setData. Its click listener resolves the tapped view's tag
     * back to an item of this adapter.
     */
    private ReportAppendRemoteAdapter mAppendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_detail_text);
        // Binding must follow setContentView and come before init, because init uses mAppendList
        // and the label TextViews.
        ButterKnife.bind(this);
        init();
        // init runs first, so mAppendAdapter exists before any later call to setData, which hands
        // it the attachment list.
        refresh();
    }

    @Override
    protected void init() {
        super.init();
        // The listener casts v.getTag() to int and uses it as the position in mAppendAdapter, so
        // each clickable item view must carry its position as an Integer tag.
        mAppendAdapter = new ReportAppendRemoteAdapter(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAppend(mAppendAdapter.getItem((int) v.getTag()));
            }
        }, null);
        // Vertical and not reversed: attachments are listed top to bottom in list order.
        mAppendList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAppendList.addItemDecoration(new DividerItemDecoration(mContext, false));
        mAppendList.setAdapter(mAppendAdapter);

        // period: 1 = day, 2 = week, 3 = month
        switch (period) {
            // Only periods 1, 2 and 3 change the labels. Any other value leaves both labels as
            // defined in the layout.
            case 1:
                mFinishedTextView.setText(R.string.report_create_finish_day);
                mPlanTextView.setText(R.string.report_create_plan_day);
                break;
            case 2:
                mFinishedTextView.setText(R.string.report_create_finish_week);
                mPlanTextView.setText(R.string.report_create_plan_week);
                break;
            case 3:
                mFinishedTextView.setText(R.string.report_create_finish_month);
                mPlanTextView.setText(R.string.report_create_plan_month);
                break;
        }
    }

    /**
     * These getters let the base class reach views that only exist in this layout. Each returns
     * the field bound in onCreate.
     */
    @Override
    protected TextView getMemberTextView() {
        return mMemberTextView;
    }

    @Override
    protected RecyclerView getMemberList() {
        return mMemberList;
    }

    @Override
    protected BottomSendMessage getBottomSendMessage() {
        return mBottomMessageView;
    }

    @Override
    protected RecyclerView getCommentRecyclerView() {
        return mCommentRecyclerView;
    }

    @Override
    protected TextView getCommentTextView() {
        return mCommentCountTextView;
    }

    @Override
    protected View getNoneResultView() {
        return mNoneResultView;
    }

    @Override
    protected void setData(ReportDetail d) {
        // The base class runs first, then the text-specific fields are filled.
        super.setData(d);
        try {
            // The content holds two entries: index 0 is the finished text and index 1 is the plan
            // text, each cast to String. If reading either entry throws JSONException, the trace
            // is printed and the rest of the method still runs. When the exception comes from
            // index 1, the finished text has already been set.
            mFinishedEditText.setText((String) d.getContent().get(0));
            mPlanEditText.setText((String) d.getContent().get(1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The count is appended to the localized label. For example, three attachments show the
        // file_count text followed by "3".
        mAppendTextView.setText(getString(R.string.file_count) + d.getAppendList().size());
        // With no attachments, the placeholder text is shown and the list is hidden. Otherwise the
        // reverse.
        if (d.getAppendList().size() <= 0) {
            mAppendNontTextView.setVisibility(View.VISIBLE);
            mAppendList.setVisibility(View.GONE);
        } else {
            mAppendNontTextView.setVisibility(View.GONE);
            mAppendList.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list even when it is empty, so items from an earlier report do not
        // remain.
        mAppendAdapter.setList(d.getAppendList());
        // A null or empty location shows the no_address2 string instead of a blank line.
        if (TextUtils.isEmpty(d.getLocation())) {
            mLocationTextView.setText(R.string.no_address2);
        } else {
            mLocationTextView.setText(d.getLocation());
        }
    }

    /**
     * Opens the attachment using the Intent built by Show.getTypeIntent from its format, download
     * URL and name. The empty string and false are passed as they stand.
     */
    private void showAppend(ReportAppend append) {
        startActivity(Show.getTypeIntent(mContext, append.getFormat(), "", append.getDownUrl(), append.getName(), false));
    }
}
