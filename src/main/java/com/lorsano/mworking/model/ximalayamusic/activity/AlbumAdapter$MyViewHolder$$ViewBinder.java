/*
 * Fills the four views of an album row holder from its inflated row. Each view is found by id with
 * findRequiredView, which fails if the id is absent, and is then cast to its field's type. unbind
 * sets the same four fields back to null.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AlbumAdapter$MyViewHolder$$ViewBinder<T extends AlbumAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each lookup names the target field, for the error raised
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
    target.cover = (SimpleDraweeView) finder.castView(view, R.id.cover, "field 'cover'");
    view = finder.findRequiredView(source, R.id.album_title, "field 'albumTitle'");
    target.albumTitle = (TextView) finder.castView(view, R.id.album_title, "field 'albumTitle'");
    view = finder.findRequiredView(source, R.id.album_second_title, "field 'albumSecondTitle'");
    target.albumSecondTitle = (TextView) finder.castView(view, R.id.album_second_title, "field 'albumSecondTitle'");
    view = finder.findRequiredView(source, R.id.album_count, "field 'albumCount'");
    target.albumCount = (TextView) finder.castView(view, R.id.album_count, "field 'albumCount'");
  }

  @Override public void unbind(T target) {
    target.cover = null;
    target.albumTitle = null;
    target.albumSecondTitle = null;
    target.albumCount = null;
  }
}
