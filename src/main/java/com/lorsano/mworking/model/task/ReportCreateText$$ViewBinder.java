/*
 * Binds the ten views of the text report screen to the matching fields of a ReportCreateText,
 * finding each by resource id and casting it to the field's declared type. The button that
 * completes the finished text also gets a click listener that calls completeFinishText on the
 * target. unbind sets the same ten fields back to null. bind must run after the target's layout is
 * in place, because every lookup here is a required one.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportCreateText$$ViewBinder<T extends ReportCreateText> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view and fails with the quoted description if the id is absent,
    // then casts it to the field's type using the same description.
    view = finder.findRequiredView(source, R.id.memberList, "field 'mMemberList'");
    target.mMemberList = finder.castView(view, R.id.memberList, "field 'mMemberList'");
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'mLocationTextView'");
    target.mLocationTextView = finder.castView(view, R.id.locationTextView, "field 'mLocationTextView'");
    view = finder.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout'");
    target.mLocationLayout = finder.castView(view, R.id.locationLayout, "field 'mLocationLayout'");
    view = finder.findRequiredView(source, R.id.finishedTextView, "field 'mFinishedTextView'");
    target.mFinishedTextView = finder.castView(view, R.id.finishedTextView, "field 'mFinishedTextView'");
    // The description names both the field and the click method because this one view backs the
    // field and the click handler.
    view = finder.findRequiredView(source, R.id.finishedCompleteButton, "field 'mFinishedCompleteButton' and method 'completeFinishText'");
    target.mFinishedCompleteButton = finder.castView(view, R.id.finishedCompleteButton, "field 'mFinishedCompleteButton'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled, so a fast double tap starts only one summary request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeFinishText();
      }
    });
    view = finder.findRequiredView(source, R.id.finishedEditText, "field 'mFinishedEditText'");
    target.mFinishedEditText = finder.castView(view, R.id.finishedEditText, "field 'mFinishedEditText'");
    view = finder.findRequiredView(source, R.id.planTextView, "field 'mPlanTextView'");
    target.mPlanTextView = finder.castView(view, R.id.planTextView, "field 'mPlanTextView'");
    view = finder.findRequiredView(source, R.id.planEditText, "field 'mPlanEditText'");
    target.mPlanEditText = finder.castView(view, R.id.planEditText, "field 'mPlanEditText'");
    view = finder.findRequiredView(source, R.id.appendImageView, "field 'mAppendImageView'");
    target.mAppendImageView = finder.castView(view, R.id.appendImageView, "field 'mAppendImageView'");
    view = finder.findRequiredView(source, R.id.appendList, "field 'mAppendRecyclerView'");
    target.mAppendRecyclerView = finder.castView(view, R.id.appendList, "field 'mAppendRecyclerView'");
  }

  /**
   * Drops each view reference held by the target so the views can be released; the click listener
   * stays attached to the button view itself.
   */
  @Override
  public void unbind(T target) {
    target.mMemberList = null;
    target.mLocationTextView = null;
    target.mLocationLayout = null;
    target.mFinishedTextView = null;
    target.mFinishedCompleteButton = null;
    target.mFinishedEditText = null;
    target.mPlanTextView = null;
    target.mPlanEditText = null;
    target.mAppendImageView = null;
    target.mAppendRecyclerView = null;
  }
}
