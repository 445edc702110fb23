/*
 * Connects RegisterPhone's views and click handlers to an inflated layout. bind looks each id up
 * in source through the finder, casts the view and assigns it to one of five fields. It also
 * attaches debounced listeners that forward taps on email_r and next to experience() and next().
 * unbind nulls the same five fields so the target stops holding those views.
 */
package com.lorsano.mworking.model.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class RegisterPhone$$ViewBinder<T extends RegisterPhone> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.email_phone, "field 'emailPhone'");
    target.emailPhone = finder.castView(view, R.id.email_phone, "field 'emailPhone'");
    view = finder.findRequiredView(source, R.id.email_psms, "field 'emailPsms'");
    target.emailPsms = finder.castView(view, R.id.email_psms, "field 'emailPsms'");
    view = finder.findRequiredView(source, R.id.very, "field 'very'");
    target.very = finder.castView(view, R.id.very, "field 'very'");
    view = finder.findRequiredView(source, R.id.email_pas, "field 'emailPas'");
    target.emailPas = finder.castView(view, R.id.email_pas, "field 'emailPas'");
    view = finder.findRequiredView(source, R.id.email_name, "field 'emailName'");
    target.emailName = finder.castView(view, R.id.email_name, "field 'emailName'");
    view = finder.findRequiredView(source, R.id.email_r, "method 'experience'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.experience();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.emailPhone = null;
    target.emailPsms = null;
    target.very = null;
    target.emailPas = null;
    target.emailName = null;
  }
}
