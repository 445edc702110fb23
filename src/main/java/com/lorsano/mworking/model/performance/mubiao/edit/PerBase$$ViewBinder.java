/*
 * Copies views from the inflated layout into the fields of a PerBase screen, and clears them again
 * later. bind walks a fixed list of resource ids. For each id it looks the view up in source
 * through the finder, casts it to the field's declared type and stores it on target. unbind sets
 * the same fields back to null. bind can only succeed once a layout holding every one of these ids
 * is in place, so it must run after the content view is set, as PerBase.onCreate does.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.ShSwitchView;

/**
 * Generic in T so that binders for PerBase subclasses, such as PerDetailBase$$ViewBinder, can
 * extend this one and add their own fields on top of the inherited ones.
 */
public class PerBase$$ViewBinder<T extends PerBase>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines reuses the one local view: findRequiredView resolves the id against source,
   * and the quoted field name describes the failure if that view is absent. A missing id or a view
   * of the wrong type stops the bind part way through, leaving later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
    // etBegin is declared as a TextView in PerBase despite its prefix, so castView checks it
    // against TextView rather than EditText; etDpt, etEnd and etDesc are the same.
    view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
    target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
    view = finder.findRequiredView(source, R.id.dpt_layout, "field 'dpt_layout'");
    target.dpt_layout = finder.castView(view, R.id.dpt_layout, "field 'dpt_layout'");
    view = finder.findRequiredView(source, R.id.et_dpt, "field 'etDpt'");
    target.etDpt = finder.castView(view, R.id.et_dpt, "field 'etDpt'");
    view = finder.findRequiredView(source, R.id.tv_dpt, "field 'tvDpt'");
    target.tvDpt = finder.castView(view, R.id.tv_dpt, "field 'tvDpt'");
    view = finder.findRequiredView(source, R.id.arrow_dpt, "field 'arrowDpt'");
    target.arrowDpt = finder.castView(view, R.id.arrow_dpt, "field 'arrowDpt'");
    // dpt_line is a plain View field, so the found view is stored as is with no castView step. The
    // same holds for moneyLine, zituandui, geren, chaijie_line, tmp_line and bottom_2layout.
    view = finder.findRequiredView(source, R.id.dpt_line, "field 'dpt_line'");
    target.dpt_line = view;
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.et_end, "field 'etEnd'");
    target.etEnd = finder.castView(view, R.id.et_end, "field 'etEnd'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rg_type'");
    target.rg_type = finder.castView(view, R.id.rg_type, "field 'rg_type'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view = finder.findRequiredView(source, R.id.type2, "field 'type2'");
    target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
    view = finder.findRequiredView(source, R.id.type3, "field 'type3'");
    target.type3 = finder.castView(view, R.id.type3, "field 'type3'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.money_layout, "field 'moneyLayout'");
    target.moneyLayout = finder.castView(view, R.id.money_layout, "field 'moneyLayout'");
    view = finder.findRequiredView(source, R.id.money_line, "field 'moneyLine'");
    target.moneyLine = view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.desc_layout, "field 'descLayout'");
    target.descLayout = finder.castView(view, R.id.desc_layout, "field 'descLayout'");
    view = finder.findRequiredView(source, R.id.sync_title1, "field 'sync_title1'");
    target.sync_title1 = finder.castView(view, R.id.sync_title1, "field 'sync_title1'");
    view = finder.findRequiredView(source, R.id.switch_repeat, "field 'switch_repeat'");
    target.switch_repeat = finder.castView(view, R.id.switch_repeat, "field 'switch_repeat'");
    view = finder.findRequiredView(source, R.id.sync_layout, "field 'sync_layout'");
    target.sync_layout = finder.castView(view, R.id.sync_layout, "field 'sync_layout'");
    view = finder.findRequiredView(source, R.id.da_layout, "field 'da_layout'");
    target.da_layout = finder.castView(view, R.id.da_layout, "field 'da_layout'");
    view = finder.findRequiredView(source, R.id.zituandui, "field 'zituandui'");
    target.zituandui = view;
    view = finder.findRequiredView(source, R.id.geren, "field 'geren'");
    target.geren = view;
    view = finder.findRequiredView(source, R.id.chaijie_line, "field 'chaijie_line'");
    target.chaijie_line = view;
    view = finder.findRequiredView(source, R.id.tmp_line, "field 'tmp_line'");
    target.tmp_line = view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.arrow_begin, "field 'arrowBegin'");
    target.arrowBegin = finder.castView(view, R.id.arrow_begin, "field 'arrowBegin'");
    view = finder.findRequiredView(source, R.id.arrow_end, "field 'arrowEnd'");
    target.arrowEnd = finder.castView(view, R.id.arrow_end, "field 'arrowEnd'");
    view = finder.findRequiredView(source, R.id.arrow_desc, "field 'arrowDesc'");
    target.arrowDesc = finder.castView(view, R.id.arrow_desc, "field 'arrowDesc'");
    view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom_2layout'");
    target.bottom_2layout = view;
    // The save and publish ids bind to fields named saveTv and publishTv, and the description text
    // uses the field name, so a failure for R.id.save reports 'saveTv'.
    view = finder.findRequiredView(source, R.id.save, "field 'saveTv'");
    target.saveTv = finder.castView(view, R.id.save, "field 'saveTv'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publishTv'");
    target.publishTv = finder.castView(view, R.id.publish, "field 'publishTv'");
    // PerDetailBase.onCreate replaces the layout params of scrollview, which depends on this field
    // being set before that body runs.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Drops every reference that bind took, field by field, without touching the views themselves.
   * PerDetailBase$$ViewBinder calls this before it clears bg.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.etName = null;
    target.tvBegin = null;
    target.etBegin = null;
    target.dpt_layout = null;
    target.etDpt = null;
    target.tvDpt = null;
    target.arrowDpt = null;
    target.dpt_line = null;
    target.tvEnd = null;
    target.etEnd = null;
    target.rg_type = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.tvType = null;
    target.tvMoney = null;
    target.etMoney = null;
    target.moneyLayout = null;
    target.moneyLine = null;
    target.tvDesc = null;
    target.etDesc = null;
    target.descLayout = null;
    target.sync_title1 = null;
    target.switch_repeat = null;
    target.sync_layout = null;
    target.da_layout = null;
    target.zituandui = null;
    target.geren = null;
    target.chaijie_line = null;
    target.tmp_line = null;
    target.tv1 = null;
    target.tv2 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.arrowBegin = null;
    target.arrowEnd = null;
    target.arrowDesc = null;
    target.bottom_2layout = null;
    target.saveTv = null;
    target.publishTv = null;
    target.scrollview = null;
  }
}
