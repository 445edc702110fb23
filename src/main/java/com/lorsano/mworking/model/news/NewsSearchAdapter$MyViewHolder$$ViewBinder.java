/*
 * Fills the three TextViews of one it_news_search row, found by id, into a MyViewHolder, and
 * unbind clears them again. MyViewHolder's constructor triggers this, so each inflated row is
 * bound only once and later reuses its holder.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class NewsSearchAdapter$MyViewHolder$$ViewBinder<T extends NewsSearchAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.album_title, "field 'albumTitle'");
    target.albumTitle = finder.castView(view, R.id.album_title, "field 'albumTitle'");
    view = finder.findRequiredView(source, R.id.album_count, "field 'albumCount'");
    target.albumCount = finder.castView(view, R.id.album_count, "field 'albumCount'");
    view = finder.findRequiredView(source, R.id.album_time, "field 'albumTime'");
    target.albumTime = finder.castView(view, R.id.album_time, "field 'albumTime'");
  }

  @Override public void unbind(T target) {
    target.albumTitle = null;
    target.albumCount = null;
    target.albumTime = null;
  }
}
