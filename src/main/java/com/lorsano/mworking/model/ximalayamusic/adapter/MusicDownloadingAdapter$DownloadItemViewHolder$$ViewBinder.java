/*
 * Connects the ten widget fields of a MusicDownloadingAdapter row holder to their views by id, and
 * unbind sets all ten back to null so the holder stops referring to the row's views. bind must
 * complete before any holder method touches a field, since each field stays null until it is
 * assigned here.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MusicDownloadingAdapter$DownloadItemViewHolder$$ViewBinder<T extends MusicDownloadingAdapter.DownloadItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source and uses the quoted description to
    // name the field in the error. castView checks the found view against the field type.
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.track_create_time, "field 'trackCreateTime'");
    target.trackCreateTime = finder.castView(view, R.id.track_create_time, "field 'trackCreateTime'");
    view = finder.findRequiredView(source, R.id.anchor_tv, "field 'anchorTv'");
    target.anchorTv = finder.castView(view, R.id.anchor_tv, "field 'anchorTv'");
    view = finder.findRequiredView(source, R.id.track_play_times_tv, "field 'trackPlayTimesTv'");
    target.trackPlayTimesTv = finder.castView(view, R.id.track_play_times_tv, "field 'trackPlayTimesTv'");
    view = finder.findRequiredView(source, R.id.track_download_size_tv, "field 'trackDownloadSizeTv'");
    target.trackDownloadSizeTv = finder.castView(view, R.id.track_download_size_tv, "field 'trackDownloadSizeTv'");
    view = finder.findRequiredView(source, R.id.download_status_iv, "field 'downloadStatusIv'");
    target.downloadStatusIv = finder.castView(view, R.id.download_status_iv, "field 'downloadStatusIv'");
    view = finder.findRequiredView(source, R.id.download_status_tv, "field 'downloadStatusTv'");
    target.downloadStatusTv = finder.castView(view, R.id.download_status_tv, "field 'downloadStatusTv'");
    // The view with id download_pb is bound to the field progressBar, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.download_pb, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.download_pb, "field 'progressBar'");
    // download_size_tv feeds downloadSizeTv, which is separate from track_download_size_tv above.
    // The holder shows progress text in the first and the total size in the second.
    view = finder.findRequiredView(source, R.id.download_size_tv, "field 'downloadSizeTv'");
    target.downloadSizeTv = finder.castView(view, R.id.download_size_tv, "field 'downloadSizeTv'");
  }

  @Override
  public void unbind(T target) {
    target.iconIv = null;
    target.titleTv = null;
    target.trackCreateTime = null;
    target.anchorTv = null;
    target.trackPlayTimesTv = null;
    target.trackDownloadSizeTv = null;
    target.downloadStatusIv = null;
    target.downloadStatusTv = null;
    target.progressBar = null;
    target.downloadSizeTv = null;
  }
}
