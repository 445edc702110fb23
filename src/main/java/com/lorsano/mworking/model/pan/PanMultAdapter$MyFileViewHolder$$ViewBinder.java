/*
 * Binds the personal-file row holder's icon, date, name, size and check views by resource id, and
 * clears them on unbind. Each lookup is required, so the personal-file layout must carry all five
 * ids.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class PanMultAdapter$MyFileViewHolder$$ViewBinder<T extends PanMultAdapter.MyFileViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'image'");
    target.image = finder.castView(view, R.id.type, "field 'image'");
    // The time field comes from the view with id time_parent_name, so that layout needs that id
    // rather than time.
    view = finder.findRequiredView(source, R.id.time_parent_name, "field 'time'");
    target.time = finder.castView(view, R.id.time_parent_name, "field 'time'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.time = null;
    target.name = null;
    target.size = null;
    target.check = null;
  }
}
