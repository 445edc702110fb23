/*
 * Connects four views in the source to the matching fields of a FragmentListBBase by resource id,
 * and clears those fields again on unbind. Three views are cast to their field types, and the
 * background view is kept as a plain View.
 */
package com.lorsano.mworking.model.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentListBBase$$ViewBinder<T extends com.lorsano.mworking.model.category.FragmentListBBase> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes ButterKnife fail, and the quoted string names the field in that error.
    // Each lookup reuses the local view before the cast.
    view = (View) finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = (View) finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = (RecyclerView) finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = (View) finder.findRequiredView(source, R.id.bg, "field 'bg'");
    // The field is typed View, so no cast is needed here.
    target.bg = view;
    view = (View) finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the fragment keeps no references to a view hierarchy that
    // has been torn down.
    target.mNoneResultView = null;
    target.mContentListView = null;
    target.bg = null;
    target.mPtrClassicFrameLayout = null;
  }
}
