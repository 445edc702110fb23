/*
 * Connects the three @Bind fields of a SelectChengJiao to views looked up by resource id in the
 * given source, and clears them again on unbind.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class SelectChengJiao$$ViewBinder<T extends com.lorsano.mworking.model.performance.tongji.SelectChengJiao> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of the three ids makes binding fail instead
   * of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kehu_name, "field 'kehuName'");
    target.kehuName = finder.castView(view, R.id.kehu_name, "field 'kehuName'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.kehuName = null;
    target.list = null;
    target.ptrClassicFrameLayout = null;
  }
}
