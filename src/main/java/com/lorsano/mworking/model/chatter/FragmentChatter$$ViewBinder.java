/*
 * Wires five of FragmentChatter's view fields to their views in the source layout, and clears them
 * again. bind looks up each id with findRequiredView, which throws when the id is absent, then
 * casts the view to the field's declared type. unbind sets every field back to null, so the
 * fragment must null-check them after unbinding.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class FragmentChatter$$ViewBinder<T extends FragmentChatter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.root1, "field 'mIvButtonHotList'");
    target.mIvButtonHotList = finder.castView(view, R.id.root1, "field 'mIvButtonHotList'");
    view = finder.findRequiredView(source, R.id.root2, "field 'mIvButtonChatterEdit'");
    target.mIvButtonChatterEdit = finder.castView(view, R.id.root2, "field 'mIvButtonChatterEdit'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_actionbar_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mIvButtonHotList = null;
    target.mIvButtonChatterEdit = null;
    target.ivLeft = null;
    target.mViewPager = null;
    target.mSmartTabLayout = null;
  }
}
