/*
 * Fills the six view fields of a TargetSelectAdapter.ItemViewHolder from a row layout with
 * ButterKnife, and unbind clears them again. The adapter reads these fields when it binds a row of
 * type 2. They cover the selection and expand toggles, the collapsible details wrapper, the weight
 * picker and two text fields.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.CheckableImageView;
import com.lorsano.mworking.widget.evaluation.PercentagePicker;

public class TargetSelectAdapter$ItemViewHolder$$ViewBinder<T extends TargetSelectAdapter.ItemViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * For each view, findRequiredView fails with the quoted field description if the id is missing
   * from the source. castView then fails if the view is not the declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_image_view, "field 'checkToggle'");
    target.checkToggle = (CheckableImageView) finder.castView(view, R.id.check_image_view, "field 'checkToggle'");
    // Both toggles are CheckableImageView but come from different ids. check_image_view drives
    // selection and iv_drop_controller drives expanding.
    view = finder.findRequiredView(source, R.id.iv_drop_controller, "field 'dropToggle'");
    target.dropToggle = (CheckableImageView) finder.castView(view, R.id.iv_drop_controller, "field 'dropToggle'");
    // The wrapper is only shown or hidden, so the general ViewGroup type is enough here.
    view = finder.findRequiredView(source, R.id.content_wrapper, "field 'contentWrapper'");
    target.contentWrapper = (ViewGroup) finder.castView(view, R.id.content_wrapper, "field 'contentWrapper'");
    view = finder.findRequiredView(source, R.id.percentage_picker, "field 'percentagePicker'");
    target.percentagePicker = (PercentagePicker) finder.castView(view, R.id.percentage_picker, "field 'percentagePicker'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_desc_value, "field 'desc'");
    target.desc = (TextView) finder.castView(view, R.id.tv_desc_value, "field 'desc'");
  }

  /**
   * Clears the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.checkToggle = null;
    target.dropToggle = null;
    target.contentWrapper = null;
    target.percentagePicker = null;
    target.title = null;
    target.desc = null;
  }
}
