package com.lorsano.mworking.model.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.refreshview.core.PtrClassicFrameLayout;

/**
 * Binds the views of ui_tab_home; every id is required.
 */
public class FragmentTabHome$$ViewBinder<T extends FragmentTabHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_logo, "field 'mLogo'");
    target.mLogo = finder.<SimpleDraweeView>castView(view, R.id.home_logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.home_search, "field 'mSearch'");
    target.mSearch = finder.<TextView>castView(view, R.id.home_search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.home_message, "field 'mMessage'");
    target.mMessage = finder.<ImageView>castView(view, R.id.home_message, "field 'mMessage'");
    view = finder.findRequiredView(source, R.id.home_message_red, "field 'mMessageRed'");
    target.mMessageRed = view;
    view = finder.findRequiredView(source, R.id.home_ptr, "field 'mPtr'");
    target.mPtr = finder.<PtrClassicFrameLayout>castView(view, R.id.home_ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.home_feed_list, "field 'mFeedList'");
    target.mFeedList = finder.<RecyclerView>castView(view, R.id.home_feed_list, "field 'mFeedList'");
    view = finder.findRequiredView(source, R.id.home_menu, "field 'mMenu'");
    target.mMenu = view;
    view = finder.findRequiredView(source, R.id.home_message_list, "field 'mMessageList'");
    target.mMessageList = finder.<RecyclerView>castView(view, R.id.home_message_list, "field 'mMessageList'");
    view = finder.findRequiredView(source, R.id.home_search_panel, "field 'mSearchPanel'");
    target.mSearchPanel = view;
    view = finder.findRequiredView(source, R.id.home_search_edit, "field 'mSearchEdit'");
    target.mSearchEdit = finder.<EditText>castView(view, R.id.home_search_edit, "field 'mSearchEdit'");
    view = finder.findRequiredView(source, R.id.home_search_cancel, "field 'mSearchCancel'");
    target.mSearchCancel = finder.<TextView>castView(view, R.id.home_search_cancel, "field 'mSearchCancel'");
    view = finder.findRequiredView(source, R.id.home_search_hot, "field 'mSearchHot'");
    target.mSearchHot = finder.<RecyclerView>castView(view, R.id.home_search_hot, "field 'mSearchHot'");
    view = finder.findRequiredView(source, R.id.home_search_his, "field 'mSearchHis'");
    target.mSearchHis = finder.<RecyclerView>castView(view, R.id.home_search_his, "field 'mSearchHis'");
    view = finder.findRequiredView(source, R.id.home_search_clear, "field 'mSearchClear'");
    target.mSearchClear = finder.<TextView>castView(view, R.id.home_search_clear, "field 'mSearchClear'");
  }

  @Override
  public void unbind(T target) {
    target.mLogo = null;
    target.mSearch = null;
    target.mMessage = null;
    target.mMessageRed = null;
    target.mPtr = null;
    target.mFeedList = null;
    target.mMenu = null;
    target.mMessageList = null;
    target.mSearchPanel = null;
    target.mSearchEdit = null;
    target.mSearchCancel = null;
    target.mSearchHot = null;
    target.mSearchHis = null;
    target.mSearchClear = null;
  }
}
