/*
 * Connects a search-history row to its holder: bind finds the required name text and close icon by
 * id and stores them, with ButterKnife's finder throwing if either is missing, and unbind sets
 * both fields back to null.
 */
package com.lorsano.mworking.model.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class SearchHistoryAdapter$MyViewHolder$$ViewBinder<T extends SearchHistoryAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.close = null;
  }
}
