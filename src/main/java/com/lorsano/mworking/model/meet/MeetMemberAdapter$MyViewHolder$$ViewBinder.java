/*
 * Connects a MeetMemberAdapter.MyViewHolder to its item layout. bind looks up three required views
 * by id and casts each one into the matching holder field. unbind clears those fields so the
 * holder no longer refers to the views.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.loadingview.LoadingIndicatorView;

public class MeetMemberAdapter$MyViewHolder$$ViewBinder<T extends MeetMemberAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id name is stored in name_dpt. If the view is missing, the quoted field text
    // appears in the error that findRequiredView raises.
    view = finder.findRequiredView(source, R.id.name, "field 'name_dpt'");
    target.name_dpt = finder.castView(view, R.id.name, "field 'name_dpt'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind(T target) {
    target.name_dpt = null;
    target.image = null;
    target.loading = null;
  }
}
