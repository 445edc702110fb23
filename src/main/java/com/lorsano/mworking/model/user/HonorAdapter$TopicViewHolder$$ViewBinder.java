/*
 * Copies the three views of one honor row into a TopicViewHolder's fields, and clears them again.
 * bind looks up each id in source, fails if it is absent, and casts it to the field's type. unbind
 * nulls the same three fields.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HonorAdapter$TopicViewHolder$$ViewBinder<T extends HonorAdapter.TopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tv = null;
    target.count = null;
  }
}
