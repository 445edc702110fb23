/*
 * Looks up the required view with ID edit in the source and casts it into the target's edit field
 * on bind, and unbind sets that field back to null.
 */
package com.lorsano.mworking.model.payroll;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class BoHui2$$ViewBinder<T extends BoHui2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.edit = null;
  }
}
