/*
 * Connects BaseListFragment's five @Bind fields to their views. bind looks up each required id in
 * the given source and casts the view to the field's type, and unbind clears the same fields to
 * null. findRequiredView throws, naming the quoted field, when an id is missing, so the source
 * view must contain all five ids.
 */
package com.lorsano.mworking.model.performance;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.content_list_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    view = finder.findRequiredView(source, R.id.search_wrapper, "field 'searchWrapper'");
    target.searchWrapper = finder.castView(view, R.id.search_wrapper, "field 'searchWrapper'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released after unbinding.
    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.noneResultView = null;
    target.query = null;
    target.searchWrapper = null;
  }
}
