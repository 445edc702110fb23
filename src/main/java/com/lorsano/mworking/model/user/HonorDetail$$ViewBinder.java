/*
 * Fills HonorDetail's six bound fields from a view or activity source, and clears them later. Each
 * id must be present or binding fails. cardView is taken as a plain View from the root id with no
 * cast, while the other five are cast to their declared types.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HonorDetail$$ViewBinder<T extends HonorDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'cardView'");
    target.cardView = view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  /**
   * Nulls all six fields, so the target no longer holds the bound views.
   */
  @Override public void unbind(T target) {
    target.cardView = null;
    target.iv = null;
    target.name = null;
    target.credit = null;
    target.desc = null;
    target.time = null;
  }
}
