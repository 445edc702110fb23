/*
 * Binds the four views of a task comment row to the holder's fields by id, and clears them again
 * on unbind.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TaskComAdapter$MyViewHolder$$ViewBinder<T extends TaskComAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the row has no such id, so the
    // layout must contain all four.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views.
    target.avatar = null;
    target.name = null;
    target.content = null;
    target.time = null;
  }
}
