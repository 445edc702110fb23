/*
 * Wires up the three views of a TaskMessage screen. bind looks up each view by its id in source,
 * fails through findRequiredView if the view is absent, casts it and stores it in the matching
 * target field.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TaskMessage$$ViewBinder<T extends TaskMessage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * Clears the same three fields that bind set, so the target stops holding references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.contentListView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
