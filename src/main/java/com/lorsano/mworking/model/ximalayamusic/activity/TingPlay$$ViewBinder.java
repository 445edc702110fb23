/*
 * Connects TingPlay's fields to the views of its layout and routes clicks from four of them to
 * TingPlay.onClick. bind looks up each view by resource ID, stores it in the matching field and,
 * for back, op1, op2 and op4, attaches a click listener. unbind clears every field that bind set,
 * so the activity stops holding those views. bind must run after the layout is inflated, since
 * each lookup is required.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class TingPlay$$ViewBinder<T extends TingPlay> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error message, and castView converts the
        // found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Title, cover, time labels and seek bar are bound as fields only, and TingPlay attaches
        // its own listeners to them where needed.
        view = finder.findRequiredView(source, R.id.title, "field 'acbTitle'");
        target.acbTitle = finder.castView(view, R.id.title, "field 'acbTitle'");
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = finder.castView(view, R.id.cover, "field 'cover'");
        view = finder.findRequiredView(source, R.id.title1, "field 'musicTitle'");
        target.musicTitle = finder.castView(view, R.id.title1, "field 'musicTitle'");
        view = finder.findRequiredView(source, R.id.title2, "field 'title2'");
        target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
        view = finder.findRequiredView(source, R.id.tvCurrentTime, "field 'tvCurrentTime'");
        target.tvCurrentTime = finder.castView(view, R.id.tvCurrentTime, "field 'tvCurrentTime'");
        view = finder.findRequiredView(source, R.id.musicSeekBar, "field 'mSeekBar'");
        target.mSeekBar = finder.castView(view, R.id.musicSeekBar, "field 'mSeekBar'");
        view = finder.findRequiredView(source, R.id.tvTotalTime, "field 'tvTotalTime'");
        target.tvTotalTime = finder.castView(view, R.id.tvTotalTime, "field 'tvTotalTime'");
        // op1, op2 and op4 share the single onClick method, which tells them apart by view ID.
        view = finder.findRequiredView(source, R.id.op1, "field 'op1' and method 'onClick'");
        target.op1 = finder.castView(view, R.id.op1, "field 'op1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.op2, "field 'op2' and method 'onClick'");
        target.op2 = finder.castView(view, R.id.op2, "field 'op2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.op4, "field 'op4' and method 'onClick'");
        target.op4 = finder.castView(view, R.id.op4, "field 'op4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The previous, play and next buttons get no listener here; TingPlay sets lambdas on them
        // in onCreate.
        view = finder.findRequiredView(source, R.id.ivLast, "field 'mBtnPreSound'");
        target.mBtnPreSound = finder.castView(view, R.id.ivLast, "field 'mBtnPreSound'");
        view = finder.findRequiredView(source, R.id.ivPlayOrPause, "field 'mBtnPlay'");
        target.mBtnPlay = finder.castView(view, R.id.ivPlayOrPause, "field 'mBtnPlay'");
        view = finder.findRequiredView(source, R.id.ivNext, "field 'mBtnNextSound'");
        target.mBtnNextSound = finder.castView(view, R.id.ivNext, "field 'mBtnNextSound'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.acbTitle = null;
        target.cover = null;
        target.musicTitle = null;
        target.title2 = null;
        target.tvCurrentTime = null;
        target.mSeekBar = null;
        target.tvTotalTime = null;
        target.op1 = null;
        target.op2 = null;
        target.op4 = null;
        target.mBtnPreSound = null;
        target.mBtnPlay = null;
        target.mBtnNextSound = null;
    }
}
