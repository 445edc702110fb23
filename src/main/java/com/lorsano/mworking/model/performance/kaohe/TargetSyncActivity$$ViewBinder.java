/*
 * Connects TargetSyncActivity to its layout: bind finds each required view by id, casts it into
 * the matching activity field, and attaches click listeners that forward to selectBeginDate,
 * selectEndDate and onOk. unbind clears the five view fields afterwards so the activity stops
 * holding those views. bind has to run before any of those fields is used.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.NoneResultView;
import library.widget.refreshview.core.PtrClassicFrameLayout;

public class TargetSyncActivity$$ViewBinder<T extends TargetSyncActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so a renamed or removed view id breaks binding at startup instead of leaving a null field
    // for later.
    view = (View) finder.findRequiredView(source, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    target.ptrClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_classic_frame_layout, "field 'ptrClassicFrameLayout'");
    view = (View) finder.findRequiredView(source, R.id.content_list_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.content_list_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = (View) finder.findRequiredView(source, R.id.tv_goals_date_start, "field 'tvStartDate' and method 'selectBeginDate'");
    target.tvStartDate = (TextView) finder.castView(view, R.id.tv_goals_date_start, "field 'tvStartDate'");
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBeginDate();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_goals_date_end, "field 'tvEndDate' and method 'selectEndDate'");
    target.tvEndDate = (TextView) finder.castView(view, R.id.tv_goals_date_end, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectEndDate();
      }
    });
    // This view is only wired for clicks, so it has no field here and nothing to clear in unbind.
    view = (View) finder.findRequiredView(source, R.id.select_evaluate_btn, "method 'onOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ptrClassicFrameLayout = null;
    target.recyclerView = null;
    target.noneResultView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
