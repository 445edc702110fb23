/*
 * Shows a video report on top of ReportDetailBase. onCreate inflates the video layout, binds the
 * views, then runs init and refresh. The getters give the base class the member, comment, input
 * and empty-result views. setData passes the video's URLs and the report id to VideoImageView and
 * shows the location or a placeholder.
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
import com.lorsano.mworking.widget.VideoImageView;

import library.widget.BottomSendMessage;
import library.widget.NoneResultView;

import mvp.model.bean.task.ReportAppend;
import mvp.model.bean.task.ReportDetail;

/**
 * description: 汇报任务 - 视频汇报
 */
public class ReportDetailVideo extends ReportDetailBase {

    /**
     * Assigned by ReportDetailVideo$$ViewBinder during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.locationTextView)
    TextView mLocationTextView;
    @Bind(R.id.commentCountTextView)
    TextView mCommentCountTextView;
    @Bind(R.id.commentRecyclerView)
    RecyclerView mCommentRecyclerView;
    @Bind(R.id.bottomMessageView)
    BottomSendMessage mBottomMessageView;
    @Bind(R.id.videoImageView)
    VideoImageView mVideoImageView;
    @Bind(R.id.noneResultView)
    NoneResultView mNoneResultView;
    @Bind(R.id.memberTextView)
    TextView mMemberTextView;
    @Bind(R.id.memberList)
    RecyclerView mMemberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_detail_video);
        // Must come after setContentView, since binding searches the inflated layout, and before
        // init and refresh, which run against the bound views.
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
        // The base class handles its part of the report before the video-specific views are
        // filled.
        super.setData(d);
        // setData reads element 0 without checking the size, so it expects the first append to
        // exist and to be the video.
        ReportAppend video = d.getAppendList().get(0);
        // With a second append, that append's download URL becomes the preview image. For example,
        // with appends [video, image], the preview is image.getDownUrl() and the playback URL is
        // video.getDownUrl().
        if (d.getAppendList().size() > 1) {
            ReportAppend img = d.getAppendList().get(1);
            mVideoImageView.setData(img.getDownUrl(), video.getDownUrl(), d.getId());
        } else {
            // With only the video append, its view URL is used as the preview instead.
            mVideoImageView.setData(video.getViewUrl(), video.getDownUrl(), d.getId());
        }
        // A null or empty location falls back to the no_address2 string.
        if (TextUtils.isEmpty(d.getLocation())) {
            mLocationTextView.setText(R.string.no_address2);
        } else {
            mLocationTextView.setText(d.getLocation());
        }
    }
}
