/*
 * Butter Knife binder for LiveBase: bind finds content_container and bottom_view in the source,
 * casts them to the field types and assigns them to the target, and unbind sets both fields back
 * to null.
 */
package com.lorsano.mworking.model.category;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.BottomRatingComment;

// Generated code from Butter Knife. Do not modify!
public class LiveBase$$ViewBinder<T extends com.lorsano.mworking.model.category.LiveBase> implements ButterKnife.ViewBinder<T> {
  /**
   * Both lookups are required, so bind fails, naming the field, when either id is absent from the
   * content view set before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
    target.mContentContainer = finder.castView(view, R.id.content_container, "field 'mContentContainer'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.bottom_view, "field 'mBottomView'");
  }

  @Override public void unbind(T target) {
    target.mContentContainer = null;
    target.mBottomView = null;
  }
}
