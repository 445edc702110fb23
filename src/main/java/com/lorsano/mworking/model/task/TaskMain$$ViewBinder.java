/*
 * Binds the views of a TaskMain screen to its fields and routes its clicks to its single onClick
 * handler. bind looks up each view by id in the given source and assigns the fifteen view fields,
 * then attaches a listener to twelve clickable views that forwards to target.onClick. unbind
 * clears the same fifteen fields. bind must run after the layout is set, because every lookup is a
 * required one.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * The type bound, T extends TaskMain, lets this class write TaskMain's package-private view fields
 * and call its onClick directly.
 */
public class TaskMain$$ViewBinder<T extends TaskMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs lookups in the order written. If any required id is missing, findRequiredView throws, and
   * fields assigned before that point stay set. The quoted text names the field or method, so that
   * failure message points to the binding that failed.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the declared field type, so mChart receives a PieChart. A
    // layout whose chart1 is some other view class fails here rather than later.
    view = finder.findRequiredView(source, R.id.chart1, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart1, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.p1, "field 'p1'");
    target.p1 = finder.castView(view, R.id.p1, "field 'p1'");
    view = finder.findRequiredView(source, R.id.p2, "field 'p2'");
    target.p2 = finder.castView(view, R.id.p2, "field 'p2'");
    view = finder.findRequiredView(source, R.id.p3, "field 'p3'");
    target.p3 = finder.castView(view, R.id.p3, "field 'p3'");
    view = finder.findRequiredView(source, R.id.p4, "field 'p4'");
    target.p4 = finder.castView(view, R.id.p4, "field 'p4'");
    view = finder.findRequiredView(source, R.id.p5, "field 'p5'");
    target.p5 = finder.castView(view, R.id.p5, "field 'p5'");
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    view = finder.findRequiredView(source, R.id.num4, "field 'num4'");
    target.num4 = finder.castView(view, R.id.num4, "field 'num4'");
    view = finder.findRequiredView(source, R.id.num5, "field 'num5'");
    target.num5 = finder.castView(view, R.id.num5, "field 'num5'");
    view = finder.findRequiredView(source, R.id.num6, "field 'num6'");
    target.num6 = finder.castView(view, R.id.num6, "field 'num6'");
    view = finder.findRequiredView(source, R.id.num7, "field 'num7'");
    target.num7 = finder.castView(view, R.id.num7, "field 'num7'");
    view = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    target.nodata = finder.castView(view, R.id.nodata, "field 'nodata'");
    // The remaining twelve ids are bound only for clicks, not stored in fields. Each click goes to
    // the same target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.today, "method 'onClick'");
    // DebouncingOnClickListener blocks further clicks until it re-enables on the main thread. A
    // quick double tap on one of these views therefore opens only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged, so the view's id is what selects the
          // branch in onClick.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fuze, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.canyu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhihui, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ribao, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhoubao, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yuebao, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout4, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout5, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Releases the view references so the target no longer holds the view tree. The click listeners
   * set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    // Clears exactly the fifteen fields that bind assigned, in the same order. A field added to
    // bind also needs a matching line here.
    target.mChart = null;
    target.bg = null;
    target.p1 = null;
    target.p2 = null;
    target.p3 = null;
    target.p4 = null;
    target.p5 = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.num6 = null;
    target.num7 = null;
    target.nodata = null;
  }
}
