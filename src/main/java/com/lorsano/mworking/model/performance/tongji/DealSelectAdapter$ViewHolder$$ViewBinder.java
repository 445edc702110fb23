/*
 * Looks up tv1 and tv2 in the item view for a DealSelectAdapter.ViewHolder and assigns them;
 * unbind clears both.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class DealSelectAdapter$ViewHolder$$ViewBinder<T extends DealSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
  }

  @Override
  public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
  }
}
