/*
 * Wires the three views FragmentChongList needs out of its inflated root view and lets go of them
 * again. bind looks up each id as a required view and casts it to the field's type, and unbind
 * nulls those same three fields so the fragment stops holding views from a destroyed layout.
 */
package com.lorsano.mworking.model.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentChongList$$ViewBinder<T extends FragmentChongList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'contentListView'");
    target.contentListView = finder.castView(view, R.id.content_list_view, "field 'contentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.noneResultView = null;
    target.contentListView = null;
    target.ptrClassicFrameLayout = null;
  }
}
