/*
 * Looks up the type icon, title and time views in an inflated chat-message row and stores them in
 * a ChatterMessageAdapter.MyViewHolder, then clears those fields again on unbind.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChatterMessageAdapter$MyViewHolder$$ViewBinder<T extends ChatterMessageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView converts the
    // view to the field's declared ImageView or TextView type.
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the holder stop referencing the row's views after unbind.
    target.type = null;
    target.title = null;
    target.time = null;
  }
}
