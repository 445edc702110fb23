/*
 * Binds the avatar, name, time, arrow and divider fields of a PraiseAdapter.MyViewHolder to views
 * in the row layout, and clears them in unbind.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class PraiseAdapter$MyViewHolder$$ViewBinder<T extends PraiseAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three typed fields are found as required and cast. A missing id stops the binding with
    // an error.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'mHeadImageView'");
    target.mHeadImageView = finder.castView(view, R.id.head_image_view, "field 'mHeadImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    // The arrow and line fields are plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.arrow = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
  }

  /**
   * Clears all five fields bound above.
   */
  @Override public void unbind(T target) {
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mTimeTextView = null;
    target.arrow = null;
    target.line = null;
  }
}
