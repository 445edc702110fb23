/*
 * Wires the name_dpt, image and clear views of one member row into the holder. Each lookup throws
 * if the id is missing or the view is mistyped, and unbind nulls the three fields.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TaskShowAdapter$MyViewHolder$$ViewBinder<T extends TaskShowAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text only labels the field in the error raised when a lookup fails.
    view = finder.findRequiredView(source, R.id.name_dpt, "field 'name_dpt'");
    target.name_dpt = finder.castView(view, R.id.name_dpt, "field 'name_dpt'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
  }

  @Override
  public void unbind(T target) {
    target.name_dpt = null;
    target.image = null;
    target.clear = null;
  }
}
