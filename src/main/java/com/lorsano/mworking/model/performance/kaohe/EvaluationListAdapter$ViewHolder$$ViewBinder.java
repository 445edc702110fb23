/*
 * Binds the ten views of an evaluation list row into the fields of
 * EvaluationListAdapter.ViewHolder, and clears them again. bind looks up each view by id in the
 * row source, casts it to the field's type and stores it. unbind sets every field back to null so
 * the holder stops referencing the views. The holder's fields have no access modifier and are
 * therefore package-private, so the binder must stay in the same package to assign them.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class EvaluationListAdapter$ViewHolder$$ViewBinder<T extends EvaluationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the row,
    // so every id here must be present in the row layout.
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
    // The two wrappers are cast to LinearLayout to match their field types; every other view is
    // cast to TextView.
    view = finder.findRequiredView(source, R.id.time_wrapper, "field 'timeWrapper'");
    target.timeWrapper = finder.castView(view, R.id.time_wrapper, "field 'timeWrapper'");
    view = finder.findRequiredView(source, R.id.tv_performance_or_state, "field 'tvPerformanceOrState'");
    target.tvPerformanceOrState = finder.castView(view, R.id.tv_performance_or_state, "field 'tvPerformanceOrState'");
    view = finder.findRequiredView(source, R.id.tv_performance_or_state_value, "field 'tvPerformanceOrStateValue'");
    target.tvPerformanceOrStateValue = finder.castView(view, R.id.tv_performance_or_state_value, "field 'tvPerformanceOrStateValue'");
    view = finder.findRequiredView(source, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
    target.evaluationWrapper = finder.castView(view, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
  }

  @Override
  public void unbind(T target) {
    // Once unbound, the fields stay null until bind runs again.
    target.tvTitle = null;
    target.tvAdditionMsg = null;
    target.tvEvaluationObjValue = null;
    target.tvEvaluationTypeValue = null;
    target.tvEvaluationDate = null;
    target.tvEvaluationDateValue = null;
    target.timeWrapper = null;
    target.tvPerformanceOrState = null;
    target.tvPerformanceOrStateValue = null;
    target.evaluationWrapper = null;
  }
}
