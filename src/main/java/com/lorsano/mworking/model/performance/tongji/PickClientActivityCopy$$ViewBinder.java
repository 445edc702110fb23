/*
 * Attaches PickClientActivityCopy's nine view fields to a layout by resource id. It hooks the
 * select-all wrapper and the commit button to selectAll and clickCommitBtn through debounced click
 * listeners. unbind nulls those nine fields again.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PickClientActivityCopy$$ViewBinder<T extends PickClientActivityCopy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails on an id absent from source and names the field from the
    // description text, so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
    // The wrapper lookup feeds both the checkBoxWrapper field and the selectAll listener.
    view = finder.findRequiredView(source, R.id.check_box_wrapper, "field 'checkBoxWrapper' and method 'selectAll'");
    target.checkBoxWrapper = finder.castView(view, R.id.check_box_wrapper, "field 'checkBoxWrapper'");
    // The debouncing listener ignores clicks until the current one has been dispatched, so a
    // double tap toggles select-all only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'selectedAllTextView'");
    target.selectedAllTextView = finder.castView(view, R.id.tv_select_all, "field 'selectedAllTextView'");
    view = finder.findRequiredView(source, R.id.iv_select_all, "field 'selectedAllImageView'");
    target.selectedAllImageView = finder.castView(view, R.id.iv_select_all, "field 'selectedAllImageView'");
    view = finder.findRequiredView(source, R.id.tv_select_contacts_counter, "field 'selectedNumberTextView'");
    target.selectedNumberTextView = finder.castView(view, R.id.tv_select_contacts_counter, "field 'selectedNumberTextView'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.ll_select_contacts_bottom, "field 'bottomViewContainer'");
    target.bottomViewContainer = finder.castView(view, R.id.ll_select_contacts_bottom, "field 'bottomViewContainer'");
    view = finder.findRequiredView(source, R.id.query, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.query, "field 'searchEditText'");
    // noneResult is typed View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResult'");
    target.noneResult = view;
    // The commit button gets a click listener but no field.
    view = finder.findRequiredView(source, R.id.btn_commit_ok, "method 'clickCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
  }

  /**
   * Clears every field bound above; the listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.checkBoxWrapper = null;
    target.selectedAllTextView = null;
    target.selectedAllImageView = null;
    target.selectedNumberTextView = null;
    target.sidebar = null;
    target.bottomViewContainer = null;
    target.searchEditText = null;
    target.noneResult = null;
  }
}
