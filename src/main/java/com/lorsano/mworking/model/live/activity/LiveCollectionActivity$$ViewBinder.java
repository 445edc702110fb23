/*
 * Binds LiveCollectionActivity's recycler list and its empty-result view by resource id, casting
 * each to its field type, and unbind sets both fields back to null. findRequiredView fails when
 * either id is absent from the source, naming the field in its message.
 */
package com.lorsano.mworking.model.live.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class LiveCollectionActivity$$ViewBinder<T extends com.lorsano.mworking.model.live.activity.LiveCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_xrv, "field 'mXRecyclerView'");
    target.mXRecyclerView = finder.castView(view, R.id.content_xrv, "field 'mXRecyclerView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
  }

  @Override
  public void unbind(T target) {
    target.mXRecyclerView = null;
    target.noneResultView = null;
  }
}
