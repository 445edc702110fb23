/*
 * Looks up the required viewpager view of an FWidgetWR layout, casts it to the type of mPager and
 * stores it. unbind sets the field back to null.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FWidgetWR$$ViewBinder<T extends FWidgetWR> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
  }
}
