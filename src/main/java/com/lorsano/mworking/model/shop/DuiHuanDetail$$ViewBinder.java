/*
 * Looks up each view the detail screen needs by its resource ID, stores it in the matching field
 * of the target, and clears those fields again on unbind. bind must run after the target's layout
 * is in place, because every lookup is required. unbind sets each field to null so the target no
 * longer holds its views.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class DuiHuanDetail$$ViewBinder<T extends com.lorsano.mworking.model.shop.DuiHuanDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an ID is absent, and the quoted text
    // names the field in that failure. castView then converts the view to the field's declared
    // type. The same local variable is reused for every lookup.
    view = finder.findRequiredView(source, R.id.banner_gallery, "field 'mBannerGallery'");
    target.mBannerGallery = finder.castView(view, R.id.banner_gallery, "field 'mBannerGallery'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name'");
    target.name = finder.castView(view, R.id.name2, "field 'name'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.good_type, "field 'goodType'");
    target.goodType = finder.castView(view, R.id.good_type, "field 'goodType'");
    view = finder.findRequiredView(source, R.id.good_desc, "field 'goodDesc'");
    target.goodDesc = finder.castView(view, R.id.good_desc, "field 'goodDesc'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.wuliu, "field 'wuliu'");
    target.wuliu = finder.castView(view, R.id.wuliu, "field 'wuliu'");
    view = finder.findRequiredView(source, R.id.order, "field 'order'");
    target.order = finder.castView(view, R.id.order, "field 'order'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    // The five layout fields are declared as plain View, so they are assigned directly with no
    // cast.
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
    target.timeLayout = view;
    view = finder.findRequiredView(source, R.id.code_layout, "field 'codeLayout'");
    target.codeLayout = view;
    view = finder.findRequiredView(source, R.id.wuliu_layout, "field 'wuliuLayout'");
    target.wuliuLayout = view;
    view = finder.findRequiredView(source, R.id.order_layout, "field 'orderLayout'");
    target.orderLayout = view;
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = view;
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here: the same seventeen fields in the same order. A
    // field added to bind needs a matching line here.
    target.mBannerGallery = null;
    target.mBannerIndicator = null;
    target.name = null;
    target.price = null;
    target.state = null;
    target.goodType = null;
    target.goodDesc = null;
    target.time = null;
    target.wuliu = null;
    target.order = null;
    target.address = null;
    target.code = null;
    target.timeLayout = null;
    target.codeLayout = null;
    target.wuliuLayout = null;
    target.orderLayout = null;
    target.addressLayout = null;
  }
}
