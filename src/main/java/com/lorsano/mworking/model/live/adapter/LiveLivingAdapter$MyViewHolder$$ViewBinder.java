/*
 * Binds a live row's cover image, title and anchor name views into MyViewHolder's fields, looking
 * each id up in the row view and failing on any missing one. unbind nulls all three.
 */
package com.lorsano.mworking.model.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveLivingAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.live.adapter.LiveLivingAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The cast requires cover_sdv to be a SimpleDraweeView.
        view = finder.findRequiredView(source, R.id.cover_sdv, "field 'coverSdv'");
        target.coverSdv = finder.castView(view, R.id.cover_sdv, "field 'coverSdv'");
        view = finder.findRequiredView(source, R.id.live_title_tv, "field 'liveTitleTv'");
        target.liveTitleTv = finder.castView(view, R.id.live_title_tv, "field 'liveTitleTv'");
        view = finder.findRequiredView(source, R.id.anchor_tv, "field 'anchorTv'");
        target.anchorTv = finder.castView(view, R.id.anchor_tv, "field 'anchorTv'");
    }

    /**
     * Nulling the three fields ends the holder's hold on the row views.
     */
    @Override
    public void unbind(T target) {
        target.coverSdv = null;
        target.liveTitleTv = null;
        target.anchorTv = null;
    }
}
