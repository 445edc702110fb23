/*
 * Wires the click handling for the editing screen: bind first lets the parent binder attach its
 * views, then finds six required views (begin, end, description and department rows plus save and
 * publish) and routes each click to the target's single onClick, which tells them apart by view
 * id. Each view gets its own DebouncingOnClickListener, so rapid repeat taps are dropped before
 * reaching onClick.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PerEditBase$$ViewBinder<T extends PerEditBase> extends PerBase$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout; the "method 'onClick'" text
    // only names the binding in that error message.
    view = finder.findRequiredView(source, R.id.begin_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.end_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.desc_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dpt_layout, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.publish, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * No listeners are added for unbinding here, so unbinding just defers to the parent binder.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
