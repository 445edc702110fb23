/*
 * Connects GroupHolder's four fields to the views with matching ids in a group row, and nulls them
 * on unbind. Each view is required, so a row layout that lacks one of these ids fails at bind
 * time. viewHeader is kept as a plain View; the other three views are cast to their field types.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PickAssessorAdapter$GroupHolder$$ViewBinder<T extends PickAssessorAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    target.viewHeader = view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  @Override public void unbind(T target) {
    target.viewHeader = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.ivAdd = null;
  }
}
