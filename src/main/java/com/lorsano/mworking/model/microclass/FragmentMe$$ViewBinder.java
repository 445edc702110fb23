/*
 * Connects the list view micro_class_rv and the empty-state TextView to FragmentMe's fields for
 * ButterKnife; bind requires both ids to be present in the source, and unbind sets both fields to
 * null so the fragment drops its view references.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentMe$$ViewBinder<T extends com.lorsano.mworking.model.microclass.FragmentMe> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.micro_class_rv, "field 'microClassRv'");
    target.microClassRv = finder.castView(view, R.id.micro_class_rv, "field 'microClassRv'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    target.microClassRv = null;
    target.empty = null;
  }
}
