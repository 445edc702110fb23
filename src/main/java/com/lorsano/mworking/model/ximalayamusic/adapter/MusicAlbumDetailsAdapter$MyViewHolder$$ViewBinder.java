/*
 * Fills the six view fields of MusicAlbumDetailsAdapter.MyViewHolder from a row view. bind finds
 * each required ID in the source row and casts it to the field's declared type, and unbind sets
 * all six fields back to null. MyViewHolder's constructor calls the bind step, so a row layout
 * that lacks any of these IDs fails when the holder is created, not later when a field is read.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MusicAlbumDetailsAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.ximalayamusic.adapter.MusicAlbumDetailsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the ID is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.play_times_tv, "field 'playTimesTv'");
    target.playTimesTv = finder.castView(view, R.id.play_times_tv, "field 'playTimesTv'");
    view = finder.findRequiredView(source, R.id.music_download_size_tv, "field 'musicDownloadSizeTv'");
    target.musicDownloadSizeTv = finder.castView(view, R.id.music_download_size_tv, "field 'musicDownloadSizeTv'");
    view = finder.findRequiredView(source, R.id.creat_times_tv, "field 'creatTimesTv'");
    target.creatTimesTv = finder.castView(view, R.id.creat_times_tv, "field 'creatTimesTv'");
    view = finder.findRequiredView(source, R.id.download_music_iv, "field 'downloadMusicIv'");
    target.downloadMusicIv = finder.castView(view, R.id.download_music_iv, "field 'downloadMusicIv'");
  }

  /**
   * Clears exactly the six fields that bind filled, so the holder no longer references the row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.iconIv = null;
    target.titleTv = null;
    target.playTimesTv = null;
    target.musicDownloadSizeTv = null;
    target.creatTimesTv = null;
    target.downloadMusicIv = null;
  }
}
