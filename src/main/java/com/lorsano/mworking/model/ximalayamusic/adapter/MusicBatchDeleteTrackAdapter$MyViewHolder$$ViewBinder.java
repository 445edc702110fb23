/*
 * Connects each widget field of a MusicBatchDeleteTrackAdapter row holder to its view in the row
 * layout, and releases those fields again. bind looks up seven ids in the given source and assigns
 * the cast results to the holder. unbind clears the same seven fields, so the holder stops
 * referring to the row's views.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MusicBatchDeleteTrackAdapter$MyViewHolder$$ViewBinder<T extends MusicBatchDeleteTrackAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that error. castView then checks the found view against the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.select_status_iv, "field 'selectStatusIv'");
    target.selectStatusIv = finder.castView(view, R.id.select_status_iv, "field 'selectStatusIv'");
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.anchor_tv, "field 'anchorTv'");
    target.anchorTv = finder.castView(view, R.id.anchor_tv, "field 'anchorTv'");
    view = finder.findRequiredView(source, R.id.track_play_times_tv, "field 'trackPlayTimesTv'");
    target.trackPlayTimesTv = finder.castView(view, R.id.track_play_times_tv, "field 'trackPlayTimesTv'");
    view = finder.findRequiredView(source, R.id.track_duration_tv, "field 'trackDurationTv'");
    target.trackDurationTv = finder.castView(view, R.id.track_duration_tv, "field 'trackDurationTv'");
    view = finder.findRequiredView(source, R.id.track_download_size_tv, "field 'trackDownloadSizeTv'");
    target.trackDownloadSizeTv = finder.castView(view, R.id.track_download_size_tv, "field 'trackDownloadSizeTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field lets the row views be released even while the holder object itself is
    // still reachable.
    target.selectStatusIv = null;
    target.iconIv = null;
    target.titleTv = null;
    target.anchorTv = null;
    target.trackPlayTimesTv = null;
    target.trackDurationTv = null;
    target.trackDownloadSizeTv = null;
  }
}
