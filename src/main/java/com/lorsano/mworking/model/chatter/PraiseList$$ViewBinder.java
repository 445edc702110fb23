/*
 * Binds the pull-to-refresh frame, the RecyclerView and the empty-result view of a PraiseList
 * screen, and clears them in unbind.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PraiseList$$ViewBinder<T extends PraiseList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required and cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
  }

  /**
   * After this runs, the three fields are null, and PraiseList's null checks guard against exactly
   * this state.
   */
  @Override public void unbind(T target) {
    target.mPtrClassicFrameLayout = null;
    target.mContentListView = null;
    target.mNoneResultView = null;
  }
}
