/*
 * Fills the list, container and empty-result fields of a SelectXiaShu from views found by id in
 * the source, and nulls them on unbind so the activity stops holding the views.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class SelectXiaShu$$ViewBinder<T extends com.lorsano.mworking.model.performance.tongji.SelectXiaShu> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so binding fails when the layout lacks one of these three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'content_list_view'");
    target.content_list_view = finder.castView(view, R.id.content_list_view, "field 'content_list_view'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'none_result_view'");
    target.none_result_view = finder.castView(view, R.id.none_result_view, "field 'none_result_view'");
  }

  @Override public void unbind(T target) {
    target.content_list_view = null;
    target.container = null;
    target.none_result_view = null;
  }
}
