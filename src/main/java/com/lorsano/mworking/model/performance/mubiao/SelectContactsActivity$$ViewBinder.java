/*
 * Binds the layout's list view into the activity's listView field, and clears the field on unbind.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class SelectContactsActivity$$ViewBinder<T extends com.lorsano.mworking.model.performance.mubiao.SelectContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with this field description if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
  }
}
