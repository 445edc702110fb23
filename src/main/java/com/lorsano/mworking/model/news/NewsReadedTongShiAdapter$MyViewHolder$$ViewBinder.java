/*
 * Connects a list row's views to its holder: bind finds five required views by id, casting four to
 * their declared types and storing the divider as a plain View, and unbind sets all five fields
 * back to null. The holder's constructor runs the bind, so the fields are ready before any row is
 * filled.
 */
package com.lorsano.mworking.model.news;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsReadedTongShiAdapter$MyViewHolder$$ViewBinder<T extends NewsReadedTongShiAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout missing any of these ids fails at binding; the quoted text only names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
    target.userIconSdv = finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_department_tv, "field 'userDepartmentTv'");
    target.userDepartmentTv = finder.castView(view, R.id.user_department_tv, "field 'userDepartmentTv'");
    view = finder.findRequiredView(source, R.id.user_department_division, "field 'userDepartmentDivision'");
    // The divider is only shown or hidden, so it is kept as a plain View with no cast.
    target.userDepartmentDivision = view;
    view = finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTv'");
    target.userRoleTv = finder.castView(view, R.id.user_role_tv, "field 'userRoleTv'");
  }

  @Override public void unbind(T target) {
    target.userIconSdv = null;
    target.userNameTv = null;
    target.userDepartmentTv = null;
    target.userDepartmentDivision = null;
    target.userRoleTv = null;
  }
}
