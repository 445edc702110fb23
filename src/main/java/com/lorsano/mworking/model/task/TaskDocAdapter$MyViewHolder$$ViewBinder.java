/*
 * Fills the four fields of a TaskDocAdapter row holder (name, size, image, delete) from its item
 * view, casting each view to the field's type, and nulls them on unbind. If the row layout lacks
 * any of these ids, bind fails with an error that names the field.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TaskDocAdapter$MyViewHolder$$ViewBinder<T extends TaskDocAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'name'");
    target.name = finder.castView(view, R.id.content_text_view, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_dpt, "field 'size'");
    target.size = finder.castView(view, R.id.name_dpt, "field 'size'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.size = null;
    target.image = null;
    target.delete = null;
  }
}
