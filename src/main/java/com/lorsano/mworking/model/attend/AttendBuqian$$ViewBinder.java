/*
 * Binds AttendBuqian's views: bind looks up each required view by id, casts it into the matching
 * target field and wires the request button to target.onClick through a debouncing listener.
 * unbind later clears the four fields.
 */
package com.lorsano.mworking.model.attend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class AttendBuqian$$ViewBinder<T extends AttendBuqian> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so the layout must contain
    // every id bound here.
    view = finder.findRequiredView(source, R.id.time_bs, "field 'timeBs'");
    target.timeBs = finder.castView(view, R.id.time_bs, "field 'timeBs'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.member_count, "field 'memberCount'");
    target.memberCount = finder.castView(view, R.id.member_count, "field 'memberCount'");
    view = finder.findRequiredView(source, R.id.member_list, "field 'memberList'");
    target.memberList = finder.castView(view, R.id.member_list, "field 'memberList'");
    view = finder.findRequiredView(source, R.id.request, "method 'onClick'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listener set on the request view stays attached.
    target.timeBs = null;
    target.comment = null;
    target.memberCount = null;
    target.memberList = null;
  }
}
