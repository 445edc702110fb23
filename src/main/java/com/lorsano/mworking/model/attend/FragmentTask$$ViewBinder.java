/*
 * Binds the sixteen views of FragmentTask's layout to its fields and clears them again. bind looks
 * up each id in the given source through ButterKnife's finder and casts the result to the field's
 * declared type. unbind sets every one of those fields back to null, so the fragment must not
 * touch them afterwards.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife uses this binder for FragmentTask and any subclass, since T only needs to extend
 * FragmentTask.
 */
public class FragmentTask$$ViewBinder<T extends FragmentTask> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description in its message when an id is absent
   * from source, so each view listed here must exist in the inflated layout; castView then fits
   * the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg_img, "field 'bgImg'");
    target.bgImg = finder.castView(view, R.id.bg_img, "field 'bgImg'");
    view = finder.findRequiredView(source, R.id.weather, "field 'weather'");
    target.weather = finder.castView(view, R.id.weather, "field 'weather'");
    view = finder.findRequiredView(source, R.id.week, "field 'week'");
    target.week = finder.castView(view, R.id.week, "field 'week'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.apm, "field 'apm'");
    target.apm = finder.castView(view, R.id.apm, "field 'apm'");
    view = finder.findRequiredView(source, R.id.ri, "field 'ri'");
    target.ri = finder.castView(view, R.id.ri, "field 'ri'");
    view = finder.findRequiredView(source, R.id.sectence, "field 'sectence'");
    target.sectence = finder.castView(view, R.id.sectence, "field 'sectence'");
    view = finder.findRequiredView(source, R.id.auther, "field 'auther'");
    target.auther = finder.castView(view, R.id.auther, "field 'auther'");
    view = finder.findRequiredView(source, R.id.time_begin, "field 'timeBegin'");
    target.timeBegin = finder.castView(view, R.id.time_begin, "field 'timeBegin'");
    view = finder.findRequiredView(source, R.id.time_end, "field 'timeEnd'");
    target.timeEnd = finder.castView(view, R.id.time_end, "field 'timeEnd'");
    view = finder.findRequiredView(source, R.id.circle1, "field 'circle1'");
    target.circle1 = finder.castView(view, R.id.circle1, "field 'circle1'");
    view = finder.findRequiredView(source, R.id.circle2, "field 'circle2'");
    target.circle2 = finder.castView(view, R.id.circle2, "field 'circle2'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.error, "field 'error'");
    target.error = finder.castView(view, R.id.error, "field 'error'");
    view = finder.findRequiredView(source, R.id.t1_count, "field 't1_count'");
    target.t1_count = finder.castView(view, R.id.t1_count, "field 't1_count'");
    view = finder.findRequiredView(source, R.id.t2_count, "field 't2_count'");
    target.t2_count = finder.castView(view, R.id.t2_count, "field 't2_count'");
  }

  /**
   * The fields are nulled in the same set that bind filled, so any callback reaching the fragment
   * later sees null views rather than a detached layout.
   */
  @Override public void unbind(T target) {
    target.bgImg = null;
    target.weather = null;
    target.week = null;
    target.date = null;
    target.apm = null;
    target.ri = null;
    target.sectence = null;
    target.auther = null;
    target.timeBegin = null;
    target.timeEnd = null;
    target.circle1 = null;
    target.circle2 = null;
    target.empty = null;
    target.error = null;
    target.t1_count = null;
    target.t2_count = null;
  }
}
