/*
 * Binds BoHui's required EditText to its edit field, failing if the layout lacks that id, and
 * nulls the field on unbind.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class BoHui$$ViewBinder<T extends BoHui> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.edit = null;
  }
}
