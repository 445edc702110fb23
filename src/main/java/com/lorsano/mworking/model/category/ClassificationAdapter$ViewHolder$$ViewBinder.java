/*
 * Binds a ClassificationAdapter.ViewHolder to its row. bind looks up the required views for nameTv
 * and ivArrow in source, casts them and stores them. unbind sets both fields to null.
 */
package com.lorsano.mworking.model.category;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ClassificationAdapter$ViewHolder$$ViewBinder<T extends ClassificationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.iv, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv, "field 'ivArrow'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
    target.ivArrow = null;
  }
}
