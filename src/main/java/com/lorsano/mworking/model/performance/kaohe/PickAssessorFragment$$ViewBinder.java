/*
 * Connects PickAssessorFragment to its inflated layout: bind looks up the expandable list by id
 * and stores it in the fragment's field, and routes clicks on the select button to clickCommitBtn
 * through a listener that drops rapid repeat clicks.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PickAssessorFragment$$ViewBinder<T extends PickAssessorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable_list_view, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandable_list_view, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.select_evaluate_btn, "method 'clickCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
  }

  /**
   * Clears only the list field; the click listener stays on the button view.
   */
  @Override public void unbind(T target) {
    target.expandableListView = null;
  }
}
