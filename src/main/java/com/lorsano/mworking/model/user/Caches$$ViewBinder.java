/*
 * Connects a Caches screen to its layout. bind looks up four size labels and four delete buttons
 * by resource id, stores the labels in the target's fields, and sends each button's click to the
 * matching clear method on the target. unbind nulls the four label fields. findRequiredView fails
 * with the quoted field or method description when an id is missing from the view, so the layout
 * must contain all eight ids before bind runs.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class Caches$$ViewBinder<T extends Caches> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each label is found and then cast with castView to the target field's declared type,
    // TextView.
    view = finder.findRequiredView(source, R.id.weipeixun_cache_tv, "field 'mTraining'");
    target.mTraining = finder.castView(view, R.id.weipeixun_cache_tv, "field 'mTraining'");
    view = finder.findRequiredView(source, R.id.tongshiquan_cache_tv, "field 'mChatter'");
    target.mChatter = finder.castView(view, R.id.tongshiquan_cache_tv, "field 'mChatter'");
    view = finder.findRequiredView(source, R.id.pan_cache_tv, "field 'mPan'");
    target.mPan = finder.castView(view, R.id.pan_cache_tv, "field 'mPan'");
    view = finder.findRequiredView(source, R.id.ting_cache_tv, "field 'mTing'");
    target.mTing = finder.castView(view, R.id.ting_cache_tv, "field 'mTing'");
    view = finder.findRequiredView(source, R.id.weipeixun_cache_del, "method 'clearTrain'");
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks that arrive before the
    // previous one has been handled, so one quick double tap opens only one clear dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearTrain();
      }
    });
    view = finder.findRequiredView(source, R.id.tongshiquan_cache_del, "method 'clearChatter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearChatter();
      }
    });
    view = finder.findRequiredView(source, R.id.pan_cache_del, "method 'clearPan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearPan();
      }
    });
    view = finder.findRequiredView(source, R.id.ting_cache_del, "method 'clearTing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearTing();
      }
    });
  }

  /**
   * Only the label fields are released here; the click listeners stay attached to the buttons.
   */
  @Override public void unbind(T target) {
    target.mTraining = null;
    target.mChatter = null;
    target.mPan = null;
    target.mTing = null;
  }
}
