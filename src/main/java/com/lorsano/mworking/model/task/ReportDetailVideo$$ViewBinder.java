/*
 * Binds ReportDetailVideo's eight view fields by resource id when bind runs, and nulls them again
 * in unbind. Each lookup finds the view in the source's view tree and casts it to the field's
 * type, including the custom VideoImageView.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import com.lorsano.mworking.R;

public class ReportDetailVideo$$ViewBinder<T extends com.lorsano.mworking.model.task.ReportDetailVideo> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails binding if the layout lacks that id. The description string only
   * labels the failure message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'mLocationTextView'");
    target.mLocationTextView = finder.castView(view,
        R.id.locationTextView, "field 'mLocationTextView'");
    view = finder.findRequiredView(source, R.id.commentCountTextView, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.commentCountTextView, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.commentRecyclerView, "field 'mCommentRecyclerView'");
    target.mCommentRecyclerView = finder.castView(view, R.id.commentRecyclerView, "field 'mCommentRecyclerView'");
    view = finder.findRequiredView(source, R.id.bottomMessageView, "field 'mBottomMessageView'");
    target.mBottomMessageView = finder.castView(view, R.id.bottomMessageView, "field 'mBottomMessageView'");
    view = finder.findRequiredView(source, R.id.videoImageView, "field 'mVideoImageView'");
    target.mVideoImageView = finder.castView(view, R.id.videoImageView, "field 'mVideoImageView'");
    view = finder.findRequiredView(source, R.id.noneResultView, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.noneResultView, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.memberTextView, "field 'mMemberTextView'");
    target.mMemberTextView = finder.castView(view, R.id.memberTextView, "field 'mMemberTextView'");
    view = finder.findRequiredView(source, R.id.memberList, "field 'mMemberList'");
    target.mMemberList = finder.castView(view, R.id.memberList, "field 'mMemberList'");
  }

  /**
   * Clears every bound view so the target drops its references to the old view tree. The fields
   * stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.mLocationTextView = null;
    target.mCommentCountTextView = null;
    target.mCommentRecyclerView = null;
    target.mBottomMessageView = null;
    target.mVideoImageView = null;
    target.mNoneResultView = null;
    target.mMemberTextView = null;
    target.mMemberList = null;
  }
}
