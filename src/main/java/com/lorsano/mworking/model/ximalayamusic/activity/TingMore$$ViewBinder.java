/*
 * Connects TingMore's three annotated view fields to the views of its inflated layout. bind looks
 * up each ID in the source and assigns the view, and unbind sets the same fields back to null.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TingMore$$ViewBinder<T extends com.lorsano.mworking.model.ximalayamusic.activity.TingMore> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this ID.
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // containerx is declared as plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.containerx, "field 'containerx'");
    target.containerx = view;
  }

  @Override
  public void unbind(T target) {
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.containerx = null;
  }
}
