/*
 * Connects a FragmentHonorListOther to its inflated view. bind finds the list by R.id.choujiang
 * and the empty-state view by R.id.none_result_view, casting each into the target's field, and
 * unbind nulls both. Both ids are required, so bind fails with the quoted description if either is
 * missing.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import library.widget.NoneResultView;

public class FragmentHonorListOther$$ViewBinder<T extends FragmentHonorListOther> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choujiang, "field 'undoListView'");
    target.undoListView = finder.castView(view, R.id.choujiang, "field 'undoListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'none_result_view'");
    target.none_result_view = finder.castView(view, R.id.none_result_view, "field 'none_result_view'");
  }

  @Override public void unbind(T target) {
    target.undoListView = null;
    target.none_result_view = null;
  }
}
