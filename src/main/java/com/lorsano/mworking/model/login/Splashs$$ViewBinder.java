/*
 * Connects the splash screen's four views to the fields of a Splashs target and lets go of them
 * again. bind looks up each id in the source, casts the view to the field's type and assigns it;
 * unbind sets the same four fields back to null, releasing the views.
 */
package com.lorsano.mworking.model.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Splashs$$ViewBinder<T extends Splashs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'mBackgroundImageView'");
    target.mBackgroundImageView = finder.castView(view, R.id.background_image_view, "field 'mBackgroundImageView'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.app_name, "field 'appName'");
    target.appName = finder.castView(view, R.id.app_name, "field 'appName'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
  }

  @Override public void unbind(T target) {
    target.mBackgroundImageView = null;
    target.logo = null;
    target.appName = null;
    target.company = null;
  }
}
