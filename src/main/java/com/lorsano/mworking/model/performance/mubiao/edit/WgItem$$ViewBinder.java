/*
 * Wires a WgItem's child views into its fields, and clears those fields again. bind looks up each
 * view by id inside source, casts it to the field's declared type and stores it on the target. The
 * begin and end rows also get click listeners that forward to the target's onClick, which opens
 * the date pickers. unbind only nulls the same fields, so it is meant to follow bind. WgItem.init
 * reaches this class through ButterKnife.bind(this, this), so target and source are the same view.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T extends WgItem so the same assignments also serve subclasses; each field written here
 * must stay non-private in WgItem for these direct writes to compile.
 */
public class WgItem$$ViewBinder<T extends WgItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the inflated layout, so every id below must exist in wg_per_item. castView fails the same
    // way when the view has another type, so head_image_view, for example, must really be a
    // SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.copy, "field 'copy'");
    target.copy = finder.castView(view, R.id.copy, "field 'copy'");
    view = finder.findRequiredView(source, R.id.arrow_fuze, "field 'arrowFuze'");
    target.arrowFuze = finder.castView(view, R.id.arrow_fuze, "field 'arrowFuze'");
    view = finder.findRequiredView(source, R.id.tv_fuze, "field 'tvFuze'");
    target.tvFuze = finder.castView(view, R.id.tv_fuze, "field 'tvFuze'");
    view = finder.findRequiredView(source, R.id.fuze_name, "field 'fuzeName'");
    target.fuzeName = finder.castView(view, R.id.fuze_name, "field 'fuzeName'");
    view = finder.findRequiredView(source, R.id.fuze_dpt, "field 'fuzeDpt'");
    target.fuzeDpt = finder.castView(view, R.id.fuze_dpt, "field 'fuzeDpt'");
    view = finder.findRequiredView(source, R.id.et_fuze, "field 'etFuze'");
    target.etFuze = finder.castView(view, R.id.et_fuze, "field 'etFuze'");
    view = finder.findRequiredView(source, R.id.fuze_layout, "field 'fuzeLayout'");
    target.fuzeLayout = finder.castView(view, R.id.fuze_layout, "field 'fuzeLayout'");
    view = finder.findRequiredView(source, R.id.fuze_line, "field 'fuzeLine'");
    // fuze_line and money_line are kept as plain View, so no cast is done and any view type in the
    // layout is accepted.
    target.fuzeLine = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
    target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
    view = finder.findRequiredView(source, R.id.et_begin, "field 'etBegin'");
    target.etBegin = finder.castView(view, R.id.et_begin, "field 'etBegin'");
    view = finder.findRequiredView(source, R.id.arrow_begin, "field 'arrowBegin'");
    target.arrowBegin = finder.castView(view, R.id.arrow_begin, "field 'arrowBegin'");
    // The description names both the field and onClick because this one view serves both; the
    // lookup result is reused for the listener below.
    view = finder.findRequiredView(source, R.id.begin_layout, "field 'beginLayout' and method 'onClick'");
    target.beginLayout = finder.castView(view, R.id.begin_layout, "field 'beginLayout'");
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a quick double tap does not start two pickers; doClick passes the view on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.et_end, "field 'etEnd'");
    target.etEnd = finder.castView(view, R.id.et_end, "field 'etEnd'");
    view = finder.findRequiredView(source, R.id.arrow_end, "field 'arrowEnd'");
    target.arrowEnd = finder.castView(view, R.id.arrow_end, "field 'arrowEnd'");
    view = finder.findRequiredView(source, R.id.end_layout, "field 'endLayout' and method 'onClick'");
    target.endLayout = finder.castView(view, R.id.end_layout, "field 'endLayout'");
    // end_layout gets the same forwarding; WgItem.onClick tells the two rows apart only by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.arrow_desc, "field 'arrowDesc'");
    target.arrowDesc = finder.castView(view, R.id.arrow_desc, "field 'arrowDesc'");
    view = finder.findRequiredView(source, R.id.desc_layout, "field 'descLayout'");
    target.descLayout = finder.castView(view, R.id.desc_layout, "field 'descLayout'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headImageView = null;
    target.name = null;
    target.dpt = null;
    target.delete = null;
    target.copy = null;
    target.arrowFuze = null;
    target.tvFuze = null;
    target.fuzeName = null;
    target.fuzeDpt = null;
    target.etFuze = null;
    target.fuzeLayout = null;
    target.fuzeLine = null;
    target.tvName = null;
    target.etName = null;
    target.nameLayout = null;
    target.tvBegin = null;
    target.etBegin = null;
    target.arrowBegin = null;
    target.beginLayout = null;
    target.tvEnd = null;
    target.etEnd = null;
    target.arrowEnd = null;
    target.endLayout = null;
    target.tvMoney = null;
    target.etMoney = null;
    target.moneyLayout = null;
    target.moneyLine = null;
    target.tvDesc = null;
    target.etDesc = null;
    target.arrowDesc = null;
    target.descLayout = null;
  }
}
