/*
 * Connects a track-result view holder to its row views. bind looks up each id in the source view
 * and stores it in the matching holder field, and unbind clears the same fields. bind must run
 * before the holder's fields are read. MusicSearchTrackAdapter.MyViewHolder triggers it from its
 * constructor through ButterKnife.bind.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MusicSearchTrackAdapter$MyViewHolder$$ViewBinder<T extends MusicSearchTrackAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, and the quoted field name
    // appears in that failure message.
    view = finder.findRequiredView(source, R.id.first_divider, "field 'firstDivider'");
    // No cast is needed here because firstDivider is declared as a plain View.
    target.firstDivider = view;
    view = finder.findRequiredView(source, R.id.total_track_num, "field 'totalTrackNum'");
    // castView checks the found view against the field's type, so if the layout switches to a
    // different widget class, binding fails here instead of failing later.
    target.totalTrackNum = (TextView) finder.castView(view, R.id.total_track_num, "field 'totalTrackNum'");
    view = finder.findRequiredView(source, R.id.music_search_result_track_item_title_rl, "field 'musicSearchResultTrackItemTitleRl'");
    target.musicSearchResultTrackItemTitleRl = (RelativeLayout) finder.castView(view, R.id.music_search_result_track_item_title_rl, "field 'musicSearchResultTrackItemTitleRl'");
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv'");
    target.iconIv = (SimpleDraweeView) finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.anchor_tv, "field 'anchorTv'");
    target.anchorTv = (TextView) finder.castView(view, R.id.anchor_tv, "field 'anchorTv'");
    view = finder.findRequiredView(source, R.id.track_play_times_tv, "field 'trackPlayTimesTv'");
    target.trackPlayTimesTv = (TextView) finder.castView(view, R.id.track_play_times_tv, "field 'trackPlayTimesTv'");
    view = finder.findRequiredView(source, R.id.track_duration_tv, "field 'trackDurationTv'");
    target.trackDurationTv = (TextView) finder.castView(view, R.id.track_duration_tv, "field 'trackDurationTv'");
    view = finder.findRequiredView(source, R.id.track_download_size_tv, "field 'trackDownloadSizeTv'");
    target.trackDownloadSizeTv = (TextView) finder.castView(view, R.id.track_download_size_tv, "field 'trackDownloadSizeTv'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every bound reference stops the holder from keeping its views alive. The fields
    // stay null until bind runs again.
    target.firstDivider = null;
    target.totalTrackNum = null;
    target.musicSearchResultTrackItemTitleRl = null;
    target.iconIv = null;
    target.titleTv = null;
    target.anchorTv = null;
    target.trackPlayTimesTv = null;
    target.trackDurationTv = null;
    target.trackDownloadSizeTv = null;
  }
}
