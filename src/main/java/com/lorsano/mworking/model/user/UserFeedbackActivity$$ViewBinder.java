/*
 * Binds UserFeedbackActivity's message field and sets a debouncing click listener on the submit
 * button that calls submit(). Both ids are required. unbind clears only the field, because the
 * button is kept in no field.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class UserFeedbackActivity$$ViewBinder<T extends UserFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_et, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.feedback_et, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mContentEditText = null;
  }
}
