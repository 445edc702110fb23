/*
 * Binds the three views that FragmentTopic marks with @Bind. bind looks up each id in the source,
 * fails if an id is absent, and casts the view into its field. unbind sets those fields back to
 * null.
 */
package com.lorsano.mworking.model.chatter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentTopic$$ViewBinder<T extends FragmentTopic> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the fragment's null checks on mPtrClassicFrameLayout keep late request
    // callbacks away from a destroyed view.
    target.mPtrClassicFrameLayout = null;
    target.mContentListView = null;
    target.mNoneResultView = null;
  }
}
