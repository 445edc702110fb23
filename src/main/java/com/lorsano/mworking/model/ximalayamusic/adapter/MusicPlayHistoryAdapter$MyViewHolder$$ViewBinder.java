/*
 * Connects the six widget fields of a MusicPlayHistoryAdapter row holder to their views by id, and
 * clears them in unbind. After unbinding, a holder keeps no reference to its row views.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MusicPlayHistoryAdapter$MyViewHolder$$ViewBinder<T extends MusicPlayHistoryAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, with the quoted description naming the
    // field in the message. castView checks the view against the field's type, so the same ids
    // must exist in every layout this holder is bound to.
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
    target.iconIv = null;
    target.titleTv = null;
    target.anchorTv = null;
    target.trackPlayTimesTv = null;
    target.trackDurationTv = null;
    target.trackDownloadSizeTv = null;
  }
}
