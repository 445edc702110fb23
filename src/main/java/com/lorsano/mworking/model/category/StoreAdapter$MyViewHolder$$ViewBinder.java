/*
 * Connects a favourites row holder to its layout: bind finds the title, type and time views in the
 * inflated row and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.lorsano.mworking.model.category;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class StoreAdapter$MyViewHolder$$ViewBinder<T extends StoreAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view of this
    // id, so each id in it_store must exist.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.type = null;
    target.time = null;
  }
}
