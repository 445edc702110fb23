/*
 * Connects PickTargetFragment to its layout for ButterKnife. bind finds the list by
 * content_list_view and stores it in recyclerView, and makes a tap on select_evaluate_btn call
 * commit(). unbind clears recyclerView so the fragment no longer holds the view.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PickTargetFragment$$ViewBinder<T extends PickTargetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.content_list_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.select_evaluate_btn, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
