/*
 * Binds HonorListOther's two view fields: bind finds each view by id in the source, casts it to
 * the field's type and stores it, and unbind clears both fields.
 */
package com.lorsano.mworking.model.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;

public class HonorListOther$$ViewBinder<T extends HonorListOther> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the layout makes this lookup fail, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
  }

  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.contentListView = null;
  }
}
