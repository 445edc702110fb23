/*
 * Shows a voice report on top of ReportDetailBase. onCreate inflates the voice layout, binds the
 * views, then runs init and refresh. The getter overrides supply the shared member, comment, input
 * and empty-result views. setData hands the recording's download URL and a duration read from its
 * name to VoiceImageView, then shows the location.
 */
package com.lorsano.mworking.model.task;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.VoiceImageView;

import library.widget.BottomSendMessage;
import library.widget.NoneResultView;

import mvp.model.bean.task.ReportAppend;
import mvp.model.bean.task.ReportDetail;

/**
 * description: 汇报任务 - 语音汇报
 */
public class ReportDetailVoice extends ReportDetailBase {

    /**
     * Filled by ReportDetailVoice$$ViewBinder during ButterKnife.bind, and null after unbind.
     */
    @Bind(R.id.locationTextView)
    TextView mLocationTextView;
    @Bind(R.id.commentCountTextView)
    TextView mCommentCountTextView;
    @Bind(R.id.commentRecyclerView)
    RecyclerView mCommentRecyclerView;
    @Bind(R.id.bottomMessageView)
    BottomSendMessage mBottomMessageView;
    @Bind(R.id.voiceImageView)
    VoiceImageView mVoiceImageView;
    @Bind(R.id.noneResultView)
    NoneResultView mNoneResultView;
    @Bind(R.id.memberTextView)
    TextView mMemberTextView;
    @Bind(R.id.memberList)
    RecyclerView mMemberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_detail_voice);
        // Binding follows setContentView and precedes init and refresh, which work with the bound
        // views.
        ButterKnife.bind(this);
        init();
        refresh();
    }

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
        // The base class handles its share of the data before the voice view is set.
        super.setData(d);
        // setData reads only element 0, without a size check, so it expects the first append to be
        // the recording. Its name must be a decimal integer, for example "15" parses to 15. Any
        // other name makes Integer.parseInt throw NumberFormatException, which this method does
        // not catch.
        ReportAppend v = d.getAppendList().get(0);
        // the append's name carries the voice duration
        mVoiceImageView.setData(v.getDownUrl(), Integer.parseInt(v.getName()));
        // A null or empty location shows the no_address2 string instead.
        if (TextUtils.isEmpty(d.getLocation())) {
            mLocationTextView.setText(R.string.no_address2);
        } else {
            mLocationTextView.setText(d.getLocation());
        }
    }
}
