/*
 * Connects BaseTabFilterActivity's five @Bind fields to views in the given source and attaches its
 * @OnClick handler. The add view is both stored as editBtn and wired to call add. unbind nulls the
 * fields but leaves the click listener on the add view.
 */
package com.lorsano.mworking.model.performance;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class BaseTabFilterActivity$$ViewBinder<T extends BaseTabFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back_rp, "field 'leftBackRp'");
    target.leftBackRp = finder.castView(view, R.id.left_back_rp, "field 'leftBackRp'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.right_filter_rp, "field 'filterBtn'");
    target.filterBtn = finder.castView(view, R.id.right_filter_rp, "field 'filterBtn'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.add, "field 'editBtn' and method 'add'");
    target.editBtn = finder.castView(view, R.id.add, "field 'editBtn'");
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap calls add only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.add();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.leftBackRp = null;
    target.mSmartTabLayout = null;
    target.filterBtn = null;
    target.mViewPager = null;
    target.editBtn = null;
  }
}
