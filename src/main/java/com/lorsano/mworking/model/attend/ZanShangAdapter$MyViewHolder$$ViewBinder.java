/*
 * Fills the five fields of ZanShangAdapter.MyViewHolder from the row view passed as source,
 * casting each view to its declared type, and nulls them all on unbind. Each id must be present in
 * the row layout, because findRequiredView fails with the quoted field name otherwise.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZanShangAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.attend.ZanShangAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fbdv_icon, "field 'fbdvIcon'");
    target.fbdvIcon = finder.castView(view, R.id.fbdv_icon, "field 'fbdvIcon'");
    view = finder.findRequiredView(source, R.id.praise, "field 'praise'");
    target.praise = finder.castView(view, R.id.praise, "field 'praise'");
    view = finder.findRequiredView(source, R.id.shang, "field 'shang'");
    target.shang = finder.castView(view, R.id.shang, "field 'shang'");
    view = finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    // Releases only the bound row views; the holder's parentView is not touched here.
    target.fbdvIcon = null;
    target.praise = null;
    target.shang = null;
    target.user = null;
    target.time = null;
  }
}
