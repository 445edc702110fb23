/*
 * Binds the seven views of a goods row to a GoodAdapter.MyViewHolder, looking up each id in source
 * and casting it to the field's type. unbind sets the same seven fields back to null.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class GoodAdapter$MyViewHolder$$ViewBinder<T extends GoodAdapter.MyViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    
    View view;
    // img is set here before the holder's constructor continues. The constructor reads img's
    // drawable right after ButterKnife.bind, so that read depends on this binding.
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = (View) finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.good_name, "field 'goodName'");
    view = (View) finder.findRequiredView(source, R.id.need_suipian, "field 'needSuipian'");
    target.needSuipian = finder.castView(view, R.id.need_suipian, "field 'needSuipian'");
    view = (View) finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    // The field name keeps its underscore, matching the holder's field duihuan_layout. Renaming
    // one means renaming the other.
    view = (View) finder.findRequiredView(source, R.id.duihuan_layout, "field 'duihuan_layout'");
    target.duihuan_layout = finder.castView(view, R.id.duihuan_layout, "field 'duihuan_layout'");
    view = (View) finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view = (View) finder.findRequiredView(source, R.id.duihuan, "field 'duihuan'");
    target.duihuan = finder.castView(view, R.id.duihuan, "field 'duihuan'");
  }

  @Override
  public void unbind(final T target) {
    // Clears every field set in bind. After this the holder must not be rebound without calling
    // bind again.
    target.img = null;
    target.goodName = null;
    target.needSuipian = null;
    target.other = null;
    target.duihuan_layout = null;
    target.img2 = null;
    target.duihuan = null;
  }
}
