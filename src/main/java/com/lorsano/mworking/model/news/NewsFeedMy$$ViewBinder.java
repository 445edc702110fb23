/*
 * Binds the three views that NewsFeedMy uses from its layout into its fields, and clears them
 * again. bind looks up each id in the source view tree and casts it to the field's type.
 * findRequiredView throws if an id is absent, and the quoted field name goes into that error.
 * unbind nulls the same three fields so the activity stops holding the views.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class NewsFeedMy$$ViewBinder<T extends com.lorsano.mworking.model.news.NewsFeedMy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so a view added to bind must also
   * be nulled here.
   */
  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.mPtrClassicFrameLayout = null;
    target.contentListView = null;
  }
}
