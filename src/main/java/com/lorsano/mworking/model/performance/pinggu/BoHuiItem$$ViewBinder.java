/*
 * Attaches the views of a BoHuiItem's inflated layout to its fields and detaches them again. bind
 * looks up each id in source, casts the view to the field's type and stores it, and wires the
 * arrow's clicks to the item's onClick. unbind sets the same fourteen fields back to null. bind
 * must run after the layout is in source, because every lookup here is required.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class BoHuiItem$$ViewBinder<T extends BoHuiItem> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // every id below must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        // The arrow is the only view bound to both a field and a click handler; the same view
        // object receives the listener after the cast.
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and forwards the rest
        // to onClick, which toggles the item's expanded state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.weight2, "field 'weight2'");
        target.weight2 = finder.castView(view, R.id.weight2, "field 'weight2'");
        view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
        target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
        view = finder.findRequiredView(source, R.id.tv_money1, "field 'tvMoney1'");
        target.tvMoney1 = finder.castView(view, R.id.tv_money1, "field 'tvMoney1'");
        view = finder.findRequiredView(source, R.id.et_money1, "field 'etMoney1'");
        target.etMoney1 = finder.castView(view, R.id.et_money1, "field 'etMoney1'");
        view = finder.findRequiredView(source, R.id.money_layout1, "field 'moneyLayout1'");
        target.moneyLayout1 = finder.castView(view, R.id.money_layout1, "field 'moneyLayout1'");
        view = finder.findRequiredView(source, R.id.money_line1, "field 'moneyLine1'");
        // moneyLine1 is declared as a plain View, so it is stored without a cast.
        target.moneyLine1 = view;
        view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
        target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
        view = finder.findRequiredView(source, R.id.et_desc2, "field 'etDesc2'");
        target.etDesc2 = finder.castView(view, R.id.et_desc2, "field 'etDesc2'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
        // The field scroll2 is bound to the id scroll_simple; the names differ, so search by id
        // when changing the layout.
        view = finder.findRequiredView(source, R.id.scroll_simple, "field 'scroll2'");
        target.scroll2 = finder.castView(view, R.id.scroll_simple, "field 'scroll2'");
        view = finder.findRequiredView(source, R.id.layout_new, "field 'layout_new'");
        target.layout_new = finder.castView(view, R.id.layout_new, "field 'layout_new'");
    }

    /**
     * This drops the binder's references to the views; calling setData or onClick on the item
     * afterwards would reach null fields.
     */
    @Override public void unbind(T target) {
        target.count = null;
        target.name = null;
        target.arrow = null;
        target.weight2 = null;
        target.etTime = null;
        target.tvMoney1 = null;
        target.etMoney1 = null;
        target.moneyLayout1 = null;
        target.moneyLine1 = null;
        target.etDesc = null;
        target.etDesc2 = null;
        target.scroll = null;
        target.scroll2 = null;
        target.layout_new = null;
    }
}
