/*
 * Binds each view that the row layout declares to its matching field on a HuikuanItem, and clears
 * those fields again. bind() runs one find-then-cast step per field against the inflated views in
 * source. For the two clickable areas, chengjiao_layout and zhedie, it also attaches a listener
 * that sends the click to the target's onClick(View). unbind() sets each of the same fields to
 * null so the target no longer holds those views.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * The type parameter allows any HuikuanItem subclass to be bound through this same binder.
 */
public class HuikuanItem$$ViewBinder<T extends HuikuanItem> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this, this) in HuikuanItem.init reaches this method, with the item acting
   * both as target and as the view tree that holds the ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id listed here must exist in the inflated layout. castView then converts the result to
    // the declared field type, such as TextView or EditText.
    view = finder.findRequiredView(source,R.id.title_info,"field 'titleInfo'");
    target.titleInfo = finder.castView(view,R.id.title_info,"field 'titleInfo'");
    view = finder.findRequiredView(source,R.id.delete,"field 'delete'");
    target.delete = finder.castView(view,R.id.delete,"field 'delete'");
    view = finder.findRequiredView(source,R.id.tv_chengjiao,"field 'tvChengjiao'");
    target.tvChengjiao = finder.castView(view,R.id.tv_chengjiao,"field 'tvChengjiao'");
    view = finder.findRequiredView(source,R.id.et_chengjiao,"field 'etChengjiao'");
    target.etChengjiao = finder.castView(view,R.id.et_chengjiao,"field 'etChengjiao'");
    view = finder.findRequiredView(source,R.id.arrow_chengjiao,"field 'arrowChengjiao'");
    target.arrowChengjiao = finder.castView(view,R.id.arrow_chengjiao,"field 'arrowChengjiao'");
    // The description names both the field and onClick because this one view supplies the field
    // value and is also the click source.
    view = finder.findRequiredView(source,R.id.chengjiao_layout,"field 'chengjiaoLayout' and method 'onClick'");
    target.chengjiaoLayout = finder.castView(view,R.id.chengjiao_layout,"field 'chengjiaoLayout'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap on the date row
    // does not open two time pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so onClick can branch on v.getId() between
        // chengjiao_layout and zhedie.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source,R.id.tv_money,"field 'tvMoney'");
    target.tvMoney = finder.castView(view,R.id.tv_money,"field 'tvMoney'");
    view = finder.findRequiredView(source,R.id.et_money,"field 'etMoney'");
    target.etMoney = finder.castView(view,R.id.et_money,"field 'etMoney'");
    view = finder.findRequiredView(source,R.id.money_layout,"field 'moneyLayout'");
    target.moneyLayout = finder.castView(view,R.id.money_layout,"field 'moneyLayout'");
    view = finder.findRequiredView(source,R.id.tv_type,"field 'tvType'");
    target.tvType = finder.castView(view,R.id.tv_type,"field 'tvType'");
    view = finder.findRequiredView(source,R.id.et_type,"field 'etType'");
    target.etType = finder.castView(view,R.id.et_type,"field 'etType'");
    view = finder.findRequiredView(source,R.id.arrow_type,"field 'arrowType'");
    target.arrowType = finder.castView(view,R.id.arrow_type,"field 'arrowType'");
    view = finder.findRequiredView(source,R.id.type_layout,"field 'typeLayout'");
    target.typeLayout = finder.castView(view,R.id.type_layout,"field 'typeLayout'");
    view = finder.findRequiredView(source,R.id.tv_mark,"field 'tvMark'");
    target.tvMark = finder.castView(view,R.id.tv_mark,"field 'tvMark'");
    view = finder.findRequiredView(source,R.id.et_mark,"field 'etMark'");
    target.etMark = finder.castView(view,R.id.et_mark,"field 'etMark'");
    view = finder.findRequiredView(source,R.id.arrow_mark,"field 'arrowMark'");
    target.arrowMark = finder.castView(view,R.id.arrow_mark,"field 'arrowMark'");
    view = finder.findRequiredView(source,R.id.mark_layout,"field 'markLayout'");
    target.markLayout = finder.castView(view,R.id.mark_layout,"field 'markLayout'");
    view = finder.findRequiredView(source,R.id.menu_upload,"field 'menuUpload'");
    target.menuUpload = finder.castView(view,R.id.menu_upload,"field 'menuUpload'");
    view = finder.findRequiredView(source,R.id.fujian_layout,"field 'fujianLayout'");
    target.fujianLayout = finder.castView(view,R.id.fujian_layout,"field 'fujianLayout'");
    view = finder.findRequiredView(source,R.id.fujian,"field 'fujian'");
    target.fujian = finder.castView(view,R.id.fujian,"field 'fujian'");
    // The zhedie view gets the same field-plus-click handling as chengjiao_layout; here the click
    // toggles the attachment list in detail mode.
    view = finder.findRequiredView(source,R.id.zhedie,"field 'zhedie' and method 'onClick'");
    target.zhedie = finder.castView(view,R.id.zhedie,"field 'zhedie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source,R.id.dangqianhuikuan,"field 'dangqianhuikuan'");
    target.dangqianhuikuan = finder.castView(view,R.id.dangqianhuikuan,"field 'dangqianhuikuan'");
    view = finder.findRequiredView(source,R.id.com_fujian,"field 'com_fujian'");
    target.com_fujian = finder.castView(view,R.id.com_fujian,"field 'com_fujian'");
  }

  /**
   * Clears each field that bind() assigned, in the same order, so no field keeps a reference after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.titleInfo = null;
    target.delete = null;
    target.tvChengjiao = null;
    target.etChengjiao = null;
    target.arrowChengjiao = null;
    target.chengjiaoLayout = null;
    target.tvMoney = null;
    target.etMoney = null;
    target.moneyLayout = null;
    target.tvType = null;
    target.etType = null;
    target.arrowType = null;
    target.typeLayout = null;
    target.tvMark = null;
    target.etMark = null;
    target.arrowMark = null;
    target.markLayout = null;
    target.menuUpload = null;
    target.fujianLayout = null;
    target.fujian = null;
    target.zhedie = null;
    target.dangqianhuikuan = null;
    target.com_fujian = null;
  }
}
