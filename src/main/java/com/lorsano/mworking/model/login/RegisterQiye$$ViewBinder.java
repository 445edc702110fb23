/*
 * Wires a RegisterQiye screen to its layout: bind looks up each view by id, stores the four text
 * fields in the target and attaches debounced click listeners that forward to the target's
 * handlers, while unbind clears those fields again.
 */
package com.lorsano.mworking.model.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class RegisterQiye$$ViewBinder<T extends RegisterQiye> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the layout the finder searches.
    view = finder.findRequiredView(source, R.id.email_phone, "field 'emailPhone'");
    target.emailPhone = finder.castView(view, R.id.email_phone, "field 'emailPhone'");
    view = finder.findRequiredView(source, R.id.email_psms, "field 'emailPsms' and method 'onClick'");
    target.emailPsms = finder.castView(view, R.id.email_psms, "field 'emailPsms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.email_pas, "field 'emailPas'");
    target.emailPas = finder.castView(view, R.id.email_pas, "field 'emailPas'");
    view = finder.findRequiredView(source, R.id.email_laiyuan, "field 'emailLaiyuan' and method 'onClick2'");
    target.emailLaiyuan = finder.castView(view, R.id.email_laiyuan, "field 'emailLaiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2();
      }
    });
    // Two ids lead to each picker: email_psms and very both call onClick, and email_laiyuan and
    // very2 both call onClick2.
    view = finder.findRequiredView(source, R.id.very, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.very2, "method 'onClick2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2();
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
   * Only the four stored fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.emailPhone = null;
    target.emailPsms = null;
    target.emailPas = null;
    target.emailLaiyuan = null;
  }
}
