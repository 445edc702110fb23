/*
 * Connects the views of a MeetingDetail screen to its fields and its click handler, and clears
 * those fields again. bind looks up each required view by id in source through the finder. It
 * casts the view where the field has a specific widget type and assigns it to the target. The
 * tomeet button and member_layout both pass taps to target.onClick through a debouncing listener.
 * unbind nulls every field that bind set; member_layout has no field, so there is nothing of its
 * to clear.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MeetingDetail$$ViewBinder<T extends MeetingDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from source; the quoted text names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.time_begin, "field 'time_begin'");
    target.time_begin = finder.castView(view, R.id.time_begin, "field 'time_begin'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // line1 and end_layout are declared as plain View, so they are assigned without a cast.
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.end_layout, "field 'end_layout'");
    target.end_layout = view;
    view = finder.findRequiredView(source, R.id.time_end, "field 'time_end'");
    target.time_end = finder.castView(view, R.id.time_end, "field 'time_end'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.memeber_count, "field 'memeber_count'");
    target.memeber_count = finder.castView(view, R.id.memeber_count, "field 'memeber_count'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.tomeet, "field 'tomeet' and method 'onClick'");
    target.tomeet = finder.castView(view, R.id.tomeet, "field 'tomeet'");
    // DebouncingOnClickListener ignores a tap that comes right after one it has just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // member_layout is bound only for its click handler and is not stored in any field.
    view = finder.findRequiredView(source, R.id.member_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Dropping the references lets the views be released; the click listeners set in bind stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.time_begin = null;
    target.line1 = null;
    target.end_layout = null;
    target.time_end = null;
    target.person = null;
    target.dpt = null;
    target.memeber_count = null;
    target.state = null;
    target.tomeet = null;
  }
}
