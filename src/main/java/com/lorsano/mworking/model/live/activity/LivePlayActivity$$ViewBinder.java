/*
 * Binds the views and click handlers of a LivePlayActivity to the activity's fields when
 * ButterKnife binding runs, and clears those fields again on unbind. bind finds each view by
 * resource id in the given source through the Finder, casts it to the field's type and assigns it
 * to the target. Five of the views (back, collection, share, full screen and send message) also
 * get a debounced click listener that forwards to target.onViewClicked. unbind nulls every field
 * that bind set, so the activity stops referencing its view hierarchy.
 */
package com.lorsano.mworking.model.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.ilivesdk.view.AVRootView;

/**
 * Generic over T so the same binder works for any subclass of LivePlayActivity. It writes the
 * activity's fields directly, so those fields must stay non-private and keep the names used here.
 */
public class LivePlayActivity$$ViewBinder<T extends LivePlayActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and overwritten by each block. The listeners never read
    // it; they receive the clicked view as their argument instead.
    View view;
    // AVRootView
    view = (View) finder.findRequiredView(source, R.id.av_root_view, "field 'mRootView'");
    target.mRootView = (AVRootView) finder.castView(view, R.id.av_root_view, "field 'mRootView'");
    // ImageView
    view = (View) finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = (ImageView) finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener filters rapid repeated clicks, so a fast double tap on this button
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, which tells the buttons apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // ImageView
    view = (View) finder.findRequiredView(source, R.id.collection_iv, "field 'collectionIv' and method 'onViewClicked'");
    target.collectionIv = (ImageView) finder.castView(view, R.id.collection_iv, "field 'collectionIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ImageView
    view = (View) finder.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
    target.shareIv = (ImageView) finder.castView(view, R.id.share_iv, "field 'shareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RelativeLayout
    view = (View) finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.topRl = (RelativeLayout) finder.castView(view, R.id.top_rl, "field 'topRl'");
    // TextView
    view = (View) finder.findRequiredView(source, R.id.watcher_num_text, "field 'watcherNumText'");
    target.watcherNumText = (TextView) finder.castView(view, R.id.watcher_num_text, "field 'watcherNumText'");
    // ImageView
    view = (View) finder.findRequiredView(source, R.id.full_screen_iv, "field 'fullScreenIv' and method 'onViewClicked'");
    target.fullScreenIv = (ImageView) finder.castView(view, R.id.full_screen_iv, "field 'fullScreenIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RelativeLayout
    view = (View) finder.findRequiredView(source, R.id.bottom_rl, "field 'bottomRl'");
    target.bottomRl = (RelativeLayout) finder.castView(view, R.id.bottom_rl, "field 'bottomRl'");
    // TextView
    view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    // ListView
    view = (View) finder.findRequiredView(source, R.id.message_listView, "field 'messageListView'");
    target.messageListView = (ListView) finder.castView(view, R.id.message_listView, "field 'messageListView'");
    // LinearLayout
    view = (View) finder.findRequiredView(source, R.id.room_message_view, "field 'roomMessageView'");
    target.roomMessageView = (LinearLayout) finder.castView(view, R.id.room_message_view, "field 'roomMessageView'");
    // SimpleDraweeView
    view = (View) finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
    target.userIconSdv = (SimpleDraweeView) finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
    // TextView
    view = (View) finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = (TextView) finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    // TextView
    view = (View) finder.findRequiredView(source, R.id.user_department_tv, "field 'userDepartmentTv'");
    target.userDepartmentTv = (TextView) finder.castView(view, R.id.user_department_tv, "field 'userDepartmentTv'");
    // View
    view = (View) finder.findRequiredView(source, R.id.user_department_division, "field 'userDepartmentDivision'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    target.userDepartmentDivision = view;
    // TextView
    view = (View) finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTv'");
    target.userRoleTv = (TextView) finder.castView(view, R.id.user_role_tv, "field 'userRoleTv'");
    // TextView
    view = (View) finder.findRequiredView(source, R.id.watcher_num_full_text, "field 'watcherNumFullText'");
    target.watcherNumFullText = (TextView) finder.castView(view, R.id.watcher_num_full_text, "field 'watcherNumFullText'");
    // TextView
    view = (View) finder.findRequiredView(source, R.id.no_live_text, "field 'noLiveText'");
    target.noLiveText = (TextView) finder.castView(view, R.id.no_live_text, "field 'noLiveText'");
    // LinearLayout
    view = (View) finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.mainLl = (LinearLayout) finder.castView(view, R.id.main_ll, "field 'mainLl'");
    // RelativeLayout
    view = (View) finder.findRequiredView(source, R.id.send_message_rl, "field 'sendMessageRl' and method 'onViewClicked'");
    // send_message_rl is a RelativeLayout used as a button, so it gets both a typed field and a
    // click listener.
    target.sendMessageRl = (RelativeLayout) finder.castView(view, R.id.send_message_rl, "field 'sendMessageRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRootView = null;
    target.backIv = null;
    target.collectionIv = null;
    target.shareIv = null;
    target.topRl = null;
    target.watcherNumText = null;
    target.fullScreenIv = null;
    target.bottomRl = null;
    target.titleText = null;
    target.messageListView = null;
    target.roomMessageView = null;
    target.userIconSdv = null;
    target.userNameTv = null;
    target.userDepartmentTv = null;
    target.userDepartmentDivision = null;
    target.userRoleTv = null;
    target.watcherNumFullText = null;
    target.noLiveText = null;
    target.mainLl = null;
    target.sendMessageRl = null;
  }
}
