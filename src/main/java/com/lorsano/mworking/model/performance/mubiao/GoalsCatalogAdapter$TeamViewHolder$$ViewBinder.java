/*
 * Fills a team row's holder with nine views found by resource id in the row view passed as source:
 * title, manager name, role, owning department, target label, progress-or-description text,
 * progress bar and two layout wrappers. Each lookup is required, so the team row layout must
 * contain every id or binding fails with an error naming the field. unbind nulls the same nine
 * fields in the same order.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class GoalsCatalogAdapter$TeamViewHolder$$ViewBinder<T extends GoalsCatalogAdapter.TeamViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_goal_title is bound only for team rows; the personal holder has no title field.
    view = finder.findRequiredView(source, R.id.tv_goal_title, "field 'goalsTitle'");
    target.goalsTitle = finder.castView(view, R.id.tv_goal_title, "field 'goalsTitle'");
    view = finder.findRequiredView(source, R.id.tv_goals_manager_name, "field 'goalsManagerName'");
    target.goalsManagerName = finder.castView(view, R.id.tv_goals_manager_name, "field 'goalsManagerName'");
    view = finder.findRequiredView(source, R.id.tv_manager_dpt_role, "field 'goalsManagerRole'");
    target.goalsManagerRole = finder.castView(view, R.id.tv_manager_dpt_role, "field 'goalsManagerRole'");
    // Team rows read the department from tv_goals_belong_to, while the activity header reads it
    // from tv_dpt_name.
    view = finder.findRequiredView(source, R.id.tv_goals_belong_to, "field 'goalsBelong'");
    target.goalsBelong = finder.castView(view, R.id.tv_goals_belong_to, "field 'goalsBelong'");
    view = finder.findRequiredView(source, R.id.tv_target_name, "field 'targetName'");
    target.targetName = finder.castView(view, R.id.tv_target_name, "field 'targetName'");
    view = finder.findRequiredView(source, R.id.tv_progress_or_desc, "field 'progressOrDesc'");
    target.progressOrDesc = finder.castView(view, R.id.tv_progress_or_desc, "field 'progressOrDesc'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.content_wrapper, "field 'contentWrapper'");
    // The wrappers are cast to the holder's field types, LinearLayout and RelativeLayout, so the
    // layout's views must be those classes or subclasses of them.
    target.contentWrapper = finder.castView(view, R.id.content_wrapper, "field 'contentWrapper'");
    view = finder.findRequiredView(source, R.id.line_wrapper, "field 'lineWrapper'");
    target.lineWrapper = finder.castView(view, R.id.line_wrapper, "field 'lineWrapper'");
  }

  @Override public void unbind(T target) {
    target.goalsTitle = null;
    target.goalsManagerName = null;
    target.goalsManagerRole = null;
    target.goalsBelong = null;
    target.targetName = null;
    target.progressOrDesc = null;
    target.progressBar = null;
    target.contentWrapper = null;
    target.lineWrapper = null;
  }
}
