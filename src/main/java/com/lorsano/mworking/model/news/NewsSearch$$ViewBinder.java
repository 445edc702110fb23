/*
 * Connects a NewsSearch activity to its layout: ten views are found by resource id and stored in
 * the activity's fields, and three of them are wired to its onViewClicked handler. bind looks up
 * each view with findRequiredView, casts it to the field's type, and for the back icon, the right
 * title text and the clear-history text it adds a click listener that passes the clicked view on.
 * unbind sets the same ten fields back to null so the activity stops holding the views.
 * NewsSearch.onCreate runs this right after setContentView, so every id resolves against
 * ui_news_search before any field is used.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class NewsSearch$$ViewBinder<T extends NewsSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is absent from source; the quoted text
    // only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.title_search_edit, "field 'titleSearchEdit'");
    target.titleSearchEdit = finder.castView(view, R.id.title_search_edit, "field 'titleSearchEdit'");
    // The description names both the field and onViewClicked because this one view fills a field
    // and also receives clicks.
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onViewClicked'");
    target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'");
    // The debouncing listener drops rapid repeat taps, so one gesture calls onViewClicked once;
    // the view passed on lets the handler switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
    target.titleRightTv = finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_search_history, "field 'clearSearchHistory' and method 'onViewClicked'");
    target.clearSearchHistory = finder.castView(view, R.id.clear_search_history, "field 'clearSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_history_fl, "field 'searchHistoryFl'");
    target.searchHistoryFl = finder.castView(view, R.id.search_history_fl, "field 'searchHistoryFl'");
    view = finder.findRequiredView(source, R.id.search_info_ll, "field 'searchInfoLl'");
    target.searchInfoLl = finder.castView(view, R.id.search_info_ll, "field 'searchInfoLl'");
    view = finder.findRequiredView(source, R.id.news_search_num_text, "field 'newsSearchNumText'");
    target.newsSearchNumText = finder.castView(view, R.id.news_search_num_text, "field 'newsSearchNumText'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
  }

  /**
   * Clears exactly the fields that bind set, including the three clickable ones, so nothing keeps
   * a reference to the released views.
   */
  @Override public void unbind(T target) {
    target.mContentListView = null;
    target.noneResultView = null;
    target.titleSearchEdit = null;
    target.titleLeftIv = null;
    target.titleRightTv = null;
    target.clearSearchHistory = null;
    target.searchHistoryFl = null;
    target.searchInfoLl = null;
    target.newsSearchNumText = null;
    target.contentLl = null;
  }
}
