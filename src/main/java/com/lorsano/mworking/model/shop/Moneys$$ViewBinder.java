/*
 * Wires the recharge screen's views into the fields of a Moneys instance and releases them again.
 * bind looks up each id in source through the Finder and stores the view on target, casting it
 * when the field is narrower than View. It gives five of them (s1 to s4 and state) a click
 * listener that forwards to target.onClick. unbind nulls every field that bind filled, so the
 * binding and unbinding lists must be kept in step whenever a bound field is added or removed.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class Moneys$$ViewBinder<T extends com.lorsano.mworking.model.shop.Moneys> implements ButterKnife.ViewBinder<T> {
    /**
     * The same local view is reused for each lookup, so every listener below is attached to the
     * view found just before it. findRequiredView fails if the id is absent from source, and the
     * quoted description names the field in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.no_phone, "field 'noPhone'");
        target.noPhone = view;
        view = finder.findRequiredView(source, R.id.has_phone, "field 'hasPhone'");
        target.hasPhone = view;
        view = finder.findRequiredView(source, R.id.s1, "field 's1' and method 'onClick'");
        target.s1 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
        // doClick, so a burst of taps on a tile or the pay button reaches onClick once rather than
        // several times.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.s2, "field 's2' and method 'onClick'");
        target.s2 = view;
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.s3, "field 's3' and method 'onClick'");
        target.s3 = view;
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.s4, "field 's4' and method 'onClick'");
        target.s4 = view;
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.head_image_view, "field 'head_image_view'");
        // castView converts the found View to the declared type of head_image_view; the same
        // description string is reused so a type mismatch names the field.
        target.head_image_view = finder.castView(view, R.id.head_image_view, "field 'head_image_view'");
        view = finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = finder.castView(view, R.id.username, "field 'username'");
        view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
        target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
        view = finder.findRequiredView(source, R.id.my_credit, "field 'my_credit'");
        target.my_credit = finder.castView(view, R.id.my_credit, "field 'my_credit'");
        view = finder.findRequiredView(source, R.id.custom_money, "field 'custom_money'");
        target.custom_money = finder.castView(view, R.id.custom_money, "field 'custom_money'");
        view = finder.findRequiredView(source, R.id.own_credit, "field 'own_credit'");
        target.own_credit = finder.castView(view, R.id.own_credit, "field 'own_credit'");
        view = finder.findRequiredView(source, R.id.state, "field 'state' and method 'onClick'");
        // state is the only view that is both cast to a narrower type and given a click listener,
        // matching its declaration as a Button in the @OnClick set.
        target.state = finder.castView(view, R.id.state, "field 'state'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.pay_wei, "field 'pay_wei'");
        target.pay_wei = finder.castView(view, R.id.pay_wei, "field 'pay_wei'");
        view = finder.findRequiredView(source, R.id.pay_z, "field 'pay_z'");
        target.pay_z = finder.castView(view, R.id.pay_z, "field 'pay_z'");
        view = finder.findRequiredView(source, R.id.pay_wei_layout, "field 'pay_wei_layout'");
        target.pay_wei_layout = view;
        view = finder.findRequiredView(source, R.id.pay_zhi_layout, "field 'pay_zhi_layout'");
        target.pay_zhi_layout = view;
    }

    /**
     * Clears all 17 fields set in bind so the target stops holding the view hierarchy; a field
     * added to bind needs a matching null here.
     */
    @Override public void unbind(T target) {
        target.noPhone = null;
        target.hasPhone = null;
        target.s1 = null;
        target.s2 = null;
        target.s3 = null;
        target.s4 = null;
        target.head_image_view = null;
        target.username = null;
        target.dpt = null;
        target.my_credit = null;
        target.custom_money = null;
        target.own_credit = null;
        target.state = null;
        target.pay_wei = null;
        target.pay_z = null;
        target.pay_wei_layout = null;
        target.pay_zhi_layout = null;
    }
}
