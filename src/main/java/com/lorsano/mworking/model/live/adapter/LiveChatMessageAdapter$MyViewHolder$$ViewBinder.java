/*
 * Fills a chat row holder's sendContext and anchorTv from the row view passed as source, failing
 * if either id is missing. unbind clears both fields.
 */
package com.lorsano.mworking.model.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class LiveChatMessageAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.live.adapter.LiveChatMessageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sendcontext, "field 'sendContext'");
        target.sendContext = finder.castView(view, R.id.sendcontext, "field 'sendContext'");
        view = finder.findRequiredView(source, R.id.anchor_tv, "field 'anchorTv'");
        target.anchorTv = finder.castView(view, R.id.anchor_tv, "field 'anchorTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.sendContext = null;
        target.anchorTv = null;
    }
}
