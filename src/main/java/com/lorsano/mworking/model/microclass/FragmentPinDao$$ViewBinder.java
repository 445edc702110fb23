/*
 * Copies the view with id micro_class_rv into the fragment's microClassRv field and fails, naming
 * that field, when no such view exists. unbind sets the field back to null.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentPinDao$$ViewBinder<T extends FragmentPinDao> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.micro_class_rv, "field 'microClassRv'");
    target.microClassRv = finder.castView(view, R.id.micro_class_rv, "field 'microClassRv'");
  }

  @Override public void unbind(T target) {
    target.microClassRv = null;
  }
}
