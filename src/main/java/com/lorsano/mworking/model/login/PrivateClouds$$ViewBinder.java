/*
 * Binds the PrivateClouds screen's views into its fields and routes edits and clicks back to its
 * methods. bind looks up each required view by id, casts and stores it where a field exists, then
 * attaches listeners; unbind clears the four stored fields.
 */
package com.lorsano.mworking.model.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PrivateClouds$$ViewBinder<T extends com.lorsano.mworking.model.login.PrivateClouds> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cloud_text, "field 'cloudText' and method 'onText'");
    target.cloudText = finder.castView(view, R.id.cloud_text, "field 'cloudText'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onText();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_button, "field 'cloudButton' and method 'verify'");
    target.cloudButton = finder.castView(view, R.id.cloud_button, "field 'cloudButton'");
    // Debouncing collapses rapid repeated taps into a single verify call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    view = finder.findRequiredView(source, R.id.has_input, "field 'hasInput'");
    target.hasInput = finder.castView(view, R.id.has_input, "field 'hasInput'");
    view = finder.findRequiredView(source, R.id.no_input, "field 'noInput'");
    target.noInput = finder.castView(view, R.id.no_input, "field 'noInput'");
    // The quit button is looked up only to attach its click handler and is not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.quit_button, "method 'quit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quit();
      }
    });
  }

  /**
   * Only the view fields are nulled; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.cloudText = null;
    target.cloudButton = null;
    target.hasInput = null;
    target.noInput = null;
  }
}
