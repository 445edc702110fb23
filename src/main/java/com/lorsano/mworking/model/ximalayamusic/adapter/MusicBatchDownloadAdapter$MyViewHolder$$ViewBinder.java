/*
 * Connects the three widget fields of a MusicBatchDownloadAdapter row holder to their views by id.
 * unbind clears them so the holder no longer refers to the row's views.
 */
package com.lorsano.mworking.model.ximalayamusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MusicBatchDownloadAdapter$MyViewHolder$$ViewBinder<T extends MusicBatchDownloadAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, naming the field through the quoted
    // description.
    view = finder.findRequiredView(source, R.id.select_status_iv, "field 'selectStatusIv'");
    target.selectStatusIv = finder.castView(view, R.id.select_status_iv, "field 'selectStatusIv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.download_size_tv, "field 'downloadSizeTv'");
    target.downloadSizeTv = finder.castView(view, R.id.download_size_tv, "field 'downloadSizeTv'");
  }

  @Override
  public void unbind(T target) {
    target.selectStatusIv = null;
    target.titleTv = null;
    target.downloadSizeTv = null;
  }
}
