/*
 * Binds FragmentSysNote's pull-to-refresh frame, list and empty-state view to the views with
 * matching ids in the fragment's layout. Unbind nulls all three so the fragment drops them once
 * its view is gone.
 */
package com.lorsano.mworking.model.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentSysNote$$ViewBinder<T extends FragmentSysNote> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.<PtrClassicFrameLayout>castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.<RecyclerView>castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.<NoneResultView>castView(view, R.id.none_result_view, "field 'mNoneResultView'");
  }

  @Override
  public void unbind(T target) {
    target.mPtrClassicFrameLayout = null;
    target.mContentListView = null;
    target.mNoneResultView = null;
  }
}
