/*
 * Binds the download icon, title text, playing indicator and divider of one play-queue row to the
 * fields of PlayQueueAdapter.MyViewHolder. It fails with the quoted description if a view is
 * missing, and unbind clears all four fields.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PlayQueueAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.ximalayamusic.activity.PlayQueueAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_state, "field 'downloadState'");
    target.downloadState = finder.castView(view, R.id.download_state, "field 'downloadState'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.music_iv, "field 'musicIv'");
    target.musicIv = finder.castView(view, R.id.music_iv, "field 'musicIv'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so no cast is needed.
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.downloadState = null;
    target.tv = null;
    target.musicIv = null;
    target.line = null;
  }
}
