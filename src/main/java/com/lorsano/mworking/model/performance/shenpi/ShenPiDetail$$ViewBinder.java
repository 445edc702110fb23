/*
 * Connects each view field of ShenPiDetail to its view in the inflated layout, and routes six
 * clickable views to the activity's single onClick method. bind looks every ID up through the
 * ButterKnife finder, converts the view to the field's declared type and stores it on the target.
 * unbind sets the same fields back to null. ButterKnife.bind in ShenPiDetail.onCreate runs this
 * binder after setContentView, so the layout must already be in place and must contain every ID
 * used here.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.evaluation.ApproveProgressView;

public class ShenPiDetail$$ViewBinder<T extends ShenPiDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description when the ID is
   * absent from source, so a layout missing any of these IDs fails at bind time instead of leaving
   * a null field. castView then narrows the found view to the field's type; the description string
   * only feeds error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_beikaoheren, "field 'tvBeikaoheren'");
    target.tvBeikaoheren = finder.castView(view, R.id.tv_beikaoheren, "field 'tvBeikaoheren'");
    view = finder.findRequiredView(source, R.id.tv_beikaoheren_role, "field 'tvBeikaoherenRole'");
    target.tvBeikaoherenRole = finder.castView(view, R.id.tv_beikaoheren_role, "field 'tvBeikaoherenRole'");
    view = finder.findRequiredView(source, R.id.tv_kaoheren, "field 'tvKaoheren'");
    target.tvKaoheren = finder.castView(view, R.id.tv_kaoheren, "field 'tvKaoheren'");
    view = finder.findRequiredView(source, R.id.tv_kaoheren_role, "field 'tvKaoherenRole'");
    target.tvKaoherenRole = finder.castView(view, R.id.tv_kaoheren_role, "field 'tvKaoherenRole'");
    // Fields declared as plain View, such as this one, are assigned directly without castView
    // because no narrowing is needed.
    view = finder.findRequiredView(source, R.id.zhedie_layout, "field 'zhedie_layout'");
    target.zhedie_layout = view;
    // The description names both a field and onClick because this one view fills a field and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.team_chaijie, "field 'teamChaijie' and method 'onClick'");
    target.teamChaijie = finder.castView(view, R.id.team_chaijie, "field 'teamChaijie'");
    // DebouncingOnClickListener passes a click to doClick only when it has re-enabled itself after
    // the previous click, so a fast double tap reaches onClick once; the clicked view is handed on
    // so onClick can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Field name and ID differ here: layout_shenpi_edit is read from R.id.layout_shenpi, and
    // further down layout_shenhe_edit comes from R.id.layout_shenhe; the toggles and counters in
    // ShenPiDetail depend on this pairing.
    view = finder.findRequiredView(source, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
    target.layout_shenpi_edit = finder.castView(view, R.id.layout_shenpi, "field 'layout_shenpi_edit'");
    view = finder.findRequiredView(source, R.id.geren_chaijie, "field 'gerenChaijie' and method 'onClick'");
    target.gerenChaijie = finder.castView(view, R.id.geren_chaijie, "field 'gerenChaijie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tmp_line, "field 'tmpLine'");
    target.tmpLine = view;
    view = finder.findRequiredView(source, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
    target.layout_shenhe_edit = finder.castView(view, R.id.layout_shenhe, "field 'layout_shenhe_edit'");
    view = finder.findRequiredView(source, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
    target.tv_shenhe_count = finder.castView(view, R.id.tv_shenhe_count, "field 'tv_shenhe_count'");
    view = finder.findRequiredView(source, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
    target.tv_shenpi_count = finder.castView(view, R.id.tv_shenpi_count, "field 'tv_shenpi_count'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.shensu_layout, "field 'shensu_layout'");
    target.shensu_layout = finder.castView(view, R.id.shensu_layout, "field 'shensu_layout'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    view = finder.findRequiredView(source, R.id.et_shensu_time, "field 'et_shensu_time'");
    target.et_shensu_time = finder.castView(view, R.id.et_shensu_time, "field 'et_shensu_time'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.zhongshen_layout, "field 'zhongshen_layout'");
    target.zhongshen_layout = finder.castView(view, R.id.zhongshen_layout, "field 'zhongshen_layout'");
    view = finder.findRequiredView(source, R.id.desc_layout1, "field 'desc_layout1'");
    target.desc_layout1 = finder.castView(view, R.id.desc_layout1, "field 'desc_layout1'");
    view = finder.findRequiredView(source, R.id.tv_desc1, "field 'tv_desc1'");
    target.tv_desc1 = finder.castView(view, R.id.tv_desc1, "field 'tv_desc1'");
    // et_desc1 and et_desc2 are text views that also take clicks, which onClick turns into opening
    // an editor.
    view = finder.findRequiredView(source, R.id.et_desc1, "field 'et_desc1' and method 'onClick'");
    target.et_desc1 = finder.castView(view, R.id.et_desc1, "field 'et_desc1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.desc_layout2, "field 'desc_layout2'");
    target.desc_layout2 = finder.castView(view, R.id.desc_layout2, "field 'desc_layout2'");
    view = finder.findRequiredView(source, R.id.tv_desc2, "field 'tv_desc2'");
    target.tv_desc2 = finder.castView(view, R.id.tv_desc2, "field 'tv_desc2'");
    view = finder.findRequiredView(source, R.id.et_desc2, "field 'et_desc2' and method 'onClick'");
    target.et_desc2 = finder.castView(view, R.id.et_desc2, "field 'et_desc2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bg2, "field 'bg2'");
    target.bg2 = view;
    // save and publish share the same onClick as the other clickable views, so that method must
    // tell them apart by ID.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // bottom_2layout, scrollview and beikaoheren_layout stay plain View fields; ShenPiDetail only
    // changes their visibility or layout params.
    view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom_2layout'");
    target.bottom_2layout = view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = view;
    view = finder.findRequiredView(source, R.id.beikaoheren_layout, "field 'beikaoheren_layout'");
    target.beikaoheren_layout = view;
  }

  /**
   * Nulls every field that bind set, in the same order, so the target holds no view references
   * after unbinding; the click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.type1 = null;
    target.etTime = null;
    target.etBegin = null;
    target.etEnd = null;
    target.type5 = null;
    target.tvBeikaoheren = null;
    target.tvBeikaoherenRole = null;
    target.tvKaoheren = null;
    target.tvKaoherenRole = null;
    target.zhedie_layout = null;
    target.teamChaijie = null;
    target.layout_shenpi_edit = null;
    target.gerenChaijie = null;
    target.tmpLine = null;
    target.layout_shenhe_edit = null;
    target.tv_shenhe_count = null;
    target.tv_shenpi_count = null;
    target.layout1 = null;
    target.shensu_layout = null;
    target.et_reason = null;
    target.et_shensu_time = null;
    target.layout2 = null;
    target.zhongshen_layout = null;
    target.desc_layout1 = null;
    target.tv_desc1 = null;
    target.et_desc1 = null;
    target.desc_layout2 = null;
    target.tv_desc2 = null;
    target.et_desc2 = null;
    target.bg2 = null;
    target.save = null;
    target.publish = null;
    target.bottom_2layout = null;
    target.scrollview = null;
    target.beikaoheren_layout = null;
  }
}
