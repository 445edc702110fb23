/*
 * Binds the three views of a TaskEditAdapter row holder (name_dpt, image, clear) by id, casting
 * each to its field's type, and clears them on unbind. If the layout lacks any of these ids, bind
 * fails.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TaskEditAdapter$MyViewHolder$$ViewBinder<T extends TaskEditAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_dpt, "field 'name_dpt'");
    target.name_dpt = finder.castView(view, R.id.name_dpt, "field 'name_dpt'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
  }

  @Override public void unbind(T target) {
    target.name_dpt = null;
    target.image = null;
    target.clear = null;
  }
}
