/*
 * Binds the fragment's five views to its fields after its layout is inflated, and clears them when
 * the fragment unbinds. Each view is looked up by id in the source view and cast to its field's
 * declared type.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PickDepartmentFragment$$ViewBinder<T extends com.lorsano.mworking.model.performance.mubiao.PickDepartmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error that is raised if the id is missing from
    // the layout or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.query, "field 'editText'");
    target.editText = finder.castView(view, R.id.query, "field 'editText'");
    view = finder.findRequiredView(source, R.id.search_clear, "field 'clearSearch'");
    target.clearSearch = finder.castView(view, R.id.search_clear, "field 'clearSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_department_location, "field 'dptLevelLocation'");
    target.dptLevelLocation = finder.castView(view, R.id.tv_department_location, "field 'dptLevelLocation'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_search, "field 'listView'");
  }

  /**
   * Nulling every bound field stops the fragment from keeping its old views alive once it has been
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.editText = null;
    target.clearSearch = null;
    target.recyclerView = null;
    target.dptLevelLocation = null;
    target.listView = null;
  }
}
