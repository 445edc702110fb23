/*
 * Looks up the views with ids title and date under the source, casts them into the holder's title
 * and date fields, and sets both to null on unbind.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ExHistoryAdapter$MyViewHolder$$ViewBinder<T extends ExHistoryAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what findRequiredView reports if the inflated layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.date = null;
  }
}
