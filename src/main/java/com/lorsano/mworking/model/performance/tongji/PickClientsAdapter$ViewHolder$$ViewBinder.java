/*
 * Connects the row views of PickClientsAdapter.ViewHolder to the fields that getView and the click
 * listeners read. It finds the checkbox, the name text and the info container by id in the row and
 * casts each one to its field's type.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PickClientsAdapter$ViewHolder$$ViewBinder<T extends PickClientsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails here when the row layout lacks the id, so a renamed view id fails
    // when the holder is created, not later when a field is used.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_client_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.info_container, "field 'infoContainer'");
  }

  /**
   * Clearing the three fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.checkbox = null;
    target.name = null;
    target.infoContainer = null;
  }
}
