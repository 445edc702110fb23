/*
 * Fills Exchange's goods list, pull-to-refresh frame and history list from the views with ids
 * goods, ptr_classic_frame_layout and history, and clears all three on unbind. Each lookup passes
 * its field's name, so a missing view reports which binding failed.
 */
package com.lorsano.mworking.model.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.refreshview.core.PtrFrameLayout;

public class Exchange$$ViewBinder<T extends Exchange> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.history, "field 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
  }

  /**
   * After unbind the activity's view fields are null, so code that touches them must run between
   * bind and unbind.
   */
  @Override public void unbind(T target) {
    target.goods = null;
    target.ptrFrameLayout = null;
    target.history = null;
  }
}
