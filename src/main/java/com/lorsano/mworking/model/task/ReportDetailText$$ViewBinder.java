/*
 * Binds ReportDetailText's view fields to the views in its inflated layout, and later clears them.
 * bind looks up each view by resource id, casts it to the field's declared type and stores it on
 * the target; unbind sets the same fourteen fields back to null. bind must run after the layout
 * has been set on the target, because the lookups search that layout. Each id must match the
 * field's @Bind annotation in ReportDetailText, or the wrong view gets assigned.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import com.lorsano.mworking.R;

public class ReportDetailText$$ViewBinder<T extends com.lorsano.mworking.model.task.ReportDetailText> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree the finder searches. For an activity that is the activity
   * itself, after setContentView. The assignments run in the same order as the fields are
   * declared.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so a layout missing
    // any of these views stops binding here. The quoted field description is only used in that
    // failure message.
    view = finder.findRequiredView(source, R.id.finishedTextView, "field 'mFinishedTextView'");
    target.mFinishedTextView = finder.castView(view, R.id.finishedTextView, "field 'mFinishedTextView'");
    view = finder.findRequiredView(source, R.id.finishedEditText, "field 'mFinishedEditText'");
    target.mFinishedEditText = finder.castView(view, R.id.finishedEditText, "field 'mFinishedEditText'");
    view = finder.findRequiredView(source, R.id.planTextView, "field 'mPlanTextView'");
    target.mPlanTextView = finder.castView(view, R.id.planTextView, "field 'mPlanTextView'");
    view = finder.findRequiredView(source, R.id.planEditText, "field 'mPlanEditText'");
    target.mPlanEditText = finder.castView(view, R.id.planEditText, "field 'mPlanEditText'");
    view = finder.findRequiredView(source, R.id.appendTextView, "field 'mAppendTextView'");
    target.mAppendTextView = finder.castView(view,
        R.id.appendTextView, "field 'mAppendTextView'");
    // RecyclerView fields go through the same castView call, which converts the found View to the
    // field's declared type, here RecyclerView instead of TextView.
    view = finder.findRequiredView(source, R.id.appendList, "field 'mAppendList'");
    target.mAppendList = finder.castView(view, R.id.appendList, "field 'mAppendList'");
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'mLocationTextView'");
    target.mLocationTextView = finder.castView(view, R.id.locationTextView, "field 'mLocationTextView'");
    view = finder.findRequiredView(source, R.id.commentCountTextView, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.commentCountTextView, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.commentRecyclerView, "field 'mCommentRecyclerView'");
    target.mCommentRecyclerView = finder.castView(view, R.id.commentRecyclerView, "field 'mCommentRecyclerView'");
    view = finder.findRequiredView(source, R.id.bottomMessageView, "field 'mBottomMessageView'");
    target.mBottomMessageView = finder.castView(view, R.id.bottomMessageView, "field 'mBottomMessageView'");
    view = finder.findRequiredView(source, R.id.appendNontTextView, "field 'mAppendNontTextView'");
    target.mAppendNontTextView = finder.castView(view, R.id.appendNontTextView, "field 'mAppendNontTextView'");
    view = finder.findRequiredView(source, R.id.noneResultView, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.noneResultView, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.memberTextView, "field 'mMemberTextView'");
    target.mMemberTextView = finder.castView(view, R.id.memberTextView, "field 'mMemberTextView'");
    view = finder.findRequiredView(source, R.id.memberList, "field 'mMemberList'");
    target.mMemberList = finder.castView(view, R.id.memberList, "field 'mMemberList'");
  }

  /**
   * Releases every view reference bound above, so the target no longer holds its old view tree.
   * Any field read after this is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mFinishedTextView = null;
    target.mFinishedEditText = null;
    target.mPlanTextView = null;
    target.mPlanEditText = null;
    target.mAppendTextView = null;
    target.mAppendList = null;
    target.mLocationTextView = null;
    target.mCommentCountTextView = null;
    target.mCommentRecyclerView = null;
    target.mBottomMessageView = null;
    target.mAppendNontTextView = null;
    target.mNoneResultView = null;
    target.mMemberTextView = null;
    target.mMemberList = null;
  }
}
