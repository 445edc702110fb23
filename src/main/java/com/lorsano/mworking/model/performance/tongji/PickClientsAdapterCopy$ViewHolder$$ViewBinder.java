/*
 * Connects the row views of PickClientsAdapterCopy.ViewHolder to the fields that its getView fills
 * and its click listeners use. Each of the five views, the checkbox, name, avatar, tv_client_dpt
 * text and info container, is found by id in the row layout and cast to its field's declared type.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PickClientsAdapterCopy$ViewHolder$$ViewBinder<T extends PickClientsAdapterCopy.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails at bind time when the id is missing from row_client_check_copy,
    // so a layout change breaks holder creation instead of a later field access.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_client_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_client_dpt, "field 'tv_client_dpt'");
    target.tv_client_dpt = finder.castView(view, R.id.tv_client_dpt, "field 'tv_client_dpt'");
    view = finder.findRequiredView(source, R.id.info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.info_container, "field 'infoContainer'");
  }

  /**
   * Nulls all five fields so the holder stops referencing the row views.
   */
  @Override public void unbind(T target) {
    target.checkbox = null;
    target.name = null;
    target.avatar = null;
    target.tv_client_dpt = null;
    target.infoContainer = null;
  }
}
