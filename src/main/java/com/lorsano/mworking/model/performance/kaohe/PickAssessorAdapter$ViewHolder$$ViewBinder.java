/*
 * Connects ViewHolder's four fields to the views with matching ids in a child row: the check
 * image, avatar, title and percentage picker. Every id is required, and each view is cast to its
 * field's type. unbind nulls the same four fields so the holder no longer references the row's
 * views.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PickAssessorAdapter$ViewHolder$$ViewBinder<T extends PickAssessorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_image_view, "field 'checkImageView'");
    target.checkImageView = finder.castView(view, R.id.check_image_view, "field 'checkImageView'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.percentage_picker, "field 'percentagePicker'");
    target.percentagePicker = finder.castView(view, R.id.percentage_picker, "field 'percentagePicker'");
  }

  @Override public void unbind(T target) {
    target.checkImageView = null;
    target.avatar = null;
    target.tvTitle = null;
    target.percentagePicker = null;
  }
}
