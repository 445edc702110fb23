/*
 * Finds the item image and name views in an inflated row by ID, assigns them to the holder's
 * fields with a cast to their declared types, and sets both fields back to null on unbind.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FenleiAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.shop.FenleiAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.img = null;
    target.name = null;
  }
}
