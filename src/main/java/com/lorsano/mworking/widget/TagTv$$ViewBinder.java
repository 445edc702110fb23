/*
 * Assigns a TagTv's tv and ll from the views with those ids in the source. A missing id, or a tv
 * that is not a TextView, fails with the quoted field name.
 */
package com.lorsano.mworking.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagTv$$ViewBinder<T extends TagTv> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    view = (View) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = view;
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.ll = null;
  }
}
