/*
 * Binds the four row views of a payroll list item from the row view into the holder. These are the
 * date, status and money text views and the con container. findRequiredView fails at bind time if
 * any of these IDs is absent from the row layout. unbind sets all four fields back to null.
 */
package com.lorsano.mworking.model.payroll;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PayRollAdapter$MyViewHolder$$ViewBinder<T extends PayRollAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    // con is cast to the LinearLayout that the adapter fills with one line per client entry.
    view = finder.findRequiredView(source, R.id.con, "field 'con'");
    target.con = finder.castView(view, R.id.con, "field 'con'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.status = null;
    target.money = null;
    target.con = null;
  }
}
