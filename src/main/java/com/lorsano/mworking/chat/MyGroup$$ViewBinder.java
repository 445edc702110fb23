/*
 * Binds the three views that MyGroup declares with @Bind to its fields by resource id, and clears
 * them again on unbind. Each view is looked up with findRequiredView, which requires the id to be
 * present in the source, and castView then converts it to the field's type.
 */
package com.lorsano.mworking.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class MyGroup$$ViewBinder<T extends MyGroup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text used in the error raised when the id cannot be
    // found in the source.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
  }

  /**
   * Nulls the same three fields that bind sets, so the target stops holding references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.mPtrClassicFrameLayout = null;
    target.contentListView = null;
  }
}
