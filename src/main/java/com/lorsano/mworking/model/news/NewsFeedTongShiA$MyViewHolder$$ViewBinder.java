/*
 * Binds the six views of one coworker row into NewsFeedTongShiA.MyViewHolder and clears them
 * again. bind finds each id under the row view, failing with the quoted field name if it is
 * missing, and casts it to the field's type. unbind nulls the same six fields.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class NewsFeedTongShiA$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.news.NewsFeedTongShiA.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.yuedu, "field 'yuedu'");
    target.yuedu = finder.castView(view, R.id.yuedu, "field 'yuedu'");
    view = finder.findRequiredView(source, R.id.fav, "field 'fav'");
    target.fav = finder.castView(view, R.id.fav, "field 'fav'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Mirrors bind field for field; any view added there needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.name = null;
    target.dpt = null;
    target.yuedu = null;
    target.fav = null;
    target.time = null;
  }
}
