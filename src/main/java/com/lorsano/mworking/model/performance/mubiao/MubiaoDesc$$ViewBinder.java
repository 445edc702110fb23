/*
 * Fills MubiaoDesc.etDesc with the EditText found by et_desc in source, stopping with an error
 * naming the field if it is absent. unbind sets it back to null.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MubiaoDesc$$ViewBinder<T extends MubiaoDesc> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
  }

  @Override public void unbind(T target) {
    target.etDesc = null;
  }
}
