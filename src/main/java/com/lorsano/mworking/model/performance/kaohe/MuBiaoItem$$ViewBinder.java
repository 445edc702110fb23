/*
 * Connects each view field of MuBiaoItem to the view with the matching id inside the given source,
 * and clears those fields again. bind looks up every id with findRequiredView, which fails when
 * the view is absent, and then casts it to the field's type. The arrow view also gets a click
 * listener that forwards to the target's onClick. unbind nulls every field that bind set.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MuBiaoItem$$ViewBinder<T extends MuBiaoItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The arrow lookup stays in `view` after the cast, so the click listener below is attached to
    // that same arrow view.
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // ButterKnife's debouncing listener filters out rapid repeated clicks before passing the click
    // to MuBiaoItem.onClick, which toggles the detail panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.money_layout, "field 'moneyLayout'");
    target.moneyLayout = finder.castView(view, R.id.money_layout, "field 'moneyLayout'");
    view = finder.findRequiredView(source, R.id.money_line, "field 'moneyLine'");
    // moneyLine is declared as a plain View, so it is assigned without a cast.
    target.moneyLine = view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.et_desc2, "field 'etDesc2'");
    target.etDesc2 = finder.castView(view, R.id.et_desc2, "field 'etDesc2'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // The view with id scroll_simple is stored in the field scroll2, which is the panel MuBiaoItem
    // toggles in its simple mode.
    view = finder.findRequiredView(source, R.id.scroll_simple, "field 'scroll2'");
    target.scroll2 = finder.castView(view, R.id.scroll_simple, "field 'scroll2'");
  }

  /**
   * Only the twelve fields are cleared; the click listener stays on the arrow view.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.arrow = null;
    target.weight = null;
    target.etTime = null;
    target.tvMoney = null;
    target.etMoney = null;
    target.moneyLayout = null;
    target.moneyLine = null;
    target.etDesc = null;
    target.etDesc2 = null;
    target.scroll = null;
    target.scroll2 = null;
  }
}
