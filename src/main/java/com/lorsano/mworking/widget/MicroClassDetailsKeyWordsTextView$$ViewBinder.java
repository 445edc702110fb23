/*
 * Finds the tv and ll views in the source and assigns them to a MicroClassDetailsKeyWordsTextView,
 * and unbind nulls both fields.
 */
package com.lorsano.mworking.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MicroClassDetailsKeyWordsTextView$$ViewBinder<T extends MicroClassDetailsKeyWordsTextView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    // ll only needs to be a View, so it is assigned without the cast that tv gets.
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = view;
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.ll = null;
  }
}
