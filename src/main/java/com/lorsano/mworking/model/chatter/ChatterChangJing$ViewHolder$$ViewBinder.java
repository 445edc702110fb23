/*
 * Fills the four fields of a ChatterChangJing.ViewHolder from a row view: rl_choose_time and
 * circle are kept as plain View, while tv_title and iv_check are cast to TextView and ImageView.
 * unbind nulls all four fields. Every lookup is required, so binding a layout that lacks any of
 * these ids fails.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ChatterChangJing$ViewHolder$$ViewBinder<T extends ChatterChangJing.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_choose_time, "field 'rl_choose_time'");
    target.rl_choose_time = view;
    view = (View) finder.findRequiredView(source, R.id.circle, "field 'circle'");
    target.circle = view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.iv_check, "field 'check'");
    target.check = (ImageView) finder.castView(view, R.id.iv_check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.rl_choose_time = null;
    target.circle = null;
    target.title = null;
    target.check = null;
  }
}
