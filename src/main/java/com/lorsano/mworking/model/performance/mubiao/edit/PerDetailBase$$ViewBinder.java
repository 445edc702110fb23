/*
 * Extends the PerBase binder to also bind the bg FrameLayout of PerDetailBase. The inherited
 * fields are bound first, and on unbind they are cleared before bg.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PerDetailBase$$ViewBinder<T extends PerDetailBase> extends PerBase$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bg = null;
  }
}
