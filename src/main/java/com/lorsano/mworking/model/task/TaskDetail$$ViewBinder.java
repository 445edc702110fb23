/*
 * Connects a TaskDetail screen to its layout: bind looks up each required view by id under source,
 * casts it to the matching field's type and stores it, and attaches debounced click listeners that
 * forward taps to the screen's onClick1, onClick2 and onClick3 handlers. unbind later clears the
 * stored view fields again. bind must run after the layout is in place, because every lookup here
 * is required and fails when its id is absent.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * T is bounded to TaskDetail so bind and unbind can write the target's package-visible view fields
 * directly.
 */
public class TaskDetail$$ViewBinder<T extends com.lorsano.mworking.model.task.TaskDetail> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines overwrites it with a new view
    // before casting and assigning it.
    View view;
    // findRequiredView throws when no view with this id exists under source; the quoted text names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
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
    view = finder.findRequiredView(source, R.id.count_file, "field 'countFile'");
    target.countFile = finder.castView(view, R.id.count_file, "field 'countFile'");
    view = finder.findRequiredView(source, R.id.fujian, "field 'fujian'");
    target.fujian = finder.castView(view, R.id.fujian, "field 'fujian'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'none_result_view'");
    target.none_result_view = finder.castView(view, R.id.none_result_view, "field 'none_result_view'");
    view = finder.findRequiredView(source, R.id.count_comment, "field 'count_comment'");
    target.count_comment = finder.castView(view, R.id.count_comment, "field 'count_comment'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
    view = finder.findRequiredView(source, R.id.none_result_view_comments, "field 'none_result_view2'");
    target.none_result_view2 = finder.castView(view, R.id.none_result_view_comments, "field 'none_result_view2'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.imp, "field 'imp'");
    target.imp = finder.castView(view, R.id.imp, "field 'imp'");
    // restart_layout is stored as a plain View with no cast, and the same view also gets the click
    // listener, so one lookup serves both the field and onClick1.
    view = finder.findRequiredView(source, R.id.restart_layout, "field 'restart_layout' and method 'onClick1'");
    target.restart_layout = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a rapid double tap calls onClick1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(
        View p0
      ) {
        target.onClick1(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.restart, "field 'restart'");
    target.restart = finder.castView(view, R.id.restart, "field 'restart'");
    // The cast field and the listener share this one lookup; the listener goes on the view just
    // found.
    view = finder.findRequiredView(source, R.id.save_progress, "field 'save_progress' and method 'onClick2'");
    target.save_progress = finder.castView(view, R.id.save_progress, "field 'save_progress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(
        View p0
      ) {
        target.onClick2(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.seekbar_progress, "field 'seekbar_progress'");
    target.seekbar_progress = finder.castView(view, R.id.seekbar_progress, "field 'seekbar_progress'");
    view = finder.findRequiredView(source, R.id.seekbar_layout, "field 'seekbar_layout'");
    target.seekbar_layout = view;
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    // arrow_right is looked up only to attach onClick3; it has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.arrow_right, "method 'onClick3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(
        View p0
      ) {
        target.onClick3(
        );
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.desc = null;
    target.fuzeCount = null;
    target.fuze = null;
    target.canyuCount = null;
    target.canyu = null;
    target.zhihuiCount = null;
    target.zhihui = null;
    target.countFile = null;
    target.fujian = null;
    target.none_result_view = null;
    target.count_comment = null;
    target.comments = null;
    target.none_result_view2 = null;
    target.time = null;
    target.imp = null;
    target.restart_layout = null;
    target.restart = null;
    target.save_progress = null;
    target.seekbar_progress = null;
    target.seekbar_layout = null;
    target.bottomView = null;
    target.seekbar = null;
  }
}
