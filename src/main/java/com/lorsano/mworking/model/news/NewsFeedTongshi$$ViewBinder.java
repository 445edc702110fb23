/*
 * Binds the four views that NewsFeedTongshi uses into its fields and clears them again. The list
 * view with id content_list_view goes into mXRecyclerView, and the view with id text goes into
 * text. A missing id makes bind fail with the quoted field name. unbind nulls all four fields.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class NewsFeedTongshi$$ViewBinder<T extends com.lorsano.mworking.model.news.NewsFeedTongshi> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mXRecyclerView'");
    target.mXRecyclerView = finder.castView(view, R.id.content_list_view, "field 'mXRecyclerView'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  /**
   * Nulls the same four fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.mPtrClassicFrameLayout = null;
    target.mXRecyclerView = null;
    target.text = null;
  }
}
