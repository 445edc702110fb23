/*
 * Copies the RecyclerView with id content_list_view into FragmentTrainDir.contentListView on bind
 * and nulls it on unbind.
 */
package com.lorsano.mworking.model.category;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FragmentTrainDir$$ViewBinder<T extends FragmentTrainDir> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
  }

  @Override public void unbind(T target) {
    target.contentListView = null;
  }
}
