/*
 * Fills a TargetSyncAdapter row holder from its item view: bind finds each required view by id and
 * casts it into the holder field that the adapter reads when showing a goal. unbind sets all seven
 * fields back to null. No click listeners are attached here; the adapter sets state listeners on
 * the two checkable images itself.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.CheckableImageView;

public class TargetSyncAdapter$ViewHolder$$ViewBinder<T extends TargetSyncAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the field named in the message, so each id
    // here has to exist in the row layout.
    view = (View) finder.findRequiredView(source, R.id.check_image_view, "field 'checkImageView'");
    target.checkImageView = (CheckableImageView) finder.castView(view, R.id.check_image_view, "field 'checkImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_drop_controller, "field 'ivDropController'");
    // Both the selection tick and the expand toggle are CheckableImageView, so a layout that puts
    // another view type under either id fails at this cast.
    target.ivDropController = (CheckableImageView) finder.castView(view, R.id.iv_drop_controller, "field 'ivDropController'");
    view = (View) finder.findRequiredView(source, R.id.tv_goals_date_value, "field 'tvGoalsDateValue'");
    target.tvGoalsDateValue = (TextView) finder.castView(view, R.id.tv_goals_date_value, "field 'tvGoalsDateValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_goals_desc_value, "field 'tvGoalsDescValue'");
    target.tvGoalsDescValue = (TextView) finder.castView(view, R.id.tv_goals_desc_value, "field 'tvGoalsDescValue'");
    view = (View) finder.findRequiredView(source, R.id.tv_goals_sale_value, "field 'tvGoalsSaleValue'");
    target.tvGoalsSaleValue = (TextView) finder.castView(view, R.id.tv_goals_sale_value, "field 'tvGoalsSaleValue'");
    view = (View) finder.findRequiredView(source, R.id.content_wrapper, "field 'contentWrapper'");
    target.contentWrapper = (LinearLayout) finder.castView(view, R.id.content_wrapper, "field 'contentWrapper'");
  }

  @Override public void unbind(T target) {
    target.checkImageView = null;
    target.tvTitle = null;
    target.ivDropController = null;
    target.tvGoalsDateValue = null;
    target.tvGoalsDescValue = null;
    target.tvGoalsSaleValue = null;
    target.contentWrapper = null;
  }
}
