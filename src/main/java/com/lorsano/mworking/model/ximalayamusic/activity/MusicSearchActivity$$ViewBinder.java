/*
 * Connects MusicSearchActivity's annotated view fields to the inflated layout and later detaches
 * them. bind looks up each view by its id in source, casts it to the field's type and stores it on
 * target. The lookup fails with the quoted description if the layout lacks that id. Three of the
 * views also get a debouncing click listener that forwards to target.onClick, which then switches
 * on the view id. unbind clears every field that bind set, so the activity holds no view
 * references afterwards.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MusicSearchActivity$$ViewBinder<T extends com.lorsano.mworking.model.ximalayamusic.activity.MusicSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back icon's listener and the two below all call the same target.onClick, and
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_search_edit, "field 'titleSearchEdit'");
    target.titleSearchEdit = finder.castView(view, R.id.title_search_edit, "field 'titleSearchEdit'");
    // The view with id title_right_tv is stored in the field named titleLeftTv, and a tap on it
    // starts a search in target.onClick.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleLeftTv' and method 'onClick'");
    target.titleLeftTv = finder.castView(view, R.id.title_right_tv, "field 'titleLeftTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping this view clears the saved keyword history through target.onClick.
    view = finder.findRequiredView(source, R.id.clear_search_history, "field 'clearSearchHistory' and method 'onClick'");
    target.clearSearchHistory = finder.castView(view, R.id.clear_search_history, "field 'clearSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_fl, "field 'searchHistoryFl'");
    target.searchHistoryFl = finder.castView(view, R.id.search_history_fl, "field 'searchHistoryFl'");
    view = finder.findRequiredView(source, R.id.search_history_ll, "field 'searchHistoryLl'");
    target.searchHistoryLl = finder.castView(view, R.id.search_history_ll, "field 'searchHistoryLl'");
    view = finder.findRequiredView(source, R.id.search_hot_ll, "field 'searchHotLl'");
    target.searchHotLl = finder.castView(view, R.id.search_hot_ll, "field 'searchHotLl'");
    view = finder.findRequiredView(source, R.id.search_hot_fl, "field 'searchHotFl'");
    target.searchHotFl = finder.castView(view, R.id.search_hot_fl, "field 'searchHotFl'");
    view = finder.findRequiredView(source, R.id.search_info_ll, "field 'searchInfoLl'");
    target.searchInfoLl = finder.castView(view, R.id.search_info_ll, "field 'searchInfoLl'");
    // contentXrv only receives its adapter and header later, in the activity's initData after bind
    // has returned.
    view = finder.findRequiredView(source, R.id.content_xrv, "field 'contentXrv'");
    target.contentXrv = finder.castView(view, R.id.content_xrv, "field 'contentXrv'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
  }

  /**
   * Nulls the same eleven fields that bind assigned; the click listeners stay set on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleLeftIv = null;
    target.titleSearchEdit = null;
    target.titleLeftTv = null;
    target.clearSearchHistory = null;
    target.searchHistoryFl = null;
    target.searchHistoryLl = null;
    target.searchHotLl = null;
    target.searchHotFl = null;
    target.searchInfoLl = null;
    target.contentXrv = null;
    target.noneResultView = null;
  }
}
