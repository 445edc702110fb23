/*
 * Wires an ImageViewHolder's img and title fields to the views with the same ids in its item
 * layout, and clears them again on unbind.
 */
package com.lorsano.mworking.model.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedListAdapter$ImageViewHolder$$ViewBinder<T extends FeedListAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view, so a layout that lacks img or title fails here
   * instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.title = null;
  }
}
