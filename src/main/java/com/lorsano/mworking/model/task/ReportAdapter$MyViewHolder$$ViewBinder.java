/*
 * Fills the eight view fields of a report row holder from its inflated row, and clears them again.
 * bind looks up each id through the finder, which fails with the quoted field description when the
 * id is absent. It then casts the found view to the field's declared type. unbind nulls the same
 * fields, so the holder no longer refers to its views. ReportAdapter.MyViewHolder runs bind
 * through ButterKnife.bind in its constructor, so every field is set before the adapter reads it.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportAdapter$MyViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.task.ReportAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup and is cast right after it is found, so the
   * order of the eight pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.timeTextView, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.deleteImageView, "field 'deleteImageView'");
    target.deleteImageView = finder.castView(view, R.id.deleteImageView, "field 'deleteImageView'");
    view = finder.findRequiredView(source, R.id.unreadTextView, "field 'unreadTextView'");
    target.unreadTextView = finder.castView(view, R.id.unreadTextView, "field 'unreadTextView'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'locationTextView'");
    target.locationTextView = finder.castView(view, R.id.locationTextView, "field 'locationTextView'");
    view = finder.findRequiredView(source, R.id.appendImageView, "field 'appendImageView'");
    target.appendImageView = finder.castView(view, R.id.appendImageView, "field 'appendImageView'");
    view = finder.findRequiredView(source, R.id.appendTextView, "field 'appendTextView'");
    target.appendTextView = finder.castView(view, R.id.appendTextView, "field 'appendTextView'");
    view = finder.findRequiredView(source, R.id.commentTextView, "field 'commentTextView'");
    target.commentTextView = finder.castView(view, R.id.commentTextView, "field 'commentTextView'");
  }

  /**
   * Nulls exactly the fields that bind sets. When a bound field is added to or removed from the
   * holder, both methods must change together.
   */
  @Override public void unbind(T target) {
    target.timeTextView = null;
    target.deleteImageView = null;
    target.unreadTextView = null;
    target.contentLayout = null;
    target.locationTextView = null;
    target.appendImageView = null;
    target.appendTextView = null;
    target.commentTextView = null;
  }
}
