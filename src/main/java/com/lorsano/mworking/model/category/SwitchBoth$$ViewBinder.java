/*
 * Routes page-scroll and page-select events from the pager with id content_view_pager to the
 * SwitchBoth target's own methods, after the parent binder binds its views.
 */
package com.lorsano.mworking.model.category;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class SwitchBoth$$ViewBinder<T extends SwitchBoth> extends CategoryViewpager$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the handler methods that depend on this view.
    view = (View) finder.findRequiredView(source, R.id.content_view_pager, "method 'onPageScrolled' and method 'onPageSelected'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Scroll-state changes are ignored; only scrolled and selected events reach the target.
      @Override public void onPageScrollStateChanged(int p1) {
      }

      @Override public void onPageScrolled(int p1, float p2, int p3) {
        target.onPageScrolled(p1, p2, p3);
      }

      @Override public void onPageSelected(int p1) {
        target.onPageSelected(p1);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
