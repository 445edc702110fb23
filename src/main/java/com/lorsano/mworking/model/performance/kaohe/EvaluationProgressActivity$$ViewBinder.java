/*
 * Connects the progress activity's two LinearLayout wrappers and its FrameLayout root to their
 * fields by id, casting each found view. unbind nulls the same three fields, so the activity drops
 * its view references.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class EvaluationProgressActivity$$ViewBinder<T extends EvaluationProgressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.prg_wrapper, "field 'prgWrapper'");
    target.prgWrapper = (LinearLayout) finder.castView(view, R.id.prg_wrapper, "field 'prgWrapper'");
    view = (View) finder.findRequiredView(source, R.id.time_line_wrapper, "field 'timeLineWrapper'");
    target.timeLineWrapper = (LinearLayout) finder.castView(view, R.id.time_line_wrapper, "field 'timeLineWrapper'");
    view = (View) finder.findRequiredView(source, R.id.activity_evaluation_progress, "field 'activityEvaluationProgress'");
    target.activityEvaluationProgress = (FrameLayout) finder.castView(view, R.id.activity_evaluation_progress, "field 'activityEvaluationProgress'");
  }

  /**
   * No listeners are bound in bind, so clearing the three fields is all unbind needs to do.
   */
  @Override
  public void unbind(T target) {
    target.prgWrapper = null;
    target.timeLineWrapper = null;
    target.activityEvaluationProgress = null;
  }
}
