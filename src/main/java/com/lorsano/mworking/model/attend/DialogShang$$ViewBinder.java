/*
 * Binds the views of a DialogShang layout into the dialog's fields and routes taps to its onClick
 * handler. bind looks up each id in source, casts it to the field's type and assigns it. The shang
 * and close views also get a debounced listener that forwards the tap to target.onClick. unbind
 * clears the field references again.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogShang$$ViewBinder<T extends com.lorsano.mworking.model.attend.DialogShang> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes binding fail rather than
   * leaving a null field. The string passed along names the field or method for that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_img, "field 'bgImg'");
    target.bgImg = finder.castView(view, R.id.bg_img, "field 'bgImg'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv10, "field 'tv10'");
    target.tv10 = finder.castView(view, R.id.tv10, "field 'tv10'");
    view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    // shang is both stored in a field and wired for clicks, so its lookup description mentions
    // both.
    view = finder.findRequiredView(source, R.id.shang, "field 'shang' and method 'onClick'");
    target.shang = finder.castView(view, R.id.shang, "field 'shang'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.jifen_layout, "field 'jifenLayout'");
    target.jifenLayout = finder.castView(view, R.id.jifen_layout, "field 'jifenLayout'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    // close has no field in the dialog. Its view is fetched only to attach the click forwarding,
    // and onClick tells it apart by id.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Only the seven field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.bgImg = null;
    target.tv5 = null;
    target.tv10 = null;
    target.credit = null;
    target.shang = null;
    target.jifenLayout = null;
    target.text = null;
  }
}
