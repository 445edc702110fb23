/*
 * Binds a ChuanLianAdapter.MyViewHolder to its row. bind looks up the required title and check
 * views in source, casts them to the fields' types and stores them. unbind sets both fields back
 * to null.
 */
package com.lorsano.mworking.model.category;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChuanLianAdapter$MyViewHolder$$ViewBinder<T extends ChuanLianAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.check = null;
  }
}
