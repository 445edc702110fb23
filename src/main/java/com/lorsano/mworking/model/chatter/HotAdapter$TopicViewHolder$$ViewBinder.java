/*
 * Binds the ten view fields of a HotAdapter.TopicViewHolder to views in the row layout, and clears
 * them again in unbind. The string passed with each lookup names the target field.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class HotAdapter$TopicViewHolder$$ViewBinder<T extends HotAdapter.TopicViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and, where the field has a narrower type, cast to that
   * type. A missing id or a wrong view type fails here, while the row is being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.headimg, "field 'headimg'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.hot_iv, "field 'hotIv'");
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
    // The hot_layout and zhanwei fields are declared as plain View, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hot_layout'");
    target.hot_layout = view;
    view = finder.findRequiredView(source, R.id.zhanwei, "field 'zhanwei'");
    target.zhanwei = view;
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.parent_view, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent_view, "field 'parent'");
  }

  /**
   * Sets every field bound above to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.headimg = null;
    target.username = null;
    target.time = null;
    target.title = null;
    target.hotIv = null;
    target.hotTv = null;
    target.hot_layout = null;
    target.zhanwei = null;
    target.count = null;
    target.parent = null;
  }
}
