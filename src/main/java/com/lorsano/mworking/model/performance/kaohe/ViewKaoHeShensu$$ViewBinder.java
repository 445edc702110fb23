/*
 * Wires the activity's view fields to views found by id in the given source and attaches click
 * handling, and unbind later releases the field references. bind looks up each id with
 * findRequiredView, which throws with the quoted description when the view is absent, and castView
 * converts the view to the field's declared type. Three ids, et_desc, chushen_add and publish, get
 * a DebouncingOnClickListener that forwards to the target's single onClick, which then switches on
 * the view id. bind must run after the content view is set, since every lookup is required.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.ApproveProgressView;

/**
 * The type parameter lets the same binder serve ViewKaoHeShensu and any subclass, since it only
 * touches fields and the onClick method declared there.
 */
public class ViewKaoHeShensu$$ViewBinder<T extends ViewKaoHeShensu> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the one local view variable; a missing id stops binding at that point with
   * an exception, which leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message, naming the field that could not be
    // bound.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
    target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
    view = finder.findRequiredView(source, R.id.et_end, "field 'etEnd'");
    target.etEnd = finder.castView(view, R.id.et_end, "field 'etEnd'");
    view = finder.findRequiredView(source, R.id.type5, "field 'type5'");
    target.type5 = finder.castView(view, R.id.type5, "field 'type5'");
    view = finder.findRequiredView(source, R.id.tv_kaoheren, "field 'tvKaoheren'");
    target.tvKaoheren = finder.castView(view, R.id.tv_kaoheren, "field 'tvKaoheren'");
    view = finder.findRequiredView(source, R.id.tv_kaoheren_role, "field 'tvKaoherenRole'");
    target.tvKaoherenRole = finder.castView(view, R.id.tv_kaoheren_role, "field 'tvKaoherenRole'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.team_chaijie, "field 'teamChaijie'");
    target.teamChaijie = finder.castView(view, R.id.team_chaijie, "field 'teamChaijie'");
    view = finder.findRequiredView(source, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
    target.layout_shenpi_edit = finder.castView(view, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
    view = finder.findRequiredView(source, R.id.geren_chaijie, "field 'gerenChaijie'");
    target.gerenChaijie = finder.castView(view, R.id.geren_chaijie, "field 'gerenChaijie'");
    // tmpLine is declared as a plain View, so the found view is stored directly without castView;
    // zhongshen_wr, bottom_2layout and scrollview below follow the same pattern.
    view = finder.findRequiredView(source, R.id.tmp_line, "field 'tmpLine'");
    target.tmpLine = view;
    view = finder.findRequiredView(source, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
    target.layout_shenhe_edit = finder.castView(view, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
    view = finder.findRequiredView(source, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
    target.tv_shenhe_count = finder.castView(view, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
    view = finder.findRequiredView(source, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
    target.tv_shenpi_count = finder.castView(view, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
    view = finder.findRequiredView(source, R.id.faqi_layout, "field 'faqi_layout'");
    target.faqi_layout = finder.castView(view, R.id.faqi_layout, "field 'faqi_layout'");
    view = finder.findRequiredView(source, R.id.chakan_layout, "field 'chakan_layout'");
    target.chakan_layout = finder.castView(view, R.id.chakan_layout, "field 'chakan_layout'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    view = finder.findRequiredView(source, R.id.et_shensu_time, "field 'et_shensu_time'");
    target.et_shensu_time = finder.castView(view, R.id.et_shensu_time, "field 'et_shensu_time'");
    view = finder.findRequiredView(source, R.id.chushenre_count, "field 'chushenre_count'");
    target.chushenre_count = finder.castView(view, R.id.chushenre_count, "field 'chushenre_count'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.tv_chushen_count, "field 'tv_chushen_count'");
    target.tv_chushen_count = finder.castView(view, R.id.tv_chushen_count, "field 'tv_chushen_count'");
    // et_desc is both a field and a click target, so its description names both, and the same view
    // gets a listener right after the cast.
    view = finder.findRequiredView(source, R.id.et_desc, "field 'et_desc' and method 'onClick'");
    target.et_desc = finder.castView(view, R.id.et_desc, "field 'et_desc'");
    // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a fast
    // double tap on the description field opens only one editor.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.layout_chushen, "field 'layout_chushen'");
    target.layout_chushen = finder.castView(view, R.id.layout_chushen, "field 'layout_chushen'");
    view = finder.findRequiredView(source, R.id.zhongshen_wr, "field 'zhongshen_wr'");
    target.zhongshen_wr = view;
    view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom_2layout'");
    target.bottom_2layout = view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = view;
    // chushen_add has no field, only the click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.chushen_add, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // publish is likewise handler-only; debouncing keeps a double tap within one frame from
    // running the submit path twice.
    view = finder.findRequiredView(source, R.id.publish, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the 30 bound fields so the target no longer holds the views; the listeners set in bind
   * stay on the views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.type1 = null;
    target.etTime = null;
    target.etBegin = null;
    target.etEnd = null;
    target.type5 = null;
    target.tvKaoheren = null;
    target.tvKaoherenRole = null;
    target.layout1 = null;
    target.teamChaijie = null;
    target.layout_shenpi_edit = null;
    target.gerenChaijie = null;
    target.tmpLine = null;
    target.layout_shenhe_edit = null;
    target.tv_shenhe_count = null;
    target.tv_shenpi_count = null;
    target.faqi_layout = null;
    target.chakan_layout = null;
    target.et_reason = null;
    target.et_shensu_time = null;
    target.chushenre_count = null;
    target.layout2 = null;
    target.layout3 = null;
    target.tv_chushen_count = null;
    target.et_desc = null;
    target.tv_desc = null;
    target.layout_chushen = null;
    target.zhongshen_wr = null;
    target.bottom_2layout = null;
    target.scrollview = null;
  }
}
