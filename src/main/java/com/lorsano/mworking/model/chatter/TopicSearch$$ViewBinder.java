/*
 * Connects a TopicSearch activity to its layout. It finds the search box, the two topic lists, the
 * hot layout and the no-result text by id and stores them in the activity's fields, and it
 * attaches click listeners that call back() and confirm(). Any missing view makes bind fail.
 * unbind nulls only the five fields, so the click listeners stay on their views.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class TopicSearch$$ViewBinder<T extends TopicSearch> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.list_top, "field 'listTop'");
    target.listTop = finder.castView(view, R.id.list_top, "field 'listTop'");
    view = finder.findRequiredView(source, R.id.search_result, "field 'search_result'");
    target.search_result = finder.castView(view, R.id.search_result, "field 'search_result'");
    view = finder.findRequiredView(source, R.id.hot_layout, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.hot_layout, "field 'hotLayout'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'none_result_view'");
    target.none_result_view = finder.castView(view, R.id.none_result_view, "field 'none_result_view'");
    // The back and confirm views are not stored. Each just gets a debouncing listener, which drops
    // a second click arriving in the same instant, so a fast double tap calls the method once.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.search = null;
    target.listTop = null;
    target.search_result = null;
    target.hotLayout = null;
    target.none_result_view = null;
  }
}
