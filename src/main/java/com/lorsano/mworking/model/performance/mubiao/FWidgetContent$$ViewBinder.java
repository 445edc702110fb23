/*
 * Binds the four views of an FWidgetContent layout to its fields and routes clicks on view_detail
 * to detail, passing the clicked view along. unbind nulls the same four fields. Every id is
 * required, so a layout missing any of them throws during bind.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class FWidgetContent$$ViewBinder<T extends FWidgetContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.con, "field 'con'");
    target.con = finder.castView(view, R.id.con, "field 'con'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.view_detail, "field 'viewDetail' and method 'detail'");
    // view_detail is kept as a plain View, so no cast is needed before storing it.
    target.viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.detail(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.count1, "field 'count1'");
    target.count1 = finder.castView(view, R.id.count1, "field 'count1'");
  }

  @Override public void unbind(T target) {
    target.con = null;
    target.time = null;
    target.viewDetail = null;
    target.count1 = null;
  }
}
