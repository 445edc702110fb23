/*
 * Attaches the img, name and jifen views of one shop list row to a ShopAdapter.MyViewHolder,
 * failing with the quoted field name if a view is missing or of the wrong type; unbind nulls the
 * three fields again.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopAdapter$MyViewHolder$$ViewBinder<T extends ShopAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * target is not final here since no listener captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.name = null;
    target.jifen = null;
  }
}
