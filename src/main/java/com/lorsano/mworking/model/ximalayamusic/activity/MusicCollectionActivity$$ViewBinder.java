/*
 * Connects MusicCollectionActivity's four view fields to the views in its layout, and clears them
 * again. bind looks up each id with findRequiredView, which throws when the id is absent and names
 * the field in the message. It then casts the view to the field's type. unbind sets the same four
 * fields back to null.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class MusicCollectionActivity$$ViewBinder<T extends MusicCollectionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what gets searched for the ids, so the activity's layout must already be set by
   * setContentView before ButterKnife.bind(this) reaches here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back_rp, "field 'leftBackRp'");
    target.leftBackRp = finder.<RippleView>castView(view, R.id.left_back_rp, "field 'leftBackRp'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.<SmartTabLayout>castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.right_del_rp, "field 'rightDelRp'");
    target.rightDelRp = finder.<RippleView>castView(view, R.id.right_del_rp, "field 'rightDelRp'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Must mirror bind: any field that bind assigns needs clearing here too.
   */
  @Override public void unbind(T target) {
    target.leftBackRp = null;
    target.mSmartTabLayout = null;
    target.rightDelRp = null;
    target.mViewPager = null;
  }
}
