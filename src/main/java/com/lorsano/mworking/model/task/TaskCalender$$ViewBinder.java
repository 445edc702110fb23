/*
 * Generated ButterKnife binder that looks up five views by id in the given source, casts them as
 * needed and stores them in TaskCalender's package-visible fields. The arrow view also gets a
 * debounced click listener that calls the target's changeMode. unbind clears the same five fields.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class TaskCalender$$ViewBinder<T extends TaskCalender> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'changeMode'");
    target.arrow = finder.castView(view, R.id.arrow, "field 'arrow'");
    // The debouncing listener drops clicks that arrive too soon after a handled one, so quick
    // repeated taps toggle the mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeMode();
      }
    });
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  /**
   * Leaves the click listener set on the arrow view and clears only the field references.
   */
  @Override public void unbind(T target) {
    target.calendarView = null;
    target.arrow = null;
    target.count = null;
    target.layout1 = null;
    target.recyclerView = null;
  }
}
