/*
 * Connects a MicroClassDetailsBanner page holder to its page view. bind finds the required
 * banner_image view, casts it to SimpleDraweeView and stores it in ivCover; unbind sets ivCover
 * back to null.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MicroClassDetailsBanner$BannerViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.microclass.adapter.MicroClassDetailsBanner.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_image, "field 'ivCover'");
    target.ivCover = finder.<SimpleDraweeView>castView(view, R.id.banner_image, "field 'ivCover'");
  }

  @Override
  public void unbind(T target) {
    target.ivCover = null;
  }
}
