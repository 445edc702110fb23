/*
 * Assigns the activity's empty view, RecyclerView and pull-to-refresh layout from their resource
 * ids when ButterKnife.bind runs, and nulls them again in unbind. findRequiredView fails if an id
 * is missing and names the field in its message, so the layout set in onCreate must contain all
 * three ids before bind is called.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class MessageListActivity$$ViewBinder<T extends com.lorsano.mworking.model.performance.shenpi.MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.contentListView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
