/*
 * Butter Knife binder for LiveList: bind finds none_result_view, content_list_view and
 * ptr_classic_frame_layout in the source and assigns them to the matching fields, and unbind sets
 * all three to null.
 */
package com.lorsano.mworking.model.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class LiveList$$ViewBinder<T extends com.lorsano.mworking.model.category.LiveList> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so bind fails and names the field if any of the three ids is missing
   * from the layout set before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  /**
   * After unbind these fields are null, so the activity must not reach these views again.
   */
  @Override public void unbind(T target) {
    target.mNoneResultView = null;
    target.mContentListView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
