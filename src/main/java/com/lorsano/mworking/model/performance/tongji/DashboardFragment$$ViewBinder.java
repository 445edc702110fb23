/*
 * Connects DashboardFragment's view fields to the inflated layout and wires two click handlers,
 * through ButterKnife's ViewBinder contract. bind looks up each required view id in the source,
 * casts it to the field's declared type and stores it on the target, and unbind clears the same
 * eighteen fields. DashboardFragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, so every field set here is usable only between those two calls.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DashboardFragment$$ViewBinder<T extends DashboardFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails binding instead
   * of leaving a null field. The quoted description is the text the finder uses to name the field
   * in that failure. castView then converts the view to the field's type, e.g. R.id.sale_progress
   * into the ProgressBar saleProgress.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.personal_line_chart_container, "field 'personalLineChartContainer'");
    target.personalLineChartContainer = finder.castView(view, R.id.personal_line_chart_container, "field 'personalLineChartContainer'");
    view = finder.findRequiredView(source, R.id.dpt_line_chart_container, "field 'dptLineChartContainer'");
    target.dptLineChartContainer = finder.castView(view, R.id.dpt_line_chart_container, "field 'dptLineChartContainer'");
    view = finder.findRequiredView(source, R.id.dpt_compare_chart_container, "field 'dptCompareChartContainer'");
    target.dptCompareChartContainer = finder.castView(view, R.id.dpt_compare_chart_container, "field 'dptCompareChartContainer'");
    view = finder.findRequiredView(source, R.id.tv_dpt_title, "field 'dptTitle'");
    target.dptTitle = finder.castView(view, R.id.tv_dpt_title, "field 'dptTitle'");
    // The department picker wrapper is stored as a plain View, so it needs no cast, and its click
    // goes to selectDpt. DebouncingOnClickListener ignores further taps until the current one has
    // been handled, which keeps a quick double tap from opening the picker twice.
    view = finder.findRequiredView(source, R.id.dpt_select_wrapper, "field 'dptSelectWrapper' and method 'selectDpt'");
    target.dptSelectWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDpt();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dpt_name, "field 'selectedDptName'");
    target.selectedDptName = finder.castView(view, R.id.tv_dpt_name, "field 'selectedDptName'");
    view = finder.findRequiredView(source, R.id.dpt_head_wrapper, "field 'dptHeaderWrapper'");
    target.dptHeaderWrapper = finder.castView(view, R.id.dpt_head_wrapper, "field 'dptHeaderWrapper'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'userName'");
    target.userName = finder.castView(view, R.id.name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.department, "field 'userDpt'");
    target.userDpt = finder.castView(view, R.id.department, "field 'userDpt'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_type, "field 'radioGroup'");
    // The period row follows the same pattern. A click runs selectSelfStatisticTime, which opens a
    // month, quarter or year picker depending on the fragment's current statistics type.
    view = finder.findRequiredView(source, R.id.time_layout, "field 'selfStatisticWrapper' and method 'selectSelfStatisticTime'");
    target.selfStatisticWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSelfStatisticTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_self_time_value, "field 'selfStatisticTime'");
    target.selfStatisticTime = finder.castView(view, R.id.tv_self_time_value, "field 'selfStatisticTime'");
    view = finder.findRequiredView(source, R.id.tv_sale_percent, "field 'salePercent'");
    target.salePercent = finder.castView(view, R.id.tv_sale_percent, "field 'salePercent'");
    view = finder.findRequiredView(source, R.id.sale_progress, "field 'saleProgress'");
    target.saleProgress = finder.castView(view, R.id.sale_progress, "field 'saleProgress'");
    view = finder.findRequiredView(source, R.id.tv_pay_back_percent, "field 'payBackPercent'");
    target.payBackPercent = finder.castView(view, R.id.tv_pay_back_percent, "field 'payBackPercent'");
    view = finder.findRequiredView(source, R.id.pay_back_progress, "field 'payBackProgress'");
    target.payBackProgress = finder.castView(view, R.id.pay_back_progress, "field 'payBackProgress'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment holds no references
   * to the destroyed view tree. Click listeners stay on the old views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.personalLineChartContainer = null;
    target.dptLineChartContainer = null;
    target.dptCompareChartContainer = null;
    target.dptTitle = null;
    target.dptSelectWrapper = null;
    target.selectedDptName = null;
    target.dptHeaderWrapper = null;
    target.avatar = null;
    target.userName = null;
    target.userDpt = null;
    target.radioGroup = null;
    target.selfStatisticWrapper = null;
    target.selfStatisticTime = null;
    target.salePercent = null;
    target.saleProgress = null;
    target.payBackPercent = null;
    target.payBackProgress = null;
  }
}
