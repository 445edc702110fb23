/*
 * Binds UserPhone's current-number text, the two input boxes and the code button, and sets click
 * listeners on the code button and the submit button. Every id is a required view, so bind throws
 * if the layout lacks any of them.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class UserPhone$$ViewBinder<T extends UserPhone> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.current_phone, "field 'mCurrentPhoneTextView'");
    target.mCurrentPhoneTextView = finder.castView(view, R.id.current_phone, "field 'mCurrentPhoneTextView'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEditText'");
    target.mPhoneEditText = finder.castView(view, R.id.phone_et, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.code_et, "field 'mCodeEditText'");
    target.mCodeEditText = finder.castView(view, R.id.code_et, "field 'mCodeEditText'");
    // The code button is both a field and a click target, so one lookup serves both: the cast
    // fills mGetCodeButton and the same view gets the listener that calls getCode.
    view = finder.findRequiredView(source, R.id.get_code, "field 'mGetCodeButton' and method 'getCode'");
    target.mGetCodeButton = finder.castView(view, R.id.get_code, "field 'mGetCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    // The submit button is only a click target and is kept in no field. The debouncing listener
    // drops clicks that come right after the first, so a quick double tap calls submit once.
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Clears the four fields. The listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mCurrentPhoneTextView = null;
    target.mPhoneEditText = null;
    target.mCodeEditText = null;
    target.mGetCodeButton = null;
  }
}
