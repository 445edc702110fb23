/*
 * Connects a MyViewHolder's five fields (title, type, types, time, img) to the views with the same
 * ids in its row layout. Unbind nulls them so the holder no longer refers to those views.
 */
package com.lorsano.mworking.model.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FeedListAdapter$MyViewHolder$$ViewBinder<T extends FeedListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. findRequiredView rejects a missing id, and castView converts each
   * view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.types, "field 'types'");
    target.types = finder.castView(view, R.id.types, "field 'types'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * Clears the same five fields that bind set.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.type = null;
    target.types = null;
    target.time = null;
    target.img = null;
  }
}
