/*
 * Binds MeetingLaunch's four view fields from a layout source, wires the tomeet button to
 * target.onClick(), and clears those fields again on unbind.
 */
package com.lorsano.mworking.model.meet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MeetingLaunch$$ViewBinder<T extends MeetingLaunch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so all four views
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.member_count, "field 'memberCount'");
    target.memberCount = finder.castView(view, R.id.member_count, "field 'memberCount'");
    view = finder.findRequiredView(source, R.id.member_list, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.member_list, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.tomeet, "field 'tomeet' and method 'onClick'");
    target.tomeet = finder.castView(view, R.id.tomeet, "field 'tomeet'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the target must not touch these view fields, since they are null.
    target.name = null;
    target.memberCount = null;
    target.mContentListView = null;
    target.tomeet = null;
  }
}
