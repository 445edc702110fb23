/*
 * Connects the message screen's empty-state view, list and pull-to-refresh frame to its fields by
 * id, and clears those three fields again in unbind.
 */
package com.lorsano.mworking.model.ask;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class AskMessage$$ViewBinder<T extends AskMessage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with this field description rather than leaving the field
    // null; castView converts to the field's declared type.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.noneResultView = null;
    target.contentListView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
