/*
 * Looks up each of LiveActivity's four annotated views in the source by resource id and assigns
 * it, cast to the field's type, to the target. unbind nulls the same four fields so the activity
 * stops holding its views. findRequiredView fails when an id is absent, and the quoted field
 * description is used in that failure message.
 */
package com.lorsano.mworking.model.live.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class LiveActivity$$ViewBinder<T extends com.lorsano.mworking.model.live.activity.LiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back_rp, "field 'leftBackRp'");
    target.leftBackRp = finder.castView(view, R.id.left_back_rp, "field 'leftBackRp'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.right_collection_rp, "field 'rightCollectionRp'");
    target.rightCollectionRp = finder.castView(view, R.id.right_collection_rp, "field 'rightCollectionRp'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields bind sets; a field added to bind but not here would stay
    // referenced after unbind.
    target.leftBackRp = null;
    target.mSmartTabLayout = null;
    target.rightCollectionRp = null;
    target.mViewPager = null;
  }
}
