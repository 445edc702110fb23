/*
 * Connects the four view fields of a MeetingList to the views of its inflated layout, and clears
 * them again. bind looks up each id through the finder and then casts the found view to the
 * field's declared type. unbind sets the same four fields back to null.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class MeetingList$$ViewBinder<T extends MeetingList> implements ViewBinder<T> {
  /**
   * Called through ButterKnife.bind. Every lookup is a required one, so a layout that lacks any of
   * these ids stops binding at that view, with the quoted field name in the error.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.open_meet_button_text, "field 'openMeetButtonText'");
    target.openMeetButtonText = finder.castView(view, R.id.open_meet_button_text, "field 'openMeetButtonText'");
  }

  @Override public void unbind(T target) {
    target.mNoneResultView = null;
    target.mContentListView = null;
    target.mPtrClassicFrameLayout = null;
    target.openMeetButtonText = null;
  }
}
