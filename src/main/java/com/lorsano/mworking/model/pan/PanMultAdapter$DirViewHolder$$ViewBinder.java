/*
 * Fills a directory row holder's name, date and check fields from its item view by resource id,
 * and clears them again on unbind. Each lookup is required, so a layout that lacks one of these
 * ids fails at bind time with the field named in the message.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class PanMultAdapter$DirViewHolder$$ViewBinder<T extends PanMultAdapter.DirViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.date = null;
    target.check = null;
  }
}
