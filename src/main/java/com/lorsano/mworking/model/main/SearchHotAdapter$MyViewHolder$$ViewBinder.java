/*
 * Connects a hot-search row to its holder: bind finds the required name and count text views by
 * id, which ButterKnife's finder rejects if missing, and unbind clears both fields.
 */
package com.lorsano.mworking.model.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class SearchHotAdapter$MyViewHolder$$ViewBinder<T extends SearchHotAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.count = null;
  }
}
