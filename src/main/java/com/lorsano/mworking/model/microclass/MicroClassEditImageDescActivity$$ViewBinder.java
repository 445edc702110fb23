/*
 * Connects the description editor's views to its activity: bind finds the required text field and
 * voice button by id, stores the field on the target and routes debounced voice-button clicks to
 * target.voice(), and unbind clears the stored field. A missing id makes findRequiredView fail
 * with the quoted description.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MicroClassEditImageDescActivity$$ViewBinder<T extends MicroClassEditImageDescActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_desc_edit, "field 'inputDescEdit'");
    target.inputDescEdit = finder.castView(view, R.id.input_desc_edit, "field 'inputDescEdit'");
    view = finder.findRequiredView(source, R.id.voice, "method 'voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.voice();
      }
    });
  }

  @Override public void unbind(T target) {
    target.inputDescEdit = null;
  }
}
