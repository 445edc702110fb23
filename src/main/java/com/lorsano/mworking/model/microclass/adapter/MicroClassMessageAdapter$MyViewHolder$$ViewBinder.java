/*
 * Fills a message row holder's three text fields from the views with ids tv_timestamp,
 * tv_description and tv_title. On unbind it sets them back to null so the holder no longer refers
 * to the row's views.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MicroClassMessageAdapter$MyViewHolder$$ViewBinder<T extends MicroClassMessageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error that names the field if the view is missing or its type does
    // not match the field.
    view = finder.findRequiredView(source, R.id.tv_timestamp, "field 'tv_timestamp'");
    target.tv_timestamp = finder.castView(view, R.id.tv_timestamp, "field 'tv_timestamp'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.tv_timestamp = null;
    target.tv_description = null;
    target.tv_title = null;
  }
}
