/*
 * Wires a MeetingCall activity to its layout. bind fills four display fields (meeting name, head
 * image, user and dpt labels) and attaches the same onClick handler to the off and on buttons.
 * unbind nulls only the four fields, and the button listeners stay on their views.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MeetingCall$$ViewBinder<T extends MeetingCall> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.meet_name, "field 'meetName'");
    target.meetName = finder.castView(view, R.id.meet_name, "field 'meetName'");
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.off, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.on, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.meetName = null;
    target.headImageView = null;
    target.user = null;
    target.dpt = null;
  }
}
