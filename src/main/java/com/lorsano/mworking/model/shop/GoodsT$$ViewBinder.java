/*
 * Looks up each view the detail screen needs by resource id in the given source, casts it to the
 * type of the matching field on the target and stores it there. The state button also gets a click
 * listener that forwards to the target's onClick. unbind undoes the field half of this by setting
 * each bound field back to null; the listener stays on the button.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * Generic over T so the same binder serves the screen class or any subclass of it; every field it
 * writes is assigned directly, so each must be reachable from this package.
 */
public class GoodsT$$ViewBinder<T extends com.lorsano.mworking.model.shop.GoodsT> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids makes binding fail, with the
   * quoted description naming the field in the error rather than leaving that field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_gallery, "field 'mBannerGallery'");
    target.mBannerGallery = finder.castView(view, R.id.banner_gallery, "field 'mBannerGallery'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.jifen, "field 'jifen'");
    target.jifen = finder.castView(view, R.id.jifen, "field 'jifen'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.begin, "field 'begin'");
    target.begin = finder.castView(view, R.id.begin, "field 'begin'");
    view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
    target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    view = finder.findRequiredView(source, R.id.minute, "field 'minute'");
    target.minute = finder.castView(view, R.id.minute, "field 'minute'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.time_layout, "field 'timeLayout'");
    // timeLayout is declared as a plain View, so it is stored without a cast; the same holds for
    // normal_layout, hotTitle and line below.
    target.timeLayout = view;
    view = finder.findRequiredView(source, R.id.normal_layout, "field 'normal_layout'");
    target.normal_layout = view;
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.clas, "field 'clas'");
    target.clas = finder.castView(view, R.id.clas, "field 'clas'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.shuoming, "field 'shuoming'");
    target.shuoming = finder.castView(view, R.id.shuoming, "field 'shuoming'");
    view = finder.findRequiredView(source, R.id.type_chou, "field 'type_chou'");
    target.type_chou = finder.castView(view, R.id.type_chou, "field 'type_chou'");
    view = finder.findRequiredView(source, R.id.hot_title, "field 'hotTitle'");
    target.hotTitle = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tuijian, "field 'tuijian'");
    target.tuijian = finder.castView(view, R.id.tuijian, "field 'tuijian'");
    // The description names both the field and the method because this single lookup feeds the
    // state field and the click listener below.
    view = finder.findRequiredView(source, R.id.state, "field 'state' and method 'onClick'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // onClick takes no view argument, so the tapped view is not passed on.
          target.onClick();
        }
      });
  }

  /**
   * Clears all 21 fields set in bind; the listener attached to the state button is not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.mBannerGallery = null;
    target.mBannerIndicator = null;
    target.jifen = null;
    target.name = null;
    target.begin = null;
    target.hour = null;
    target.minute = null;
    target.second = null;
    target.time = null;
    target.timeLayout = null;
    target.normal_layout = null;
    target.name2 = null;
    target.price = null;
    target.clas = null;
    target.des = null;
    target.shuoming = null;
    target.type_chou = null;
    target.hotTitle = null;
    target.line = null;
    target.tuijian = null;
    target.state = null;
  }
}
