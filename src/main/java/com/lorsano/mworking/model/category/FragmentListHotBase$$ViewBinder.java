/*
 * Binds a FragmentListHotBase's view fields and event callbacks to views found under a given
 * source, and clears those fields again. bind looks up each required id, casts the view to the
 * field's type and stores it on the target. The two classification lists get item-click listeners
 * and the classification container gets a touch listener, each forwarding to a method on the
 * target. unbind nulls the same seven fields.
 */
package com.lorsano.mworking.model.category;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class FragmentListHotBase$$ViewBinder<T extends FragmentListHotBase> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView call replaces it before the
    // matching field is set or a listener is added.
    View view;
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    // No castView here because the bg field is declared as a plain View.
    target.bg = view;
    view = finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    target.mPtrClassicFrameLayout = finder.castView(view, R.id.ptr_classic_frame_layout, "field 'mPtrClassicFrameLayout'");
    // The description names both the field and the handler, so a failed lookup reports both; the
    // listener goes on the same view just stored.
    view = finder.findRequiredView(source, R.id.classification_main_list, "field 'mClassificationMainList' and method 'onMainClassificationClick'");
    target.mClassificationMainList = finder.castView(view, R.id.classification_main_list, "field 'mClassificationMainList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments pass through unchanged; for the more list the position still counts
          // its header row.
          target.onMainClassificationClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.classification_more_list, "field 'mClassificationMoreList' and method 'onMoreClassificationClick'");
    target.mClassificationMoreList = finder.castView(view, R.id.classification_more_list, "field 'mClassificationMoreList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onMoreClassificationClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.classification_container, "field 'mClassificationContainer' and method 'onClassificationBackgroundTouched'");
    target.mClassificationContainer = finder.castView(view, R.id.classification_container, "field 'mClassificationContainer'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override
        public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          // The target's result is returned as is, so when it returns true the touch event is
          // consumed.
          return target.onClassificationBackgroundTouched(p1);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views and still capture the target; only the field
    // references are cleared here.
    target.mNoneResultView = null;
    target.mContentListView = null;
    target.bg = null;
    target.mPtrClassicFrameLayout = null;
    target.mClassificationMainList = null;
    target.mClassificationMoreList = null;
    target.mClassificationContainer = null;
  }
}
