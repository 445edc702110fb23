/*
 * Wires a TaskNew screen's views and click handlers. bind looks up each view id in source through
 * the finder, stores the view in the matching target field, and gives the clickable ones a
 * debouncing listener that calls back into target. unbind later drops the stored view references.
 * Every lookup is required, so bind must run only after the target's layout exists.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.ShSwitchView;

public class TaskNew$$ViewBinder<T extends TaskNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it. A listener therefore has
    // to be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view
    // does not match the field's type. The quoted text names the field in that error, so bind
    // stops at the first missing or mistyped view and leaves every later field unset.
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
    // This view is both stored and made clickable. Its click passes the tapped view on to
    // selectBegin, whereas the handlers for not2, repeat2, imp2_tv and menu_upload call their
    // methods with no argument.
    view = finder.findRequiredView(source, R.id.time_bs, "field 'timeBs' and method 'selectBegin'");
    target.timeBs = finder.castView(view, R.id.time_bs, "field 'timeBs'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one. A fast double tap on this or any other debounced view
    // therefore reaches target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectBegin(view);
      }
    });
    view = finder.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'selectEnd'");
    target.timeEnd = finder.castView(view, R.id.time_end, "field 'timeEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectEnd(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // not_layout and repeat_layout are stored as plain View without castView, so any view type
    // satisfies these fields. The field names differ from the ids.
    view = finder.findRequiredView(source, R.id.not_layout, "field 'circleLayout'");
    target.circleLayout = view;
    view = finder.findRequiredView(source, R.id.repeat_layout, "field 'remindLayout'");
    target.remindLayout = view;
    view = finder.findRequiredView(source, R.id.switchs_circle, "field 'switchsCircle'");
    target.switchsCircle = finder.castView(view, R.id.switchs_circle, "field 'switchsCircle'");
    view = finder.findRequiredView(source, R.id.not2, "field 'circleTv' and method 'circleClick'");
    target.circleTv = finder.castView(view, R.id.not2, "field 'circleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.circleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.switch_repeat, "field 'switchRemind'");
    target.switchRemind = finder.castView(view, R.id.switch_repeat, "field 'switchRemind'");
    view = finder.findRequiredView(source, R.id.repeat2, "field 'remindTv' and method 'remindClick'");
    target.remindTv = finder.castView(view, R.id.repeat2, "field 'remindTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.remindClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imp2_tv, "field 'imp2Tv' and method 'importantClick'");
    target.imp2Tv = finder.castView(view, R.id.imp2_tv, "field 'imp2Tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.importantClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_upload, "field 'menuUpload' and method 'onClick'");
    target.menuUpload = finder.castView(view, R.id.menu_upload, "field 'menuUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fujian, "field 'fujian'");
    target.fujian = finder.castView(view, R.id.fujian, "field 'fujian'");
    // fuze_add, canyu_add and zhihui_add are looked up only to attach click handlers. No field
    // keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fuze_add, "method 'fuze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.fuze();
      }
    });
    view = finder.findRequiredView(source, R.id.canyu_add, "method 'canyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.canyu();
      }
    });
    view = finder.findRequiredView(source, R.id.zhihui_add, "method 'zhihui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.zhihui();
      }
    });
  }

  /**
   * Nulls each field that bind set. The listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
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
