/*
 * Connects a MeetingMenu's three TextView fields to the views with matching ids in the given
 * source, and unbind clears them again.
 */
package com.lorsano.mworking.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MeetingMenu$$ViewBinder<T extends MeetingMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing from source, and castView
    // then checks that the found view is a TextView.
    view = (View) finder.findRequiredView(source, R.id.member_manage, "field 'memberManage'");
    target.memberManage = (TextView) finder.castView(view, R.id.member_manage, "field 'memberManage'");
    view = (View) finder.findRequiredView(source, R.id.slice, "field 'slice'");
    target.slice = (TextView) finder.castView(view, R.id.slice, "field 'slice'");
    view = (View) finder.findRequiredView(source, R.id.quit, "field 'quit'");
    target.quit = (TextView) finder.castView(view, R.id.quit, "field 'quit'");
  }

  @Override
  public void unbind(T target) {
    target.memberManage = null;
    target.slice = null;
    target.quit = null;
  }
}
