/*
 * Looks up the et_reason view in the source, casts it and stores it in the activity's etReason
 * field; unbind sets that field back to null.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class EvaluationDelReasonActivity$$ViewBinder<T extends EvaluationDelReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout has no et_reason view, naming the field in the message.
    view = finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_reason, "field 'etReason'");
  }

  @Override public void unbind(T target) {
    target.etReason = null;
  }
}
