/*
 * Wires the seven row views of a collection-list item into a MyViewHolder. bind finds each id in
 * the inflated row and casts it onto the matching holder field, and unbind sets those fields back
 * to null so the holder no longer refers to the views. The library's Finder does the lookup, and
 * the quoted field name is the text it uses in the error it raises when a required view is
 * missing.
 */
package com.lorsano.mworking.model.ximalayamusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MusicCollectionTrackFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends MusicCollectionTrackFragment.MyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires a view under the id, then casts it to the field's declared
   * type, so a row layout without, for example, delete_item fails here rather than later in
   * getView.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.delete_item, "field 'deleteItem'");
    target.deleteItem = finder.castView(view, R.id.delete_item, "field 'deleteItem'");
  }

  /**
   * Clears exactly the seven fields that bind sets, so the two lists must be changed together.
   */
  @Override
  public void unbind(T target) {
    target.iconIv = null;
    target.titleTv = null;
    target.anchorTv = null;
    target.trackPlayTimesTv = null;
    target.trackDurationTv = null;
    target.trackDownloadSizeTv = null;
    target.deleteItem = null;
  }
}
