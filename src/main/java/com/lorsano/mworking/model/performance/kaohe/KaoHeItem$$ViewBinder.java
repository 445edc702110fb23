/*
 * Connects the fourteen annotated view fields of a KaoHeItem to views looked up by resource id
 * inside a source, and clears them again. bind finds each view, casts it to the field's declared
 * type and stores it. unbind nulls the same fields so the target stops holding those views.
 * KaoHeItem triggers bind through ButterKnife.bind in its init, right after inflating its layout,
 * so the fields are filled before any setter reads them.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * The type bound is limited to KaoHeItem because bind and unbind write its package-private fields
 * directly.
 */
public class KaoHeItem$$ViewBinder<T extends com.lorsano.mworking.model.performance.kaohe.KaoHeItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error message. So every one of these ids must exist in the inflated layout, or binding fails
    // outright.
    view = finder.findRequiredView(source, R.id.title_info, "field 'titleInfo'");
    // castView converts the view to the field's declared type, here TextView; a layout view of
    // another class for this id would fail at this point.
    target.titleInfo = finder.castView(view, R.id.title_info, "field 'titleInfo'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.copy, "field 'copy'");
    target.copy = finder.castView(view, R.id.copy, "field 'copy'");
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.tv_fuze, "field 'tvFuze'");
    target.tvFuze = finder.castView(view, R.id.tv_fuze, "field 'tvFuze'");
    view = finder.findRequiredView(source, R.id.fuze_name, "field 'fuzeName'");
    target.fuzeName = finder.castView(view, R.id.fuze_name, "field 'fuzeName'");
    view = finder.findRequiredView(source, R.id.et_fuze, "field 'etFuze'");
    target.etFuze = finder.castView(view, R.id.et_fuze, "field 'etFuze'");
    view = finder.findRequiredView(source, R.id.fuze_layout, "field 'fuzeLayout'");
    target.fuzeLayout = finder.castView(view, R.id.fuze_layout, "field 'fuzeLayout'");
    view = finder.findRequiredView(source, R.id.dpt_layout, "field 'dptLayout'");
    target.dptLayout = finder.castView(view, R.id.dpt_layout, "field 'dptLayout'");
    view = finder.findRequiredView(source, R.id.geren_list, "field 'gerenList'");
    target.gerenList = finder.castView(view, R.id.geren_list, "field 'gerenList'");
    view = finder.findRequiredView(source, R.id.geren_layout, "field 'gerenLayout'");
    target.gerenLayout = finder.castView(view, R.id.geren_layout, "field 'gerenLayout'");
    view = finder.findRequiredView(source, R.id.zhibiao_layout, "field 'zhibiaoLayout'");
    target.zhibiaoLayout = finder.castView(view, R.id.zhibiao_layout, "field 'zhibiaoLayout'");
    view = finder.findRequiredView(source, R.id.pingjiaren_layout, "field 'pingjiarenLayout'");
    target.pingjiarenLayout = finder.castView(view, R.id.pingjiaren_layout, "field 'pingjiarenLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleInfo = null;
    target.delete = null;
    target.copy = null;
    target.headImageView = null;
    target.dpt = null;
    target.tvFuze = null;
    target.fuzeName = null;
    target.etFuze = null;
    target.fuzeLayout = null;
    target.dptLayout = null;
    target.gerenList = null;
    target.gerenLayout = null;
    target.zhibiaoLayout = null;
    target.pingjiarenLayout = null;
  }
}
