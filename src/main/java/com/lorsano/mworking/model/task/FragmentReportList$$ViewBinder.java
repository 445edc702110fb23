/*
 * Fills the report-list fragment's three view fields from the views found in the inflated layout,
 * and clears them on unbind so the fragment no longer holds views after they are destroyed.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentReportList$$ViewBinder<T extends com.lorsano.mworking.model.task.FragmentReportList> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's type; the quoted field name goes into
   * the error message if the view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptrClassicFrameLayout, "field 'mPtrClassicFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
  }

  /**
   * Called from ButterKnife.unbind in the fragment's onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mPtrClassicFrameLayout = null;
    target.mNoneResultView = null;
  }
}
