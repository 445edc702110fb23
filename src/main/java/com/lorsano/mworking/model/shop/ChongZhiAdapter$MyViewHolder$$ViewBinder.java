/*
 * Binds the four text views of a ChongZhiAdapter row holder from the row layout by resource id,
 * and clears them again on unbind.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChongZhiAdapter$MyViewHolder$$ViewBinder<T extends ChongZhiAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with the quoted field description if the id is absent, so
    // the layout must contain all four ids. castView then assigns the found view to the holder
    // field.
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.good_name, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.good_credit, "field 'goodCredit'");
    target.goodCredit = finder.castView(view, R.id.good_credit, "field 'goodCredit'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.goodName = null;
    target.state = null;
    target.goodCredit = null;
    target.time = null;
  }
}
