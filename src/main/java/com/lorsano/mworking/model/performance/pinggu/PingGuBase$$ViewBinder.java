/*
 * Connects twenty-one fields of PingGuBase to views in its header layout. bind looks each id up
 * with findRequiredView, which stops with an error naming the field when the id is missing.
 * castView then casts the view to the field's declared type. unbind sets exactly the same fields
 * back to null, so PingGuBase keeps no reference to the header after unbinding.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PingGuBase$$ViewBinder<T extends PingGuBase> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field on its own, so their order does not matter. A failure
   * stops at the first missing or mistyped view and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into castView.
    View view;
    // source is the list header (ui_pinggu) that PingGuBase inflates, not the activity's content.
    view = finder.findRequiredView(source, R.id.add_ziping_layout, "field 'add_ziping_layout'");
    // The quoted description serves only in error messages, for a missing id or a view of the
    // wrong type.
    target.add_ziping_layout = finder.castView(view, R.id.add_ziping_layout, "field 'add_ziping_layout'");
    view = finder.findRequiredView(source, R.id.et_add_ziping, "field 'et_add_ziping'");
    target.et_add_ziping = finder.castView(view, R.id.et_add_ziping, "field 'et_add_ziping'");
    view = finder.findRequiredView(source, R.id.tv_add_ziping, "field 'tv_add_ziping'");
    target.tv_add_ziping = finder.castView(view, R.id.tv_add_ziping, "field 'tv_add_ziping'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
    target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
    // Lookups stay inside source, so et_desc here cannot collide with the same id in other layouts
    // such as MubiaoDesc's.
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    // zipingLayout, zipingOr and layoutZiping come from three separate ids (ziping_layout,
    // ziping_or, layout_ziping); keep them apart when editing the layout.
    view = finder.findRequiredView(source, R.id.ziping_layout, "field 'zipingLayout'");
    target.zipingLayout = finder.castView(view, R.id.ziping_layout, "field 'zipingLayout'");
    view = finder.findRequiredView(source, R.id.ziping_or, "field 'zipingOr'");
    target.zipingOr = finder.castView(view, R.id.ziping_or, "field 'zipingOr'");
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
    view = finder.findRequiredView(source, R.id.layout_ziping, "field 'layoutZiping'");
    target.layoutZiping = finder.castView(view, R.id.layout_ziping, "field 'layoutZiping'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.zongjixiao, "field 'zongjixiao'");
    target.zongjixiao = finder.castView(view, R.id.zongjixiao, "field 'zongjixiao'");
    view = finder.findRequiredView(source, R.id.zongjixiao_score, "field 'zongjixiaoScore'");
    target.zongjixiaoScore = finder.castView(view, R.id.zongjixiao_score, "field 'zongjixiaoScore'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'list_title'");
    target.list_title = finder.castView(view, R.id.list_title, "field 'list_title'");
  }

  /**
   * This must list every field bound above. A field added to bind but not here would keep pointing
   * at the old header's view after unbind.
   */
  @Override public void unbind(T target) {
    target.add_ziping_layout = null;
    target.et_add_ziping = null;
    target.tv_add_ziping = null;
    target.etName = null;
    target.type1 = null;
    target.etTime = null;
    target.etBegin = null;
    target.etDesc = null;
    target.zipingLayout = null;
    target.zipingOr = null;
    target.etEnd = null;
    target.type5 = null;
    target.tvBeikaoheren = null;
    target.tvBeikaoherenRole = null;
    target.tvKaoheren = null;
    target.tvKaoherenRole = null;
    target.layoutZiping = null;
    target.layout1 = null;
    target.zongjixiao = null;
    target.zongjixiaoScore = null;
    target.list_title = null;
  }
}
