/*
 * Copies views from the layout into the three bound fields of a NoticeBase and clears them again.
 * bind looks up each id as required and casts it to the field's type. unbind sets the same fields
 * back to null.
 */
package com.lorsano.mworking.model.category;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.BottomRatingComment;

public class NoticeBase$$ViewBinder<T extends NoticeBase> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and its error message quotes the field name given
   * here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
    target.mContentContainer = finder.castView(view, R.id.content_container, "field 'mContentContainer'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.bottom_view, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = view;
  }

  @Override public void unbind(T target) {
    target.mContentContainer = null;
    target.mBottomView = null;
    target.next = null;
  }
}
