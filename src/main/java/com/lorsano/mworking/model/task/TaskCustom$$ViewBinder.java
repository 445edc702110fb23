/*
 * Wires the TaskCustom screen's views. bind finds seven row layouts and sends each one's click to
 * target.onClick, then collects seven CheckBoxes into checkboxs and seven TextViews into
 * textViews; unbind drops the two lists. Every lookup uses findRequiredView, so a layout that
 * lacks any of these ids fails during bind with a message that names the field or method, instead
 * of leaving a null. The order of ids in each list sets the index that TaskCustom maps to a bit,
 * so it must stay in step with the @Bind arrays there.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class TaskCustom$$ViewBinder<T extends TaskCustom> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each row gets a DebouncingOnClickListener, which filters rapid repeat taps before they reach
    // target.onClick. All seven rows share that one handler, which tells them apart by view id and
    // toggles the matching checkbox.
    view = finder.findRequiredView(source, R.id.circle1_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle2_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle3_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle4_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle5_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle6_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circle7_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Index 0 is circle1_iv and index 6 is circle7_iv. TaskCustom adds 2^(i+4) for each checked
    // index, so this order decides which bit each checkbox stands for.
    target.checkboxs = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.circle1_iv, "field 'checkboxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.circle2_iv, "field 'checkboxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.circle3_iv, "field 'checkboxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.circle4_iv, "field 'checkboxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.circle5_iv, "field 'checkboxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.circle6_iv, "field 'checkboxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.circle7_iv, "field 'checkboxs'")
    );
    target.textViews = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.circle1, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.circle2, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.circle3, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.circle4, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.circle5, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.circle6, "field 'textViews'"), 
        finder.<TextView>findRequiredView(source, R.id.circle7, "field 'textViews'")
    );
  }

  /**
   * Only the two lists are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.checkboxs = null;
    target.textViews = null;
  }
}
