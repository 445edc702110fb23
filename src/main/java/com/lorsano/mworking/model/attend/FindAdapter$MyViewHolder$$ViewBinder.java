/*
 * Looks up each view of a FindAdapter row by its resource id and stores it in the matching field
 * of the holder. Any missing view stops the binding. unbind clears the same seven fields so the
 * holder stops holding the row's views.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FindAdapter$MyViewHolder$$ViewBinder<T extends FindAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the row layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.pop, "field 'pop'");
    target.pop = finder.castView(view, R.id.pop, "field 'pop'");
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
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

  @Override public void unbind(T target) {
    // Clear exactly the fields set in bind, so a field added there must also be nulled here.
    target.pop = null;
    target.rank = null;
    target.fbdvIcon = null;
    target.praise = null;
    target.shang = null;
    target.user = null;
    target.time = null;
  }
}
