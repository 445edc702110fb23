/*
 * Connects the rating screen's views to its activity: bind finds each required view by id, casts
 * it and stores it on the target, and unbind sets all eight stored fields back to null.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MicroClassEvaluateActivity$$ViewBinder<T extends MicroClassEvaluateActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar and title views get no handlers, because the activity only fills them from intent
    // extras.
    view = finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
    target.userIconSdv = finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // All five star views get the same kind of debounced listener, which passes the clicked view
    // to onViewClicked so that method can tell the stars apart by id. A missing id makes
    // findRequiredView fail with the quoted description.
    view = finder.findRequiredView(source, R.id.star_1, "field 'star1' and method 'onViewClicked'");
    target.star1 = finder.castView(view, R.id.star_1, "field 'star1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star_2, "field 'star2' and method 'onViewClicked'");
    target.star2 = finder.castView(view, R.id.star_2, "field 'star2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star_3, "field 'star3' and method 'onViewClicked'");
    target.star3 = finder.castView(view, R.id.star_3, "field 'star3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star_4, "field 'star4' and method 'onViewClicked'");
    target.star4 = finder.castView(view, R.id.star_4, "field 'star4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.star_5, "field 'star5' and method 'onViewClicked'");
    target.star5 = finder.castView(view, R.id.star_5, "field 'star5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment box has no click handler; the activity reads its text only when the send button
    // is pressed.
    view = finder.findRequiredView(source, R.id.evaluate_et, "field 'evaluateEt'");
    target.evaluateEt = finder.castView(view, R.id.evaluate_et, "field 'evaluateEt'");
  }

  /**
   * After unbinding, these fields are null, so any later use of them by the activity would hit
   * null.
   */
  @Override public void unbind(T target) {
    target.userIconSdv = null;
    target.titleTv = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.evaluateEt = null;
  }
}
