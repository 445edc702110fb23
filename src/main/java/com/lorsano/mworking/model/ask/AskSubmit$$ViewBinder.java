/*
 * Wires the views of an AskSubmit screen to its fields and handlers for ButterKnife. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target. It then
 * attaches click, item-click and touch listeners that forward to the target's methods. unbind
 * later nulls the same twelve fields, so bind must run only after the layout that holds every one
 * of these ids has been set.
 */
package com.lorsano.mworking.model.ask;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class AskSubmit$$ViewBinder<T extends AskSubmit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field or method in that error. castView does the same when the view is not of the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.subject_text_view, "field 'mSubjectTextView'");
    target.mSubjectTextView = finder.castView(view, R.id.subject_text_view, "field 'mSubjectTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.content_text_view, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.image_grid_view, "field 'mImageGridView'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view = finder.findRequiredView(source, R.id.push_check_box, "field 'check'");
    target.check = finder.castView(view, R.id.push_check_box, "field 'check'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'jifen'");
    // layout2 and test are plain View fields, so the found view is stored without a cast.
    target.layout2 = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a quick double tap reaches jifen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jifen();
      }
    });
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = finder.castView(view, R.id.vRevealBackground, "field 'vRevealBackground'");
    view = finder.findRequiredView(source, R.id.test, "field 'test'");
    target.test = view;
    view = finder.findRequiredView(source, R.id.pub, "field 'pub' and method 'onClick'");
    target.pub = finder.castView(view, R.id.pub, "field 'pub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // The cast to AdapterView is needed because setOnItemClickListener is not declared on View.
    // The four callback arguments are passed through unchanged.
    view = finder.findRequiredView(source, R.id.classification_main_list, "field 'mClassificationMainList' and method 'onMainClassificationClick'");
    target.mClassificationMainList = finder.castView(view, R.id.classification_main_list, "field 'mClassificationMainList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onMainClassificationClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.classification_more_list, "field 'mClassificationMoreList' and method 'onMoreClassificationClick'");
    target.mClassificationMoreList = finder.castView(view, R.id.classification_more_list, "field 'mClassificationMoreList'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onMoreClassificationClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.classification_container, "field 'mClassificationContainer' and method 'onClassificationBackgroundTouched'");
    target.mClassificationContainer = finder.castView(view, R.id.classification_container, "field 'mClassificationContainer'");
    // The handler's boolean is returned as it is. A true result tells the framework that the touch
    // was consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.onClassificationBackgroundTouched(p1);
      }
    });
    // ask_fenlei and ask_yaoqing have no fields; they are looked up only to attach their click
    // handlers.
    view = finder.findRequiredView(source, R.id.ask_fenlei, "method 'onClick2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2();
      }
    });
    view = finder.findRequiredView(source, R.id.ask_yaoqing, "method 'onClick3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick3();
      }
    });
  }

  /**
   * Clears the twelve fields set in bind, so the target no longer references its views.
   */
  @Override public void unbind(T target) {
    target.mSubjectTextView = null;
    target.mContentTextView = null;
    target.mImageGridView = null;
    target.tvJifen = null;
    target.check = null;
    target.layout2 = null;
    target.vRevealBackground = null;
    target.test = null;
    target.pub = null;
    target.mClassificationMainList = null;
    target.mClassificationMoreList = null;
    target.mClassificationContainer = null;
  }
}
