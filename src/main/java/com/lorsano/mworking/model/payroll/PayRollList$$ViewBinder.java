/*
 * Binds the empty-result view, the RecyclerView and the pull-to-refresh frame into PayRollList's
 * fields. Each view is cast to its field's type and must exist in the source. unbind sets all
 * three fields back to null.
 */
package com.lorsano.mworking.model.payroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.refreshview.core.PtrClassicFrameLayout;

public class PayRollList$$ViewBinder<T extends PayRollList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    // PayRollList.onCreate installs its refresh handler on this field right after binding, so this
    // lookup must succeed before that call.
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mNoneResultView = null;
    target.mContentListView = null;
    target.mPtrClassicFrameLayout = null;
  }
}
