/*
 * Connects PickCheckedPeopleFragment to its layout: bind stores the history list view in the
 * fragment's listView field and routes clicks on two views, the nav container to selectAllContact
 * and the select button to commit, each through a listener that drops rapid repeat clicks.
 * findRequiredView fails when an id is absent from the layout.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PickCheckedPeopleFragment$$ViewBinder<T extends PickCheckedPeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.history_list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.rl_nav_container, "method 'selectAllContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAllContact();
      }
    });
    view = finder.findRequiredView(source, R.id.select_evaluate_btn, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
