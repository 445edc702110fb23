/*
 * Binds the four views of a group row onto a TargetSelectAdapter.GroupViewHolder with ButterKnife.
 * bind looks up each id in the source, casts it onto a holder field and fails if an id is absent.
 * unbind clears the same four fields.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TargetSelectAdapter$GroupViewHolder$$ViewBinder<T extends TargetSelectAdapter.GroupViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.iv_arrow_select, "field 'iv_arrow_select'");
    target.iv_arrow_select = (ImageView) finder.castView(view, R.id.iv_arrow_select, "field 'iv_arrow_select'");
    // header keeps the plain View type, so it is assigned without castView. Its error description
    // names the field 'header' rather than the view_header id.
    view = finder.findRequiredView(source, R.id.view_header, "field 'header'");
    target.header = view;
  }

  /**
   * Nulls exactly the fields that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.iv_icon = null;
    target.iv_arrow_select = null;
    target.header = null;
  }
}
