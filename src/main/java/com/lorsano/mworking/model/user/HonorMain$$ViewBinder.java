/*
 * Fills HonorMain's four view fields from its layout and empties them again. bind looks up each id
 * as a required view and casts it to the field's type, so a layout that lacks any of the four ids
 * makes bind throw.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class HonorMain$$ViewBinder<T extends HonorMain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.content_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.left_back_rp, "field 'leftBackRp'");
    target.leftBackRp = finder.castView(view, R.id.left_back_rp, "field 'leftBackRp'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.right_rp, "field 'rightRp'");
    target.rightRp = finder.castView(view, R.id.right_rp, "field 'rightRp'");
  }

  /**
   * Reached through ButterKnife.unbind in HonorMain.onDestroy, and afterwards all four fields are
   * null.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.leftBackRp = null;
    target.mSmartTabLayout = null;
    target.rightRp = null;
  }
}
