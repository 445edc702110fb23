/*
 * Finds the location list view in the source and stores it in the picker's field.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MapLocation$$ViewBinder<T extends MapLocation> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_list, "field 'locationList'");
    target.locationList = finder.castView(view, R.id.location_list, "field 'locationList'");
  }

  /**
   * Clears the field so the view can be released with the screen.
   */
  @Override public void unbind(T target) {
    target.locationList = null;
  }
}
