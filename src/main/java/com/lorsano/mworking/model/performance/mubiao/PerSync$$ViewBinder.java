/*
 * Binds the views of PerSync's layout to its fields by resource id, casting the tab strip and
 * pager to their widget types. A click on the delete view calls deleteCurrentItem, and unbind
 * clears the same five fields.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.smartlayout.SmartTabLayout;

public class PerSync$$ViewBinder<T extends com.lorsano.mworking.model.performance.mubiao.PerSync> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws an exception naming the field when the id is absent,
    // so each of these views must exist in the bound layout.
    view = (View) finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = (SmartTabLayout) finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.containerx, "field 'containerx'");
    target.containerx = view;
    view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'c'");
    target.delete = view;
    // The debouncing listener ignores a click that comes straight after one it has just handled,
    // so a quick double tap calls deleteCurrentItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCurrentItem();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields drops the view references, and any later use of them by the activity
    // throws a NullPointerException.
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.line = null;
    target.containerx = null;
    target.delete = null;
  }
}
