/*
 * Connects a TagTvBlueSqure to its inflated layout. bind looks up the views with ids tv and ll
 * inside source, failing if either is absent, and assigns them to the target's fields. unbind
 * clears both fields.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TagTvBlueSqure$$ViewBinder<T extends com.lorsano.mworking.model.microclass.TagTvBlueSqure> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = view;
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.ll = null;
  }
}
