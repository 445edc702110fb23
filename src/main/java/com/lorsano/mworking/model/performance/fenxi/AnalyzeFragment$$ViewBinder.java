/*
 * Connects the views in the fragment_analyze layout to the matching fields of an AnalyzeFragment,
 * and sends taps on the two selector wrappers to the fragment's pick methods. bind fills the
 * fields when the view is created. unbind clears them again, so the order is bind first, then
 * unbind when the view is torn down.
 */
package com.lorsano.mworking.model.performance.fenxi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class AnalyzeFragment$$ViewBinder<T extends AnalyzeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by its id with findRequiredView, which fails with the quoted
   * description if the layout lacks that id, and is then cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dpt_select_wrapper, "field 'dptSelectWrapper' and method 'selectDpt'");
    target.dptSelectWrapper = finder.castView(view, R.id.dpt_select_wrapper, "field 'dptSelectWrapper'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDpt();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dpt_name, "field 'tvDptName'");
    target.tvDptName = finder.castView(view, R.id.tv_dpt_name, "field 'tvDptName'");
    view = finder.findRequiredView(source, R.id.dpt_line_chart_container, "field 'dptLineChartContainer'");
    target.dptLineChartContainer = finder.castView(view, R.id.dpt_line_chart_container, "field 'dptLineChartContainer'");
    view = finder.findRequiredView(source, R.id.staff_dpt_select_wrapper, "field 'staffDptSelectWrapper' and method 'selectStaff'");
    target.staffDptSelectWrapper = finder.castView(view, R.id.staff_dpt_select_wrapper, "field 'staffDptSelectWrapper'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectStaff();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffDptName'");
    target.tvStaffDptName = finder.castView(view, R.id.tv_staff_name, "field 'tvStaffDptName'");
    view = finder.findRequiredView(source, R.id.staff_line_chart_container, "field 'staffLineChartContainer'");
    target.staffLineChartContainer = finder.castView(view, R.id.staff_line_chart_container, "field 'staffLineChartContainer'");
    view = finder.findRequiredView(source, R.id.dpt_wrapper, "field 'dptWrapper'");
    target.dptWrapper = finder.castView(view, R.id.dpt_wrapper, "field 'dptWrapper'");
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views, which are discarded with
   * the fragment's view.
   */
  @Override public void unbind(T target) {
    target.dptSelectWrapper = null;
    target.tvDptName = null;
    target.dptLineChartContainer = null;
    target.staffDptSelectWrapper = null;
    target.tvStaffDptName = null;
    target.staffLineChartContainer = null;
    target.dptWrapper = null;
  }
}
