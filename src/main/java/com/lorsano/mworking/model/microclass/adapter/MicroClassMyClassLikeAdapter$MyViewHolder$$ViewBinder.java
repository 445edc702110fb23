/*
 * ButterKnife's generated binder for MyViewHolder. bind looks up each of the six it_weike ids in
 * the source view, fails if one is missing, and casts it to the field's type. unbind sets the same
 * six fields back to null.
 */
package com.lorsano.mworking.model.microclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.FlowLayout;

/**
 * Binds the six views of it_weike to MyViewHolder; every id is required.
 */
public class MicroClassMyClassLikeAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.microclass.adapter.MicroClassMyClassLikeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'");
    target.img_bg = finder.<SimpleDraweeView>castView(view, R.id.img_bg, "field 'img_bg'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.<SimpleDraweeView>castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<TextView>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.<TextView>castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.con, "field 'con'");
    target.con = finder.<FlowLayout>castView(view, R.id.con, "field 'con'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the holder no longer refers to the views after unbind.
    target.img_bg = null;
    target.img_head = null;
    target.name = null;
    target.zan = null;
    target.title = null;
    target.con = null;
  }
}
