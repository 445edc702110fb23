/*
 * Wires the views of PingGuItemEdit's inflated layout into the target's fields, and clears them
 * again. bind looks up each id in source through the Finder and casts typed fields to their
 * declared class. It also attaches a click listener to the arrow that forwards to target.onClick.
 * unbind clears the same 24 fields. bind must run after the layout has been inflated into source,
 * which is why PingGuItemEdit.init inflates first and then calls ButterKnife.bind.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PingGuItemEdit$$ViewBinder<T extends PingGuItemEdit> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the inflated layout makes binding
   * fail with the quoted description naming the field. The lookups can run in any order because
   * each one sets its own field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The arrow's description names both the field and the onClick method, because this one view
    // is bound to both.
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself. A quick
    // burst of taps therefore does not open the panel and shut it again in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // moneyLine1, moneyLine2, gridLayout and editLayout are declared as plain View, so the found
    // view is stored without a cast.
    view = finder.findRequiredView(source, R.id.money_line1, "field 'moneyLine1'");
    target.moneyLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_money2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.et_money2, "field 'etMoney2'");
    target.etMoney2 = finder.castView(view, R.id.et_money2, "field 'etMoney2'");
    view = finder.findRequiredView(source, R.id.money_layout2, "field 'moneyLayout2'");
    target.moneyLayout2 = finder.castView(view, R.id.money_layout2, "field 'moneyLayout2'");
    view = finder.findRequiredView(source, R.id.money_line2, "field 'moneyLine2'");
    target.moneyLine2 = view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.et_desc2, "field 'etDesc2'");
    target.etDesc2 = finder.castView(view, R.id.et_desc2, "field 'etDesc2'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // The field scroll2 is bound to the id scroll_simple, which is the panel
    // PingGuItemEdit.onClick shows for items whose type is index.
    view = finder.findRequiredView(source, R.id.scroll_simple, "field 'scroll2'");
    target.scroll2 = finder.castView(view, R.id.scroll_simple, "field 'scroll2'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
    target.gridLayout = view;
    view = finder.findRequiredView(source, R.id.grid_wrong, "field 'g'");
    target.g = finder.castView(view, R.id.grid_wrong, "field 'g'");
    view = finder.findRequiredView(source, R.id.et_pingjia, "field 'et_pingjia'");
    target.et_pingjia = finder.castView(view, R.id.et_pingjia, "field 'et_pingjia'");
    view = finder.findRequiredView(source, R.id.et_pingjia2, "field 'et_pingjia2'");
    target.et_pingjia2 = finder.castView(view, R.id.et_pingjia2, "field 'et_pingjia2'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = view;
    view = finder.findRequiredView(source, R.id.edit_score, "field 'editScore'");
    target.editScore = finder.castView(view, R.id.edit_score, "field 'editScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
  }

  /**
   * Nulls every field bind assigned, in the same order, so the target stops holding references to
   * its views.
   */
  @Override
  public void unbind(T target) {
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
    target.etDesc = null;
    target.etDesc2 = null;
    target.scroll = null;
    target.scroll2 = null;
    target.gridLayout = null;
    target.g = null;
    target.et_pingjia = null;
    target.et_pingjia2 = null;
    target.editLayout = null;
    target.editScore = null;
    target.tvScore = null;
  }
}
