/*
 * Wires a ShenPiItem's child views to its fields after the layout has been inflated into it, and
 * attaches the click handler for the arrow. bind looks up each view by id in source, casts it to
 * the field's type and stores it on the target. unbind clears the same nineteen fields, so it must
 * not run before bind if the fields are still needed.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class ShenPiItem$$ViewBinder<T extends ShenPiItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so an inflated layout that lacks any of these ids stops binding
   * at that view. The quoted text names the field in the resulting error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The arrow is the only view here that gets both a field and a listener, and it is looked up
    // once and reused for both steps.
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // The debouncing listener forwards the tap to the target's onClick, which toggles the expanded
    // state. Taps that come in too close to the previous one are dropped, so a fast double tap
    // cannot expand and collapse the item in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.et_money1, "field 'etMoney1'");
    target.etMoney1 = finder.castView(view, R.id.et_money1, "field 'etMoney1'");
    view = finder.findRequiredView(source, R.id.money_layout1, "field 'moneyLayout1'");
    target.moneyLayout1 = finder.castView(view, R.id.money_layout1, "field 'moneyLayout1'");
    view = finder.findRequiredView(source, R.id.money_line1, "field 'moneyLine1'");
    // The field is declared as a plain View, so it is assigned without a cast. The same applies to
    // moneyLine2 and pingjia_layout.
    target.moneyLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.et_money2, "field 'etMoney2'");
    target.etMoney2 = finder.castView(view, R.id.et_money2, "field 'etMoney2'");
    view = finder.findRequiredView(source, R.id.money_layout2, "field 'moneyLayout2'");
    target.moneyLayout2 = finder.castView(view, R.id.money_layout2, "field 'moneyLayout2'");
    view = finder.findRequiredView(source, R.id.money_line2, "field 'moneyLine2'");
    target.moneyLine2 = view;
    view = finder.findRequiredView(source, R.id.pingjia_layout, "field 'pingjia_layout'");
    target.pingjia_layout = view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.et_desc2, "field 'etDesc2'");
    target.etDesc2 = finder.castView(view, R.id.et_desc2, "field 'etDesc2'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.scroll_simple, "field 'scroll2'");
    target.scroll2 = finder.castView(view, R.id.scroll_simple, "field 'scroll2'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
  }

  /**
   * Drops the references to the views but leaves the listener on the arrow. After this, the
   * target's methods that touch these fields would dereference null.
   */
  @Override public void unbind(T target) {
    target.count = null;
    target.name = null;
    target.arrow = null;
    target.weight = null;
    target.etTime = null;
    target.tvMoney1 = null;
    target.etMoney1 = null;
    target.moneyLayout1 = null;
    target.moneyLine1 = null;
    target.tvMoney2 = null;
    target.etMoney2 = null;
    target.moneyLayout2 = null;
    target.moneyLine2 = null;
    target.pingjia_layout = null;
    target.etDesc = null;
    target.etDesc2 = null;
    target.scroll = null;
    target.scroll2 = null;
    target.layout1 = null;
  }
}
