/*
 * Connects a KQRequest screen to its layout. bind looks up each view by resource id in the source
 * and stores it in the matching field of the target. For clickable views it installs a listener
 * that forwards to the target's single onClick, which tells the views apart by id. unbind clears
 * the stored fields again. bind must run before the target touches any field, and after unbind
 * those fields are null.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

// Generated code from Butter Knife. Do not modify!
public class KQRequest$$ViewBinder<T extends com.lorsano.mworking.model.attend.KQRequest> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent, so a layout missing any of these views stops
   * binding at that view. The description string names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle' and method 'onClick'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap on the title does not open and close the menu in one go.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.option, "field 'option'");
    target.option = finder.castView(view, R.id.option, "field 'option'");
    view = finder.findRequiredView(source, R.id.option_layout, "field 'option_layout' and method 'onClick'");
    // The field is declared as a plain View, so it is assigned without a cast.
    target.option_layout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.time1, "field 'time1'");
    target.time1 = finder.castView(view, R.id.time1, "field 'time1'");
    view = finder.findRequiredView(source, R.id.time_bs, "field 'timeBs' and method 'onClick'");
    target.timeBs = finder.castView(view, R.id.time_bs, "field 'timeBs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onClick'");
    target.timeEnd = finder.castView(view, R.id.time_end, "field 'timeEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.title_reason, "field 'titleReason'");
    target.titleReason = finder.castView(view, R.id.title_reason, "field 'titleReason'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.member_count, "field 'memberCount'");
    target.memberCount = finder.castView(view, R.id.member_count, "field 'memberCount'");
    view = finder.findRequiredView(source, R.id.member_list, "field 'memberList'");
    target.memberList = finder.castView(view, R.id.member_list, "field 'memberList'");
    view = finder.findRequiredView(source, R.id.request, "field 'request' and method 'onClick'");
    target.request = finder.castView(view, R.id.request, "field 'request'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // These four views are only click sources with no field in the target, so unbind has nothing
    // to clear for them.
    view = (android.view.View) finder.findRequiredView(source, R.id.left_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = (android.view.View) finder.findRequiredView(source, R.id.waiqin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = (android.view.View) finder.findRequiredView(source, R.id.qingjia, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = (android.view.View) finder.findRequiredView(source, R.id.chuchai, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the eleven fields assigned in bind are nulled. The click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.actionbarTitle = null;
    target.option = null;
    target.option_layout = null;
    target.time1 = null;
    target.timeBs = null;
    target.timeEnd = null;
    target.titleReason = null;
    target.comment = null;
    target.memberCount = null;
    target.memberList = null;
    target.request = null;
  }
}
