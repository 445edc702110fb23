/*
 * Copies the activity's list view and navigation text view, found by resource id, into its fields,
 * and clears both on unbind so no view references outlive the activity.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.filter.NavTextView;

public class GoalsCatalogActivity$$ViewBinder<T extends GoalsCatalogActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the target field in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_department_location, "field 'navTextView'");
    target.navTextView = finder.castView(view, R.id.tv_department_location, "field 'navTextView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.navTextView = null;
  }
}
