/*
 * Generated ButterKnife binder that connects the views bound into a PerformanceM to its fields and
 * click handler. bind looks each view up by id in the given source, casts it to the field's
 * declared type and stores it on the target. For the four tabs and the six radio buttons it also
 * installs a debouncing click listener that forwards to target.onClick. unbind only clears the
 * same fields, so it must follow bind, and it leaves the listeners on the views.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PerformanceM$$ViewBinder<T extends PerformanceM> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description if an id is absent from source, so every
   * listed id must exist in the view passed in; PerformanceM passes its inflated list header.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A tab is both a field and a click source, hence the combined description used in the error
    // text.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onClick'");
    target.tab1 = finder.castView(view, R.id.tab1, "field 'tab1'");
    // Each listener forwards the clicked view to the single onClick, which tells the controls
    // apart by id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onClick'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'onClick'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'onClick'");
    target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, ids whose description names no method get no listener and are only stored.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.zongjixiao, "field 'zongjixiao'");
    target.zongjixiao = finder.castView(view, R.id.zongjixiao, "field 'zongjixiao'");
    // Fields typed as plain View take the found view directly, with no cast; the id containerx
    // feeds the field container.
    view = finder.findRequiredView(source, R.id.containerx, "field 'container'");
    target.container = view;
    view = finder.findRequiredView(source, R.id.head_layout, "field 'head_layout'");
    target.head_layout = view;
    view = finder.findRequiredView(source, R.id.xiashu_count, "field 'xiashu_count'");
    target.xiashu_count = finder.castView(view, R.id.xiashu_count, "field 'xiashu_count'");
    view = finder.findRequiredView(source, R.id.xiashu_line, "field 'xiashu_line'");
    target.xiashu_line = view;
    // The radio buttons also route clicks to onClick, alongside the checked-change listeners
    // PerformanceM sets on their groups.
    view = finder.findRequiredView(source, R.id.left_radio_btn, "field 'leftRadioBtn' and method 'onClick'");
    target.leftRadioBtn = finder.castView(view, R.id.left_radio_btn, "field 'leftRadioBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_radio_btn, "field 'rightRadioBtn' and method 'onClick'");
    target.rightRadioBtn = finder.castView(view, R.id.right_radio_btn, "field 'rightRadioBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_radio_btn, "field 'lastRadioBtn' and method 'onClick'");
    target.lastRadioBtn = finder.castView(view, R.id.last_radio_btn, "field 'lastRadioBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The groups themselves are only stored; PerformanceM attaches their selection logic once its
    // data arrives.
    view = finder.findRequiredView(source, R.id.radio_group1, "field 'radioGroup1'");
    target.radioGroup1 = finder.castView(view, R.id.radio_group1, "field 'radioGroup1'");
    view = finder.findRequiredView(source, R.id.rg2line, "field 'rg2line'");
    target.rg2line = view;
    view = finder.findRequiredView(source, R.id.left_radio_btn2, "field 'leftRadioBtn2' and method 'onClick'");
    target.leftRadioBtn2 = finder.castView(view, R.id.left_radio_btn2, "field 'leftRadioBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_radio_btn2, "field 'rightRadioBtn2' and method 'onClick'");
    target.rightRadioBtn2 = finder.castView(view, R.id.right_radio_btn2, "field 'rightRadioBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_radio_btn2, "field 'lastRadioBtn2' and method 'onClick'");
    target.lastRadioBtn2 = finder.castView(view, R.id.last_radio_btn2, "field 'lastRadioBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radioGroup2'");
    target.radioGroup2 = finder.castView(view, R.id.radio_group2, "field 'radioGroup2'");
  }

  /**
   * Clears every field that bind set, so the target no longer holds the views; the click listeners
   * stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.headImageView = null;
    target.name = null;
    target.dpt = null;
    target.zongjixiao = null;
    target.container = null;
    target.head_layout = null;
    target.xiashu_count = null;
    target.xiashu_line = null;
    target.leftRadioBtn = null;
    target.rightRadioBtn = null;
    target.lastRadioBtn = null;
    target.radioGroup1 = null;
    target.rg2line = null;
    target.leftRadioBtn2 = null;
    target.rightRadioBtn2 = null;
    target.lastRadioBtn2 = null;
    target.radioGroup2 = null;
  }
}
