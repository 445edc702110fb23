/*
 * Fills the five row fields of a MyViewHolder from one inflated row and clears them again;
 * ButterKnife.bind in the holder's constructor reaches bind, and it fails with the quoted field
 * text as soon as an id is missing from the row.
 */
package com.lorsano.mworking.model.news;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Binds the row views of item_news_readed_tongshi to MyViewHolder; every id is required.
 */
public class NewsReadTongShiAdapter$MyViewHolder$$ViewBinder<T extends NewsReadTongShiAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The row's views are looked up in order, and each one is cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
    target.userIconSdv = finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_department_tv, "field 'userDepartmentTv'");
    target.userDepartmentTv = finder.castView(view, R.id.user_department_tv, "field 'userDepartmentTv'");
    view = finder.findRequiredView(source, R.id.user_department_division, "field 'userDepartmentDivision'");
    // The divider field is a plain View, so no cast is needed.
    target.userDepartmentDivision = view;
    view = finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTv'");
    target.userRoleTv = finder.castView(view, R.id.user_role_tv, "field 'userRoleTv'");
  }

  /**
   * Nulls every field, so the holder keeps no row views after this.
   */
  @Override public void unbind(T target) {
    target.userIconSdv = null;
    target.userNameTv = null;
    target.userDepartmentTv = null;
    target.userDepartmentDivision = null;
    target.userRoleTv = null;
  }
}
