/*
 * Connects the favourites screen to its layout: bind finds the empty-result view, the
 * pull-to-refresh frame and the list view and stores them in the activity's fields, and unbind
 * sets them to null.
 */
package com.lorsano.mworking.model.category;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class Stores$$ViewBinder<T extends Stores> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
  }

  /**
   * After unbind these fields are null, which is why the screen's view callbacks check them for
   * null before use.
   */
  @Override public void unbind(T target) {
    target.mNoneResultView = null;
    target.mPtrClassicFrameLayout = null;
    target.mContentListView = null;
  }
}
