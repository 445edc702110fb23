/*
 * Connects a ShopMain screen's view fields and click handlers to the views found under a given
 * source. bind looks up each required view by resource id, casts it to the field's type and stores
 * it on the target, then routes clicks on two further views to the target's onClick. unbind later
 * sets the same fields back to null. ShopMain passes its inflated list header as the source, so
 * every id looked up here must exist inside that header layout.
 */
package com.lorsano.mworking.model.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.BannerGallery;

public class ShopMain$$ViewBinder<T extends ShopMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so ButterKnife throws as soon as one id is absent from the
   * source. The quoted description, such as "field 'fenshu'", only names the member in that error
   * message. castView converts the found view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fenshu, "field 'fenshu'");
    target.fenshu = finder.castView(view, R.id.fenshu, "field 'fenshu'");
    view = finder.findRequiredView(source, R.id.banner_gallery, "field 'mBannerGallery'");
    target.mBannerGallery = finder.castView(view, R.id.banner_gallery, "field 'mBannerGallery'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.bg_img, "field 'bgImg'");
    target.bgImg = finder.castView(view, R.id.bg_img, "field 'bgImg'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.begin, "field 'begin'");
    target.begin = finder.castView(view, R.id.begin, "field 'begin'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
    target.timeLayout = finder.castView(view, R.id.time_layout, "field 'timeLayout'");
    view = finder.findRequiredView(source, R.id.category, "field 'category'");
    target.category = finder.castView(view, R.id.category, "field 'category'");
    view = finder.findRequiredView(source, R.id.hot, "field 'hot'");
    target.hot = finder.castView(view, R.id.hot, "field 'hot'");
    view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian'");
    target.tuijian = finder.castView(view, R.id.tuijian, "field 'tuijian'");
    view = finder.findRequiredView(source, R.id.hot_title, "field 'hot_title'");
    target.hot_title = finder.castView(view, R.id.hot_title, "field 'hot_title'");
    view = finder.findRequiredView(source, R.id.tuijian_title, "field 'tuijian_title'");
    target.tuijian_title = finder.castView(view, R.id.tuijian_title, "field 'tuijian_title'");
    view = finder.findRequiredView(source, R.id.choujiang_title, "field 'choujiang_title'");
    target.choujiang_title = finder.castView(view, R.id.choujiang_title, "field 'choujiang_title'");
    // my_credit and his_layout get no field; they are looked up only to attach listeners.
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view to
    // target.onClick, which tells the two apart by id.
    view = finder.findRequiredView(source, R.id.my_credit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.his_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the eighteen fields assigned in bind. The two click listeners stay attached to
   * their views, and they still reference the target.
   */
  @Override public void unbind(T target) {
    target.fenshu = null;
    target.mBannerGallery = null;
    target.mBannerIndicator = null;
    target.bgImg = null;
    target.jifen = null;
    target.name = null;
    target.hour = null;
    target.minute = null;
    target.second = null;
    target.time = null;
    target.begin = null;
    target.timeLayout = null;
    target.category = null;
    target.hot = null;
    target.tuijian = null;
    target.hot_title = null;
    target.tuijian_title = null;
    target.choujiang_title = null;
  }
}
