/*
 * Fills the fields of a LiveInputBoxActivity from its view tree. bind looks up each id in the
 * source and casts the view into the matching field, and findRequiredView fails if an id is
 * absent. It also attaches debounced click listeners that forward to onViewClicked. unbind clears
 * the fields. bind therefore has to run after the layout holding these ids has been set.
 */
package com.lorsano.mworking.model.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class LiveInputBoxActivity$$ViewBinder<T extends com.lorsano.mworking.model.live.activity.LiveInputBoxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.send_txt, "field 'mSendTxt' and method 'onViewClicked'");
        target.mSendTxt = finder.castView(view, R.id.send_txt, "field 'mSendTxt'");
        // The send button and the reply area share one handler, and onViewClicked tells them apart
        // by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The edit box only gets its field set; it has no click listener.
        view = finder.findRequiredView(source, R.id.context_edit, "field 'mContentEdit'");
        target.mContentEdit = finder.castView(view, R.id.context_edit, "field 'mContentEdit'");
        view = finder.findRequiredView(source, R.id.reply_rl, "field 'mReplyRl' and method 'onViewClicked'");
        target.mReplyRl = finder.castView(view, R.id.reply_rl, "field 'mReplyRl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Nulling all three fields drops the activity's links to the views.
        target.mSendTxt = null;
        target.mContentEdit = null;
        target.mReplyRl = null;
    }
}
