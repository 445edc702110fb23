package com.lorsano.mworking.model.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Fills Guides' view fields from ui_guide; every id is required.
 */
public class Guides$$ViewBinder<T extends Guides> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_pager, "field 'mPager'");
    target.mPager = finder.<ViewPager>castView(view, R.id.guide_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.guide_indicator, "field 'mIndicator'");
    target.mIndicator = finder.<LinearLayout>castView(view, R.id.guide_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.guide_start, "field 'mStart'");
    target.mStart = finder.<Button>castView(view, R.id.guide_start, "field 'mStart'");
  }

  @Override
  public void unbind(T target) {
    target.mPager = null;
    target.mIndicator = null;
    target.mStart = null;
  }
}
