/*
 * Copies the six views of one comment row into the fields of ChatterCommentAdapter.MyViewHolder
 * and clears them again later. MyViewHolder's constructor runs bind on each inflated row, so the
 * views are looked up inside that row only. The adapter then reads the fields in
 * onCreateViewHolder and onBindViewHolder.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Binds ChatterCommentAdapter.MyViewHolder fields to the row views. A missing id throws during
 * binding.
 */
public class ChatterCommentAdapter$MyViewHolder$$ViewBinder<T extends ChatterCommentAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView locates the view by id, then castView turns it
   * into the field's type and names the field if the view's type does not fit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'mHeadImageView'");
    target.mHeadImageView = finder.castView(view, R.id.head_image_view, "field 'mHeadImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.content_text_view, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.floor_text_view, "field 'mFloorTextView'");
    target.mFloorTextView = finder.castView(view, R.id.floor_text_view, "field 'mFloorTextView'");
    view = finder.findRequiredView(source, R.id.delete_text_view, "field 'mDeleteTextView'");
    target.mDeleteTextView = finder.castView(view, R.id.delete_text_view, "field 'mDeleteTextView'");
  }

  /**
   * Only the six bound fields become null; parentView, which the holder sets itself, is left as it
   * is.
   */
  @Override public void unbind(T target) {
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
    target.mFloorTextView = null;
    target.mDeleteTextView = null;
  }
}
