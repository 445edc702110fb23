/*
 * Connects the pick activity's views to its fields and click handlers. bind finds each required
 * view by id in the source and casts it into the matching field on the target. It also attaches
 * click listeners that call onSync, goUpLevel and goBack. unbind only nulls the five view fields;
 * the listeners stay on their views.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.HorizontalStepView;

public class EvaluationPickActivity$$ViewBinder<T extends EvaluationPickActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.step_view, "field 'stepView'");
    target.stepView = (HorizontalStepView) finder.castView(view, R.id.step_view, "field 'stepView'");
    view = (View) finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.tv_title, "field 'titleTextView'");
    // This view backs both a field and a click method, so its description names both. The same
    // view object receives the listener after the cast.
    view = (View) finder.findRequiredView(source, R.id.iv_sync_btn, "field 'syncBtn' and method 'onSync'");
    target.syncBtn = (ImageView) finder.castView(view, R.id.iv_sync_btn, "field 'syncBtn'");
    // The debouncing listener drops a rapid repeat click, so a double tap does not start two
    // syncs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSync();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_up_level, "field 'upLevel' and method 'goUpLevel'");
    target.upLevel = (TextView) finder.castView(view, R.id.tv_up_level, "field 'upLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUpLevel();
      }
    });
    // The back button is looked up only to attach its listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back_btn, "method 'goBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields set in bind are nulled here; goBack's view was never stored.
    target.stepView = null;
    target.fragmentContainer = null;
    target.titleTextView = null;
    target.syncBtn = null;
    target.upLevel = null;
  }
}
