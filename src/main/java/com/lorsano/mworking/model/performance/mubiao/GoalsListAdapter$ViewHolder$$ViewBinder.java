/*
 * Wires the four TextViews of a goal list row into its ViewHolder by resource id, and clears them
 * again on unbind.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class GoalsListAdapter$ViewHolder$$ViewBinder<T extends GoalsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: if the row layout lacks one of these ids, binding fails and the error
    // names the quoted field.
    view = finder.findRequiredView(source, R.id.tv_goal_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_goal_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.tv_post_state, "field 'postState'");
    target.postState = finder.castView(view, R.id.tv_post_state, "field 'postState'");
    view = finder.findRequiredView(source, R.id.tv_creator_value, "field 'creator'");
    target.creator = finder.castView(view, R.id.tv_creator_value, "field 'creator'");
    view = finder.findRequiredView(source, R.id.tv_goals_date_value, "field 'goalsDate'");
    target.goalsDate = finder.castView(view, R.id.tv_goals_date_value, "field 'goalsDate'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views.
    target.nameTv = null;
    target.postState = null;
    target.creator = null;
    target.goalsDate = null;
  }
}
