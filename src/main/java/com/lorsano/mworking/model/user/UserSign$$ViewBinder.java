/*
 * Wires UserSign's text field and character counter to their fields, and binds the save button
 * only for its click, which calls save through a debouncing listener.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class UserSign$$ViewBinder<T extends UserSign> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (EditText) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.numbers, "field 'numbers'");
    target.numbers = (TextView) finder.castView(view, R.id.numbers, "field 'numbers'");
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  /**
   * Only the two stored fields are cleared, since the save button is never kept in a field.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.numbers = null;
  }
}
