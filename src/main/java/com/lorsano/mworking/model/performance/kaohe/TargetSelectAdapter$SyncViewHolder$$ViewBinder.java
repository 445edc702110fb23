/*
 * Fills the eight view fields of a TargetSelectAdapter.SyncViewHolder with ButterKnife, and unbind
 * nulls them. The adapter uses them for rows of type -2, which show a goal carried over from an
 * earlier assessment. Several ids are the same as in the item row: check_image_view, tv_title,
 * percentage_picker, iv_drop_controller and content_wrapper. The sync row adds three text views
 * for the goal's date, description and sale value.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.CheckableImageView;
import com.lorsano.mworking.widget.evaluation.PercentagePicker;

public class TargetSelectAdapter$SyncViewHolder$$ViewBinder<T extends TargetSelectAdapter.SyncViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_image_view, "field 'checkImageView'");
    target.checkImageView = (CheckableImageView) finder.castView(view, R.id.check_image_view, "field 'checkImageView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.percentage_picker, "field 'percentagePicker'");
    target.percentagePicker = (PercentagePicker) finder.castView(view, R.id.percentage_picker, "field 'percentagePicker'");
    view = finder.findRequiredView(source, R.id.iv_drop_controller, "field 'ivDropController'");
    target.ivDropController = (CheckableImageView) finder.castView(view, R.id.iv_drop_controller, "field 'ivDropController'");
    // These three goal text views exist only in the sync layout. bind fails if any of them is
    // missing from that layout.
    view = finder.findRequiredView(source, R.id.tv_goals_date_value, "field 'tvGoalsDateValue'");
    target.tvGoalsDateValue = (TextView) finder.castView(view, R.id.tv_goals_date_value, "field 'tvGoalsDateValue'");
    view = finder.findRequiredView(source, R.id.tv_goals_desc_value, "field 'tvGoalsDescValue'");
    target.tvGoalsDescValue = (TextView) finder.castView(view, R.id.tv_goals_desc_value, "field 'tvGoalsDescValue'");
    view = finder.findRequiredView(source, R.id.tv_goals_sale_value, "field 'tvGoalsSaleValue'");
    target.tvGoalsSaleValue = (TextView) finder.castView(view, R.id.tv_goals_sale_value, "field 'tvGoalsSaleValue'");
    // Here content_wrapper is cast to LinearLayout, while the item binder uses ViewGroup. So the
    // sync layout must declare that id as a LinearLayout or castView fails.
    view = finder.findRequiredView(source, R.id.content_wrapper, "field 'contentWrapper'");
    target.contentWrapper = (LinearLayout) finder.castView(view, R.id.content_wrapper, "field 'contentWrapper'");
  }

  /**
   * Releases all eight view references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.checkImageView = null;
    target.tvTitle = null;
    target.percentagePicker = null;
    target.ivDropController = null;
    target.tvGoalsDateValue = null;
    target.tvGoalsDescValue = null;
    target.tvGoalsSaleValue = null;
    target.contentWrapper = null;
  }
}
