/*
 * Connects the twelve view fields of an assessment row holder to the views in the row layout, and
 * releases them again. bind looks up each view by its ID in the given source, casts it to the
 * field's declared type and stores it on the target holder. unbind sets every one of those fields
 * back to null, so the holder no longer holds the views.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class AssessmentListAdapter$ViewHolder$$ViewBinder<T extends AssessmentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the ID is absent, so every
    // ID used here has to exist in the row layout the holder is bound to.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_addition_msg, "field 'tvAdditionMsg'");
    target.tvAdditionMsg = finder.castView(view, R.id.tv_addition_msg, "field 'tvAdditionMsg'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_obj_value, "field 'tvEvaluationObjValue'");
    target.tvEvaluationObjValue = finder.castView(view, R.id.tv_evaluation_obj_value, "field 'tvEvaluationObjValue'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_type_value, "field 'tvEvaluationTypeValue'");
    target.tvEvaluationTypeValue = finder.castView(view, R.id.tv_evaluation_type_value, "field 'tvEvaluationTypeValue'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_date, "field 'tvEvaluationDate'");
    target.tvEvaluationDate = finder.castView(view, R.id.tv_evaluation_date, "field 'tvEvaluationDate'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_date_value, "field 'tvEvaluationDateValue'");
    target.tvEvaluationDateValue = finder.castView(view, R.id.tv_evaluation_date_value, "field 'tvEvaluationDateValue'");
    view = finder.findRequiredView(source, R.id.time_wrapper, "field 'timeWrapper'");
    target.timeWrapper = finder.castView(view, R.id.time_wrapper, "field 'timeWrapper'");
    view = finder.findRequiredView(source, R.id.tv_was_checked, "field 'tvWasChecked'");
    target.tvWasChecked = finder.castView(view, R.id.tv_was_checked, "field 'tvWasChecked'");
    view = finder.findRequiredView(source, R.id.tv_was_checked_value, "field 'tvWasCheckedValue'");
    target.tvWasCheckedValue = finder.castView(view, R.id.tv_was_checked_value, "field 'tvWasCheckedValue'");
    view = finder.findRequiredView(source, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
    target.evaluationWrapper = finder.castView(view, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
    view = finder.findRequiredView(source, R.id.tips_container, "field 'tipsContainer'");
    // tipsContainer is declared as a plain View, so the found view is stored without a castView
    // step.
    target.tipsContainer = view;
    view = finder.findRequiredView(source, R.id.tv_tip_msg, "field 'tipsTipMsg'");
    target.tipsTipMsg = finder.castView(view, R.id.tv_tip_msg, "field 'tipsTipMsg'");
  }

  @Override public void unbind(T target) {
    // Mirrors bind field for field; a field added to bind but not cleared here stays referenced
    // after unbinding.
    target.tvTitle = null;
    target.tvAdditionMsg = null;
    target.tvEvaluationObjValue = null;
    target.tvEvaluationTypeValue = null;
    target.tvEvaluationDate = null;
    target.tvEvaluationDateValue = null;
    target.timeWrapper = null;
    target.tvWasChecked = null;
    target.tvWasCheckedValue = null;
    target.evaluationWrapper = null;
    target.tipsContainer = null;
    target.tipsTipMsg = null;
  }
}
