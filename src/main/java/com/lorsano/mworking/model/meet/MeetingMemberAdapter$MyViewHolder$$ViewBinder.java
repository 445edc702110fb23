/*
 * Fills the three view fields of a MeetingMemberAdapter row holder from its row view, and nulls
 * them on unbind. Each id is looked up as required and cast to the field's type, so a row layout
 * without one of these ids fails binding with that field's quoted name.
 */
package com.lorsano.mworking.model.meet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorsano.mworking.R;

public class MeetingMemberAdapter$MyViewHolder$$ViewBinder<T extends MeetingMemberAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_text_view, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.name_dpt, "field 'name_dpt'");
    target.name_dpt = finder.castView(view, R.id.name_dpt, "field 'name_dpt'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.contentTextView = null;
    target.name_dpt = null;
    target.image = null;
  }
}
