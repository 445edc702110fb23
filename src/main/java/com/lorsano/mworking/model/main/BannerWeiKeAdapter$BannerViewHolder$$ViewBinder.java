/*
 * Connects a banner row's image and title views to a BannerWeiKeAdapter.BannerViewHolder and
 * releases them. bind finds each required id in the inflated row and casts it to the holder
 * field's type, failing with the quoted field name if an id is missing; unbind sets both fields
 * back to null.
 */
package com.lorsano.mworking.model.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BannerWeiKeAdapter$BannerViewHolder$$ViewBinder<T extends BannerWeiKeAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_image, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.banner_image, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.banner_txt, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.banner_txt, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
  }
}
