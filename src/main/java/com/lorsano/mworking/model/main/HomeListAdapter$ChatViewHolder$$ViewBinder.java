/*
 * Connects a chat row's layout to its holder: bind looks up each of the five required child views
 * by id, casts it to the field's type and stores it on the target holder, and unbind clears those
 * same fields to null. ButterKnife's finder throws if an id is absent or the view has the wrong
 * type, naming the field in its message.
 */
package com.lorsano.mworking.model.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeListAdapter$ChatViewHolder$$ViewBinder<T extends HomeListAdapter.ChatViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fbdv_icon, "field 'mFadeIcon'");
    target.mFadeIcon = finder.castView(view, R.id.fbdv_icon, "field 'mFadeIcon'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.tv_timestamp, "field 'mTvTimestamp'");
    target.mTvTimestamp = finder.castView(view, R.id.tv_timestamp, "field 'mTvTimestamp'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'mTvUnreadCount'");
    target.mTvUnreadCount = finder.castView(view, R.id.tv_unread_count, "field 'mTvUnreadCount'");
  }

  /**
   * Drops the holder's references to the row's views; it must clear every field that bind sets.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mFadeIcon = null;
    target.mTvDescription = null;
    target.mTvTimestamp = null;
    target.mTvUnreadCount = null;
  }
}
