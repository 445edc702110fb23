/*
 * Fills TargetTypeSelectActivity.typeList with the ListView found by type_list in source, stopping
 * with an error that names the field if it is absent, and clears the field in unbind.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TargetTypeSelectActivity$$ViewBinder<T extends TargetTypeSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type_list, "field 'typeList'");
    target.typeList = finder.castView(view, R.id.type_list, "field 'typeList'");
  }

  @Override public void unbind(T target) {
    target.typeList = null;
  }
}
