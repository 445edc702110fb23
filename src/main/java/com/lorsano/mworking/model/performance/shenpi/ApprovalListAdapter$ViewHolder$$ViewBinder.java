/*
 * Connects ApprovalListAdapter.ViewHolder to the views of one list row. bind looks up thirteen
 * views by resource id in the source, casts each to the field's declared type and stores it in the
 * holder. unbind sets those thirteen fields back to null. The quoted field name goes into
 * ButterKnife's error when a required view is missing or of another class, so a row layout that
 * lacks any of these ids fails at binding, not later when initData writes to the holder.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ApprovalListAdapter$ViewHolder$$ViewBinder<T extends ApprovalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_addition_msg, "field 'tvAdditionMsg'");
    target.tvAdditionMsg = finder.castView(view, R.id.tv_addition_msg, "field 'tvAdditionMsg'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_obj_value, "field 'tvEvaluationObjValue'");
    target.tvEvaluationObjValue = finder.castView(view, R.id.tv_evaluation_obj_value, "field 'tvEvaluationObjValue'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_type_value, "field 'tvEvaluationTypeValue'");
    target.tvEvaluationTypeValue = finder.castView(view, R.id.tv_evaluation_type_value, "field 'tvEvaluationTypeValue'");
    view = finder.findRequiredView(source, R.id.tv_evaluation_date_value, "field 'tvEvaluationDateValue'");
    target.tvEvaluationDateValue = finder.castView(view, R.id.tv_evaluation_date_value, "field 'tvEvaluationDateValue'");
    view = finder.findRequiredView(source, R.id.tv_was_checked, "field 'tvWasChecked'");
    target.tvWasChecked = finder.castView(view, R.id.tv_was_checked, "field 'tvWasChecked'");
    view = finder.findRequiredView(source, R.id.tv_was_checked_value, "field 'tvWasCheckedValue'");
    target.tvWasCheckedValue = finder.castView(view, R.id.tv_was_checked_value, "field 'tvWasCheckedValue'");
    view = finder.findRequiredView(source, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
    target.evaluationWrapper = finder.castView(view, R.id.evaluation_wrapper, "field 'evaluationWrapper'");
    view = finder.findRequiredView(source, R.id.tv_edit_or_del, "field 'tvEditOrDel'");
    target.tvEditOrDel = finder.castView(view, R.id.tv_edit_or_del, "field 'tvEditOrDel'");
    view = finder.findRequiredView(source, R.id.tv_edit_or_del_value, "field 'tvEditOrDelValue'");
    target.tvEditOrDelValue = finder.castView(view, R.id.tv_edit_or_del_value, "field 'tvEditOrDelValue'");
    view = finder.findRequiredView(source, R.id.edit_wrapper, "field 'editWrapper'");
    target.editWrapper = finder.castView(view, R.id.edit_wrapper, "field 'editWrapper'");
    view = finder.findRequiredView(source, R.id.tv_reject_reason, "field 'tvRejectReason'");
    target.tvRejectReason = finder.castView(view, R.id.tv_reject_reason, "field 'tvRejectReason'");
    view = finder.findRequiredView(source, R.id.reject_wrapper, "field 'rejectWrapper'");
    target.rejectWrapper = finder.castView(view, R.id.reject_wrapper, "field 'rejectWrapper'");
  }

  /**
   * Clears the same thirteen fields that bind set, so a holder that outlives its row keeps no
   * views from it.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAdditionMsg = null;
    target.tvEvaluationObjValue = null;
    target.tvEvaluationTypeValue = null;
    target.tvEvaluationDateValue = null;
    target.tvWasChecked = null;
    target.tvWasCheckedValue = null;
    target.evaluationWrapper = null;
    target.tvEditOrDel = null;
    target.tvEditOrDelValue = null;
    target.editWrapper = null;
    target.tvRejectReason = null;
    target.rejectWrapper = null;
  }
}
