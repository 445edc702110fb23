/*
 * Fills the list, the pull-to-refresh frame and the empty-result view of a FragmentAlbumList from
 * the view inflated in onCreateView. All three are required, so a missing id fails at bind time.
 * unbind nulls them, and the fragment's request callbacks check for that null after the view is
 * gone.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentAlbumList$$ViewBinder<T extends FragmentAlbumList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = (RecyclerView) finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
  }

  @Override public void unbind(T target) {
    target.mContentListView = null;
    target.ptrClassicFrameLayout = null;
    target.noneResultView = null;
  }
}
