/*
 * Connects a TrainDirAdapter.MyViewHolder to its row views: bind looks up the required views with
 * ids iv and tv in the source and casts them into the holder's iv and tv fields. unbind clears
 * both fields so the row views are no longer held.
 */
package com.lorsano.mworking.model.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TrainDirAdapter$MyViewHolder$$ViewBinder<T extends TrainDirAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) finder.castView(view, R.id.iv, "field 'iv'");
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
    target.tv = null;
  }
}
