/*
 * Fills FeedViewHolder.wg with the WidgetFeed whose id is R.id.wg when ButterKnife binds the
 * holder, and clears it on unbind; a missing or wrongly typed view stops binding with an exception
 * naming the field.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.WidgetFeed;

public class NewsAdapter$FeedViewHolder$$ViewBinder<T extends NewsAdapter.FeedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wg, "field 'wg'");
    target.wg = finder.<WidgetFeed>castView(view, R.id.wg, "field 'wg'");
  }

  @Override public void unbind(T target) {
    target.wg = null;
  }
}
