/*
 * Looks up the title, client name and deal time views of a DealPayListAdapter.ViewHolder by id and
 * assigns them. findRequiredView fails when an id is absent from the layout, and unbind clears all
 * three fields.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class DealPayListAdapter$ViewHolder$$ViewBinder<T extends DealPayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_client_name, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, R.id.tv_client_name, "field 'tvClientName'");
    view = finder.findRequiredView(source, R.id.tv_deal_time, "field 'tvDealTime'");
    target.tvDealTime = finder.castView(view, R.id.tv_deal_time, "field 'tvDealTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvClientName = null;
    target.tvDealTime = null;
  }
}
