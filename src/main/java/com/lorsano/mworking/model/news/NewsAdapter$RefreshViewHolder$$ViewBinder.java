/*
 * Fills RefreshViewHolder.title with the TextView of id R.id.text when ButterKnife binds the
 * holder, and clears it on unbind; binding throws if that view is absent or not a TextView.
 */
package com.lorsano.mworking.model.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class NewsAdapter$RefreshViewHolder$$ViewBinder<T extends NewsAdapter.RefreshViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.text, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
