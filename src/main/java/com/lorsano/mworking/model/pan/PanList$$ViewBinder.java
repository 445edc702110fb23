/*
 * Extends the CategoryViewpager binder so the view pager also forwards its page-selected and
 * page-scrolled events to PanList; scroll-state changes are ignored.
 */
package com.lorsano.mworking.model.pan;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryViewpager$$ViewBinder;

public class PanList$$ViewBinder<T extends com.lorsano.mworking.model.pan.PanList> extends CategoryViewpager$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent's fields are bound first, then the pager listener is attached.
    super.bind(finder, target, source);
    View view;
    // The pager is looked up as a required view, so a layout without content_view_pager fails the
    // bind.
    view = finder.findRequiredView(source, R.id.content_view_pager, "method 'onPageScrolled' and method 'onPageSelected'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }
      @Override public void onPageScrolled(int p0, float p1, int p2) {
        target.onPageScrolled(p0,p1,p2);
      }
      @Override public void onPageScrollStateChanged(int p0) {
      }
    });
  }

  /**
   * Only the parent's fields are cleared; the pager listener set in bind is not removed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
