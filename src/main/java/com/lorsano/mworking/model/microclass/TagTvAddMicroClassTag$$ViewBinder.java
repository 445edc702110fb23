/*
 * Binds TagTvAddMicroClassTag's two fields from a source view and nulls them again on unbind.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagTvAddMicroClassTag$$ViewBinder<T extends com.lorsano.mworking.model.microclass.TagTvAddMicroClassTag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    // ll is declared as a plain View, so it is assigned directly without castView.
    target.ll = view;
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.ll = null;
  }
}
