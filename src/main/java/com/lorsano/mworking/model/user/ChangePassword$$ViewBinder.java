/*
 * Connects a ChangePassword screen to its layout. bind finds the account label, the three password
 * fields and the submit button by resource id, casts each into the matching target field, and
 * sends button clicks to changePasswordListener; unbind nulls those five fields. Every id is
 * required, so a layout missing any of them makes bind fail with the quoted description.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.ClearEditText;

public class ChangePassword$$ViewBinder<T extends ChangePassword> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.et_original, "field 'etOriginal'");
    target.etOriginal = finder.castView(view, R.id.et_original, "field 'etOriginal'");
    view = finder.findRequiredView(source, R.id.et_new, "field 'etNew'");
    target.etNew = finder.castView(view, R.id.et_new, "field 'etNew'");
    view = finder.findRequiredView(source, R.id.et_confirm, "field 'etConfirm'");
    target.etConfirm = finder.castView(view, R.id.et_confirm, "field 'etConfirm'");
    // One lookup serves both the button field and its click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'changePasswordListener'");
    target.btnChangePassword = finder.castView(view, R.id.btn_change_password, "field 'btnChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePasswordListener();
      }
    });
  }

  /**
   * Only the field references are cleared; the button's click listener is not removed here.
   */
  @Override public void unbind(T target) {
    target.tvUsername = null;
    target.etOriginal = null;
    target.etNew = null;
    target.etConfirm = null;
    target.btnChangePassword = null;
  }
}
