/*
 * Wires the views of an FPerSyncEdit layout into that object's fields and attaches its click
 * handlers, then clears those fields again. ButterKnife calls bind with a finder and a source when
 * the target is bound, and calls unbind when it is released. Bind must run first, because unbind
 * only nulls what bind assigned. Every lookup is a required one, so the layout must contain every
 * id used here. Clicks reach the target through debouncing listeners, which forward to the named
 * method on the target.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class FPerSyncEdit$$ViewBinder<T extends FPerSyncEdit> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in a fixed order, and each field is assigned right away. If an id is
   * absent, the required lookup throws with the quoted description, and the target keeps only the
   * fields set before that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns the found view into the declared type of the field. A layout whose view at
    // this id has another type therefore fails here rather than later.
    view = finder.findRequiredView(source, R.id.fuze_count, "field 'fuzeCount'");
    target.fuzeCount = finder.castView(view, R.id.fuze_count, "field 'fuzeCount'");
    view = finder.findRequiredView(source, R.id.fuze, "field 'fuze'");
    target.fuze = finder.castView(view, R.id.fuze, "field 'fuze'");
    view = finder.findRequiredView(source, R.id.canyu_count, "field 'canyuCount'");
    target.canyuCount = finder.castView(view, R.id.canyu_count, "field 'canyuCount'");
    view = finder.findRequiredView(source, R.id.canyu, "field 'canyu'");
    target.canyu = finder.castView(view, R.id.canyu, "field 'canyu'");
    view = finder.findRequiredView(source, R.id.zhihui_count, "field 'zhihuiCount'");
    target.zhihuiCount = finder.castView(view, R.id.zhihui_count, "field 'zhihuiCount'");
    view = finder.findRequiredView(source, R.id.zhihui, "field 'zhihui'");
    target.zhihui = finder.castView(view, R.id.zhihui, "field 'zhihui'");
    view = finder.findRequiredView(source, R.id.time_bs, "field 'timeBs' and method 'selectBegin'");
    target.timeBs = finder.castView(view, R.id.time_bs, "field 'timeBs'");
    // The listener captures target, which is why target is declared final. timeBs and timeEnd pass
    // the clicked view on to their handlers, while the later handlers take no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBegin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'selectEnd'");
    target.timeEnd = finder.castView(view, R.id.time_end, "field 'timeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectEnd(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // Field names and ids differ here and below: not_layout feeds circleLayout, repeat_layout
    // feeds remindLayout, not2 feeds circleTv, and repeat2 feeds remindTv. These two layouts stay
    // plain View, so no cast is made.
    view = finder.findRequiredView(source, R.id.not_layout, "field 'circleLayout'");
    target.circleLayout = view;
    view = finder.findRequiredView(source, R.id.repeat_layout, "field 'remindLayout'");
    target.remindLayout = view;
    view = finder.findRequiredView(source, R.id.switchs_circle, "field 'switchsCircle'");
    target.switchsCircle = finder.castView(view, R.id.switchs_circle, "field 'switchsCircle'");
    view = finder.findRequiredView(source, R.id.not2, "field 'circleTv' and method 'circleClick'");
    target.circleTv = finder.castView(view, R.id.not2, "field 'circleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.circleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_repeat, "field 'switchRemind'");
    target.switchRemind = finder.castView(view, R.id.switch_repeat, "field 'switchRemind'");
    view = finder.findRequiredView(source, R.id.repeat2, "field 'remindTv' and method 'remindClick'");
    target.remindTv = finder.castView(view, R.id.repeat2, "field 'remindTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.remindClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imp2_tv, "field 'imp2Tv' and method 'importantClick'");
    target.imp2Tv = finder.castView(view, R.id.imp2_tv, "field 'imp2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.importantClick();
      }
    });
    // The upload menu item drives the target's no-argument onClick, not a View.OnClickListener
    // callback.
    view = finder.findRequiredView(source, R.id.menu_upload, "field 'menuUpload' and method 'onClick'");
    target.menuUpload = finder.castView(view, R.id.menu_upload, "field 'menuUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fujian, "field 'fujian'");
    target.fujian = finder.castView(view, R.id.fujian, "field 'fujian'");
    // The three add buttons have no field on the target. Each only gets a click handler,
    // forwarding to fuze, canyu or zhihui in turn.
    view = finder.findRequiredView(source, R.id.fuze_add, "method 'fuze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fuze();
      }
    });
    view = finder.findRequiredView(source, R.id.canyu_add, "method 'canyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.canyu();
      }
    });
    view = finder.findRequiredView(source, R.id.zhihui_add, "method 'zhihui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zhihui();
      }
    });
  }

  /**
   * Only the nineteen assigned fields are reset to null. The click listeners set in bind stay on
   * their views, and the three add buttons, which have no field, are not touched.
   */
  @Override public void unbind(T target) {
    target.fuzeCount = null;
    target.fuze = null;
    target.canyuCount = null;
    target.canyu = null;
    target.zhihuiCount = null;
    target.zhihui = null;
    target.timeBs = null;
    target.timeEnd = null;
    target.title = null;
    target.content = null;
    target.circleLayout = null;
    target.remindLayout = null;
    target.switchsCircle = null;
    target.circleTv = null;
    target.switchRemind = null;
    target.remindTv = null;
    target.imp2Tv = null;
    target.menuUpload = null;
    target.fujian = null;
  }
}
