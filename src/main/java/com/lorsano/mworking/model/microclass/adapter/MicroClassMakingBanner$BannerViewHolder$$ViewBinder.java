/*
 * Connects a banner holder's ivCover field to the banner_image view inside an inflated banner row,
 * and sets that field back to null on unbind.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MicroClassMakingBanner$BannerViewHolder$$ViewBinder<T extends MicroClassMakingBanner.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // This fails with an error naming ivCover if the layout lacks banner_image or that view is of
    // a different type.
    view = finder.findRequiredView(source, R.id.banner_image, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.banner_image, "field 'ivCover'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
  }
}
