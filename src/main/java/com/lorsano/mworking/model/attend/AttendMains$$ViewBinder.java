/*
 * Connects the views of an AttendMains screen to the target's fields and click handling, and later
 * clears those fields. bind looks up each view by resource id in the source through the Finder and
 * casts it where the field has a specific type. It stores the view on the target and, for some
 * views, attaches a DebouncingOnClickListener that forwards to target.onClick. All seven listeners
 * share that one handler, so it must tell the views apart by the View it receives. unbind sets the
 * same ten fields back to null.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class AttendMains$$ViewBinder<T extends com.lorsano.mworking.model.attend.AttendMains> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so the source must already hold all the listed views when bind
   * runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup, so each listener is set on the view found just before it.
    View view;
    // The quoted text names the field or method in the error that ButterKnife raises when the id
    // is absent.
    view = finder.findRequiredView(source, R.id.root1, "field 'mIvButtonHotList'");
    // castView takes its result type from the field being assigned, so a layout view of another
    // type fails here.
    target.mIvButtonHotList = finder.castView(view, R.id.root1, "field 'mIvButtonHotList'");
    view = finder.findRequiredView(source, R.id.root2, "field 'mIvButtonChatterEdit'");
    target.mIvButtonChatterEdit = finder.castView(view, R.id.root2, "field 'mIvButtonChatterEdit'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_right, "field 'iv_actionbar_right' and method 'onClick'");
    target.iv_actionbar_right = finder.castView(view, R.id.iv_actionbar_right, "field 'iv_actionbar_right'");
    // The debouncing listener drops a click that follows another too closely, so one quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.classification_container, "field 'classificationContainer' and method 'onClick'");
    target.classificationContainer = finder.castView(view, R.id.classification_container, "field 'classificationContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_container, "field 'view_container'");
    // Stored without castView, so these fields are plain View references.
    target.view_container = view;
    view = finder.findRequiredView(source, R.id.red, "field 'red'");
    target.red = view;
    view = finder.findRequiredView(source, R.id.tongji, "field 'tongji' and method 'onClick'");
    target.tongji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tongji_line, "field 'tongji_line'");
    target.tongji_line = view;
    // These four views only get a listener and are not kept on the target, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.shenqing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shenpi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buqian, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.mIvButtonHotList = null;
    target.mIvButtonChatterEdit = null;
    target.iv_actionbar_right = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.classificationContainer = null;
    target.view_container = null;
    target.red = null;
    target.tongji = null;
    target.tongji_line = null;
  }
}
