/*
 * Looks up the two views a WebActivity uses and stores them in its fields, failing at bind time if
 * either id is missing from the source. The content container view goes into the field named test.
 * unbind sets both fields back to null.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.RevealBackgroundView;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = (RevealBackgroundView) finder.castView(view, R.id.vRevealBackground, "field 'vRevealBackground'");
    view = finder.findRequiredView(source, R.id.content_container, "field 'test'");
    target.test = view;
  }

  @Override public void unbind(T target) {
    target.vRevealBackground = null;
    target.test = null;
  }
}
