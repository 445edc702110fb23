package com.lorsano.mworking.model.pan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * Binds each annotated field of FragmentPanSecond to its view in ui_pan_second, and the delete
 * and rename buttons to their methods. Every id is required.
 */
public class FragmentPanSecond$$ViewBinder<T extends com.lorsano.mworking.model.pan.FragmentPanSecond> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bread_scroll, "field 'mBreadScroll'");
    target.mBreadScroll = finder.castView(view, R.id.bread_scroll, "field 'mBreadScroll'");
    view = finder.findRequiredView(source, R.id.bread, "field 'mBread'");
    target.mBread = finder.castView(view, R.id.bread, "field 'mBread'");
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.rename, "field 'rename' and method 'rename'");
    target.rename = finder.castView(view, R.id.rename, "field 'rename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rename();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBreadScroll = null;
    target.mBread = null;
    target.mPtrClassicFrameLayout = null;
    target.mContentListView = null;
    target.mNoneResultView = null;
    target.bottomLayout = null;
    target.delete = null;
    target.rename = null;
  }
}
