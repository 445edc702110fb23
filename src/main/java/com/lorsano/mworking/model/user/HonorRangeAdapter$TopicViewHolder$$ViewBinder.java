/*
 * Binds the five view fields of HonorRangeAdapter.TopicViewHolder: bind finds each view by id
 * inside the given row, casts it to the field's declared type (TextView, ImageView or
 * SimpleDraweeView) and assigns it, and unbind sets all five fields back to null.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HonorRangeAdapter$TopicViewHolder$$ViewBinder<T extends HonorRangeAdapter.TopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is absent from the row, and the quoted text names the field in
    // that failure; fields are bound in this order, so an earlier failure leaves the later ones
    // unset.
    view = finder.findRequiredView(source, R.id.rank_text_view, "field 'rankTextView'");
    target.rankTextView = finder.castView(view, R.id.rank_text_view, "field 'rankTextView'");
    view = finder.findRequiredView(source, R.id.rank_image_view, "field 'rankImageView'");
    target.rankImageView = finder.castView(view, R.id.rank_image_view, "field 'rankImageView'");
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  /**
   * After this the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.rankTextView = null;
    target.rankImageView = null;
    target.headImageView = null;
    target.nameTextView = null;
    target.count = null;
  }
}
