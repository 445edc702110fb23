/*
 * Connects a CategoryViewpager activity to the views of its layout. bind looks up each required
 * view by resource id in source, casts it to the field's type and stores it on target, and unbind
 * clears the same five fields. The pager's page change listener forwards only scroll progress to
 * target.onPageScrolled, so currentPos follows the scrolled page.
 */
package com.lorsano.mworking.model.category;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class CategoryViewpager$$ViewBinder<T extends CategoryViewpager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'mContentViewPager' and method 'onPageScrolled'");
    target.mContentViewPager = finder.castView(view, R.id.content_view_pager, "field 'mContentViewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int p0) {
      }

      @Override public void onPageScrolled(int p0, float p1, int p2) {
        target.onPageScrolled(p0, p1, p2);
      }

      @Override public void onPageScrollStateChanged(int p0) {
      }
    });
    // zhanwei is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.zhanwei, "field 'zhanwei'");
    target.zhanwei = view;
    view = finder.findRequiredView(source, R.id.root1, "field 'mIvButtonHotList'");
    target.mIvButtonHotList = finder.castView(view, R.id.root1, "field 'mIvButtonHotList'");
    view = finder.findRequiredView(source, R.id.root2, "field 'mIvButtonChatterEdit'");
    target.mIvButtonChatterEdit = finder.castView(view, R.id.root2, "field 'mIvButtonChatterEdit'");
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mContentViewPager = null;
    target.zhanwei = null;
    target.mIvButtonHotList = null;
    target.mIvButtonChatterEdit = null;
    target.mSmartTabLayout = null;
  }
}
