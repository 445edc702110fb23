/*
 * Looks up seven required views by ID and stores them in PayRollDetail's fields. It also wires the
 * fuhe and confirm views to the target's single onClick through debouncing listeners. confirm gets
 * a listener but is not stored in any field. unbind nulls the seven fields and leaves both click
 * listeners attached to their views.
 */
package com.lorsano.mworking.model.payroll;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PayRollDetail$$ViewBinder<T extends PayRollDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.con, "field 'con'");
    target.con = finder.castView(view, R.id.con, "field 'con'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    // bottom_layout and fuhe are declared as plain View on the target, so they are assigned
    // without a cast.
    target.bottom_layout = view;
    view = finder.findRequiredView(source, R.id.fuhe, "field 'fuhe' and method 'onClick'");
    target.fuhe = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // confirm is only needed for its click, so this lookup stores nothing on the target. Its
    // listener also debounces, which keeps a double tap from sending the confirmation twice.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.date = null;
    target.status = null;
    target.con = null;
    target.money = null;
    target.bottom_layout = null;
    target.fuhe = null;
  }
}
