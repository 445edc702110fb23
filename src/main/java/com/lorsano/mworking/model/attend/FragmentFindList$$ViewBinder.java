/*
 * Wires FragmentFindList's views from an inflated root. bind looks up each required id, casts it
 * into the matching target field, and sends clicks on the me view to the target's onClick. unbind
 * clears the same five fields, so the fragment no longer holds its views after teardown.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class FragmentFindList$$ViewBinder<T extends FragmentFindList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.anim, "field 'anim'");
    target.anim = finder.castView(view, R.id.anim, "field 'anim'");
    // me is kept as a plain View, so no cast is needed. The click goes through
    // DebouncingOnClickListener, which drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.me, "field 'me' and method 'onClick'");
    target.me = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. After this, the fragment's
   * pending callbacks find ptrClassicFrameLayout null and skip their view work.
   */
  @Override public void unbind(T target) {
    target.mContentListView = null;
    target.ptrClassicFrameLayout = null;
    target.noneResultView = null;
    target.anim = null;
    target.me = null;
  }
}
