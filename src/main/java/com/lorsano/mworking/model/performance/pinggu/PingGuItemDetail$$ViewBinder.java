/*
 * Binds the views of a PingGuItemDetail's layout to its fields and releases them. bind resolves
 * each required id in source, casts the view to the field type, stores it, and hooks the arrow's
 * clicks to the item's onClick. unbind nulls all twenty fields. The layout has to be inflated into
 * source first, because a missing id makes the lookup fail.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PingGuItemDetail$$ViewBinder<T extends PingGuItemDetail> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string is what findRequiredView reports when the id is missing, naming
        // the field it was meant for.
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        // The arrow view is both stored in a field and given a click listener.
        view = finder.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
        target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive too close
        // together and passes the rest to onClick, which expands or collapses the item.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This binder fills weight from the id weight, whereas BoHuiItem's binder fills weight2.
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
        // moneyLine1 and moneyLine2 are plain View fields, so they are stored without a cast.
        view = finder.findRequiredView(source, R.id.money_line1, "field 'moneyLine1'");
        target.moneyLine1 = view;
        // The second amount row, which setData fills from getShijiValue, has its own label, text,
        // container and divider, bound the same way as the first.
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
        // scroll2 comes from the id scroll_simple, so look it up by id, not by field name.
        view = finder.findRequiredView(source, R.id.scroll_simple, "field 'scroll2'");
        target.scroll2 = finder.castView(view, R.id.scroll_simple, "field 'scroll2'");
        // These last three fields form the evaluator line, which PingGuItemDetail writes directly
        // instead of inflating a child row.
        view = finder.findRequiredView(source, R.id.name_people, "field 'name_people'");
        target.name_people = finder.castView(view, R.id.name_people, "field 'name_people'");
        view = finder.findRequiredView(source, R.id.pingjia_weight, "field 'pingjia_weight'");
        target.pingjia_weight = finder.castView(view, R.id.pingjia_weight, "field 'pingjia_weight'");
        view = finder.findRequiredView(source, R.id.score, "field 'score'");
        target.score = finder.castView(view, R.id.score, "field 'score'");
    }

    /**
     * After unbind every bound field is null, so setData or onClick on the item would fail until
     * bind runs again.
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
        target.etDesc = null;
        target.etDesc2 = null;
        target.scroll = null;
        target.scroll2 = null;
        target.name_people = null;
        target.pingjia_weight = null;
        target.score = null;
    }
}
