/*
 * Looks up the eight views of an it_news row for NewsAdapter.MyViewHolder by resource id and
 * stores them in the holder's fields, and unbind sets each field back to null. ButterKnife.bind,
 * called from the holder's constructor, runs bind with the row view as source.
 */
package com.lorsano.mworking.model.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsAdapter$MyViewHolder$$ViewBinder<T extends NewsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row, and castView throws if the view is
    // not the declared type; the quoted field text goes into the error message.
    view = finder.findRequiredView(source, R.id.album_title, "field 'albumTitle'");
    target.albumTitle = finder.<TextView>castView(view, R.id.album_title, "field 'albumTitle'");
    view = finder.findRequiredView(source, R.id.album_second_title, "field 'albumSecondTitle'");
    target.albumSecondTitle = finder.<TextView>castView(view, R.id.album_second_title, "field 'albumSecondTitle'");
    view = finder.findRequiredView(source, R.id.album_count, "field 'albumCount'");
    target.albumCount = finder.<TextView>castView(view, R.id.album_count, "field 'albumCount'");
    view = finder.findRequiredView(source, R.id.album_time, "field 'albumTime'");
    target.albumTime = finder.<TextView>castView(view, R.id.album_time, "field 'albumTime'");
    view = finder.findRequiredView(source, R.id.test_layout, "field 'container'");
    // No castView here because container is declared as a plain View.
    target.container = view;
    view = finder.findRequiredView(source, R.id.cover1, "field 'cover1'");
    target.cover1 = finder.<SimpleDraweeView>castView(view, R.id.cover1, "field 'cover1'");
    view = finder.findRequiredView(source, R.id.cover2, "field 'cover2'");
    target.cover2 = finder.<SimpleDraweeView>castView(view, R.id.cover2, "field 'cover2'");
    view = finder.findRequiredView(source, R.id.cover3, "field 'cover3'");
    target.cover3 = finder.<SimpleDraweeView>castView(view, R.id.cover3, "field 'cover3'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views after unbind.
    target.albumTitle = null;
    target.albumSecondTitle = null;
    target.albumCount = null;
    target.albumTime = null;
    target.container = null;
    target.cover1 = null;
    target.cover2 = null;
    target.cover3 = null;
  }
}
