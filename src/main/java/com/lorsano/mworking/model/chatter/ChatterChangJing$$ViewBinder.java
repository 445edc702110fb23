/*
 * Binds a ChatterChangJing activity to its layout: bind finds the required views view_container
 * and classification_container and casts them to a ListView and a FrameLayout on the target's
 * fields. unbind sets both fields back to null. The description strings name the field when a view
 * is missing or of the wrong type.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChatterChangJing$$ViewBinder<T extends ChatterChangJing> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.view_container, "field 'view_container'");
    target.view_container = (ListView) finder.castView(view, R.id.view_container, "field 'view_container'");
    view = (View) finder.findRequiredView(source, R.id.classification_container, "field 'classificationContainer'");
    target.classificationContainer = (FrameLayout) finder.castView(view, R.id.classification_container, "field 'classificationContainer'");
  }

  @Override public void unbind(T target) {
    target.view_container = null;
    target.classificationContainer = null;
  }
}
