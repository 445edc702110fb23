/*
 * Fills a personal row's holder with its avatar, name, role, target label, progress-or-description
 * text and progress bar, each found by resource id in the row view passed as source, and nulls all
 * six fields on unbind. Every view is required, so a missing id fails at bind time with an error
 * naming the field, rather than later as a null field in the adapter.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoalsCatalogAdapter$PersonalViewHolder$$ViewBinder<T extends GoalsCatalogAdapter.PersonalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'userAvatar'");
    // castView casts to the field's declared type, so the avatar id must point to a Fresco
    // SimpleDraweeView in the row layout.
    target.userAvatar = finder.castView(view, R.id.iv_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.tv_goals_manager_name, "field 'goalsManagerName'");
    target.goalsManagerName = finder.castView(view, R.id.tv_goals_manager_name, "field 'goalsManagerName'");
    view = finder.findRequiredView(source, R.id.tv_manager_dpt_role, "field 'goalsManagerRole'");
    target.goalsManagerRole = finder.castView(view, R.id.tv_manager_dpt_role, "field 'goalsManagerRole'");
    view = finder.findRequiredView(source, R.id.tv_target_name, "field 'targetName'");
    target.targetName = finder.castView(view, R.id.tv_target_name, "field 'targetName'");
    view = finder.findRequiredView(source, R.id.tv_progress_or_desc, "field 'progressOrDesc'");
    target.progressOrDesc = finder.castView(view, R.id.tv_progress_or_desc, "field 'progressOrDesc'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.userAvatar = null;
    target.goalsManagerName = null;
    target.goalsManagerRole = null;
    target.targetName = null;
    target.progressOrDesc = null;
    target.progressBar = null;
  }
}
