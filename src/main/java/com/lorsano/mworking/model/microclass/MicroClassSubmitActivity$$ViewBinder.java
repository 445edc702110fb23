/*
 * Connects the micro-class submit screen's views to its fields by layout id, and unbinds them
 * again. bind finds seven required views, casts each to its field's type and stores it on the
 * target. It gives the left and right title texts and the cover image a debouncing click listener,
 * and each of those listeners forwards to onViewClicked. unbind clears the same seven fields.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.FlowLayout;
import library.widget.ShSwitchView;

public class MicroClassSubmitActivity$$ViewBinder<T extends MicroClassSubmitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is not
    // in the layout. castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_left_tv, "field 'titleLeftTv' and method 'onViewClicked'");
    target.titleLeftTv = finder.castView(view, R.id.title_left_tv, "field 'titleLeftTv'");
    // ButterKnife's DebouncingOnClickListener ignores a second click until the current click has
    // been handled and re-enabling has been posted. Near-simultaneous taps therefore reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_input_edit, "field 'titleInputEdit'");
    target.titleInputEdit = finder.castView(view, R.id.title_input_edit, "field 'titleInputEdit'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.notice_tv, "field 'noticeTv'");
    target.noticeTv = finder.castView(view, R.id.notice_tv, "field 'noticeTv'");
    // The switch with id open_notice_ssv is stored in the field named check.
    view = finder.findRequiredView(source, R.id.open_notice_ssv, "field 'check'");
    target.check = finder.castView(view, R.id.open_notice_ssv, "field 'check'");
    view = finder.findRequiredView(source, R.id.cover_sdv, "field 'coverSdv' and method 'onViewClicked'");
    target.coverSdv = finder.castView(view, R.id.cover_sdv, "field 'coverSdv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners stay attached to the views.
    target.titleLeftTv = null;
    target.titleRightTv = null;
    target.titleInputEdit = null;
    target.tag = null;
    target.noticeTv = null;
    target.check = null;
    target.coverSdv = null;
  }
}
