/*
 * Wires the ten views of one evaluation list row into the fields of
 * `AnalyzeDataAdapter.ViewHolder` by resource id, then clears them again. `bind` looks each view
 * up in `source`, casts it to the field's type and assigns it. `unbind` sets every one of those
 * fields back to null. The ids and field names must stay in step with the `@Bind` annotations on
 * `ViewHolder`.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Generic in `T` so the same binder serves `ViewHolder` or any subclass of it.
 */
public class AnalyzeDataAdapter$ViewHolder$$ViewBinder<T extends AnalyzeDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, since every view is stored in its field right away.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // `castView` converts the found `View` to the field's declared type, `TextView` here and
    // `LinearLayout` for the two wrapper fields.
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
    view = finder.findRequiredView(source, R.id.tv_performance_or_state, "field 'tvPerformanceOrState'");
    target.tvPerformanceOrState = finder.castView(view, R.id.tv_performance_or_state, "field 'tvPerformanceOrState'");
    view = finder.findRequiredView(source, R.id.tv_performance_or_state_value, "field 'tvPerformanceOrStateValue'");
    target.tvPerformanceOrStateValue = finder.castView(view, R.id.tv_performance_or_state_value, "field 'tvPerformanceOrStateValue'");
    view = finder.findRequiredView(source, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
    target.evaluationWrapper = finder.castView(view, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
  }

  @Override
  public void unbind(T target) {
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
