/*
 * Connects the three views of the paging screen to its activity: bind finds the required views by
 * id, casts them to the field types and stores them, and unbind clears all three fields.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MicroClassMeActivity$$ViewBinder<T extends MicroClassMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a failed cast stops bind with the quoted field description.
    view = finder.findRequiredView(source, R.id.root1, "field 'mIvButtonHotList'");
    target.mIvButtonHotList = finder.castView(view, R.id.root1, "field 'mIvButtonHotList'");
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mIvButtonHotList = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
