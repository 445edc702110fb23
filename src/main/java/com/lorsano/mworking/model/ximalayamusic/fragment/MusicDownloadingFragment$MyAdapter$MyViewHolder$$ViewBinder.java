/*
 * Fills the view fields of a download-list row holder from its inflated row, and clears them
 * again. bind looks up each of the eleven views by resource id with findRequiredView and casts it
 * to the field's declared type with castView. unbind nulls the same fields. ButterKnife.bind in
 * the holder's constructor is what reaches bind, so every field is set before the holder sets the
 * progress bar maximum and fills the row.
 */
package com.lorsano.mworking.model.ximalayamusic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MusicDownloadingFragment$MyAdapter$MyViewHolder$$ViewBinder<T extends MusicDownloadingFragment.MyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.download_pb, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.download_pb, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.download_size_tv, "field 'downloadSizeTv'");
        target.downloadSizeTv = finder.castView(view, R.id.download_size_tv, "field 'downloadSizeTv'");
        view = finder.findRequiredView(source, R.id.delete_item, "field 'deleteItem'");
        target.deleteItem = finder.castView(view, R.id.delete_item, "field 'deleteItem'");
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
        target.deleteItem = null;
    }
}
