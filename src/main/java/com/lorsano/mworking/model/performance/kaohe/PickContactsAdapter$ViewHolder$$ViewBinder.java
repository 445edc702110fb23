/*
 * Binds a contact row's checkbox, avatar, name and department views into the adapter's ViewHolder,
 * and sets those four fields back to null on unbind.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PickContactsAdapter$ViewHolder$$ViewBinder<T extends PickContactsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a row layout missing one of these ids throws, naming the field.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
  }

  @Override public void unbind(T target) {
    // Clearing the references leaves the holder with no views after unbind.
    target.checkbox = null;
    target.avatar = null;
    target.name = null;
    target.department = null;
  }
}
