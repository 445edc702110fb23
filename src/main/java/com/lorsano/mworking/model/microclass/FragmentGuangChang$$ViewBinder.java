/*
 * Connects the micro_class_rv view to the fragment's microClassRv field for ButterKnife: bind
 * finds the view in the source, failing if the id is absent, and casts it; unbind clears the
 * reference again.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentGuangChang$$ViewBinder<T extends com.lorsano.mworking.model.microclass.FragmentGuangChang> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.micro_class_rv, "field 'microClassRv'");
    target.microClassRv = finder.castView(view, R.id.micro_class_rv, "field 'microClassRv'");
  }

  @Override
  public void unbind(T target) {
    target.microClassRv = null;
  }
}
