package com.lorsano.mworking.model.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Binds the icon grid of ui_tab_apps; the id is required.
 */
public class FragmentTabApps$$ViewBinder<T extends FragmentTabApps> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apps_grid, "field 'mGrid'");
    target.mGrid = finder.<RecyclerView>castView(view, R.id.apps_grid, "field 'mGrid'");
  }

  @Override
  public void unbind(T target) {
    target.mGrid = null;
  }
}
