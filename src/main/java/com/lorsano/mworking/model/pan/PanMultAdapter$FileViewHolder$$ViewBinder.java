/*
 * Fills the public-file row holder's seven view fields from the item view and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor reaches this binder, so the fields are set
 * before any row data is shown.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class PanMultAdapter$FileViewHolder$$ViewBinder<T extends PanMultAdapter.FileViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The image field comes from the view with id type, not one named image; the description still
    // says image, so a missing view is reported by field name.
    view = finder.findRequiredView(source, R.id.type, "field 'image'");
    target.image = finder.castView(view, R.id.type, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.views, "field 'views'");
    target.views = finder.castView(view, R.id.views, "field 'views'");
  }

  /**
   * Nulling every field drops the holder's view references; any later use of these fields needs a
   * new bind.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.user = null;
    target.time = null;
    target.size = null;
    target.dpt = null;
    target.views = null;
  }
}
