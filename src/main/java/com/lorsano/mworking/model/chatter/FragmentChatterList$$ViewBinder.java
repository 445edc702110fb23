package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Fills and clears the view fields of FragmentChatterList. findRequiredView fails with the given
 * field text when an id is not in the layout.
 */
public class FragmentChatterList$$ViewBinder<T extends FragmentChatterList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
  }

  /**
   * Leaves the fields null, which the list methods check for.
   */
  @Override public void unbind(T target) {
    target.mPtrClassicFrameLayout = null;
    target.mContentListView = null;
    target.mNoneResultView = null;
  }
}
