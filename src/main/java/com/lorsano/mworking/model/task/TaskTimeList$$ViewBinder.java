/*
 * Binds the TaskTimeList screen's views into the target's fields and sends taps on the two date
 * labels to its begin and end methods. unbind clears the same four fields, so the target stops
 * referencing the views.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class TaskTimeList$$ViewBinder<T extends TaskTimeList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, and its message names
    // the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.begin2, "field 'begin2' and method 'begin'");
    target.begin2 = finder.castView(view, R.id.begin2, "field 'begin2'");
    // The debouncing listener collapses rapid repeated taps into a single begin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.begin();
      }
    });
    view = finder.findRequiredView(source, R.id.end2, "field 'end2' and method 'end'");
    target.end2 = finder.castView(view, R.id.end2, "field 'end2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.end();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerView2'");
    // none_result_view is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'none_result_view'");
    target.none_result_view = view;
  }

  @Override public void unbind(T target) {
    target.begin2 = null;
    target.end2 = null;
    target.recyclerView2 = null;
    target.none_result_view = null;
  }
}
