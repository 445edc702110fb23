/*
 * Wires the seven views of one task progress row. bind finds each id in source and casts it into
 * the holder's field, and unbind nulls those fields again.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TaskProgressAdapter$MyViewHolder$$ViewBinder<T extends TaskProgressAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the message. A row layout lacking any of these ids therefore fails at bind
    // time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.imp, "field 'imp'");
    target.imp = finder.castView(view, R.id.imp, "field 'imp'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.circle, "field 'circle'");
    target.circle = finder.castView(view, R.id.circle, "field 'circle'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.begin_time, "field 'begin_time'");
    target.begin_time = finder.castView(view, R.id.begin_time, "field 'begin_time'");
    view = finder.findRequiredView(source, R.id.jiezhi, "field 'jiezhi'");
    target.jiezhi = finder.castView(view, R.id.jiezhi, "field 'jiezhi'");
  }

  @Override
  public void unbind(T target) {
    target.progress = null;
    target.imp = null;
    target.title = null;
    target.circle = null;
    target.time = null;
    target.begin_time = null;
    target.jiezhi = null;
  }
}
