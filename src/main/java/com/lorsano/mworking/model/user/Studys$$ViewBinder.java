/*
 * Looks up Studys' header text and progress bar as required views, so bind throws when either id
 * is missing from the layout. It casts both into the fields and nulls them in unbind.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class Studys$$ViewBinder<T extends Studys> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_text, "field 'mHeaderTextView'");
    target.mHeaderTextView = finder.castView(view, R.id.header_text, "field 'mHeaderTextView'");
    view = finder.findRequiredView(source, R.id.header_progress, "field 'mHeaderProgressBar'");
    target.mHeaderProgressBar = finder.castView(view, R.id.header_progress, "field 'mHeaderProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mHeaderTextView = null;
    target.mHeaderProgressBar = null;
  }
}
