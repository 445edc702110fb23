/*
 * Looks up FragmentAudit's empty-result view, list and pull-to-refresh layout by id in the
 * inflated view and assigns them to the fragment. unbind sets those three fields back to null.
 */
package com.lorsano.mworking.model.attend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentAudit$$ViewBinder<T extends FragmentAudit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here at bind time, instead of leaving a null field that would fail
    // later.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    // These are the same three fields set in bind; keep both methods in step.
    target.mNoneResultView = null;
    target.mContentListView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
