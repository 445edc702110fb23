/*
 * Ties ten views of ChatterSubmit's layout to its fields and sets them back to null on unbind: the
 * text input, the link preview, the picture grid, the video block with its delete and text views,
 * a tips view, layout1 and the ano view held in check.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Fills and clears the view fields of ChatterSubmit. findRequiredView fails with the given field
 * text when an id is not in the layout.
 */
public class ChatterSubmit$$ViewBinder<T extends ChatterSubmit> implements ButterKnife.ViewBinder<T> {
  /**
   * A view whose type does not match its field also fails, at castView, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_edit_text, "field 'mContentEditText'");
    target.mContentEditText = finder.castView(view, R.id.content_edit_text, "field 'mContentEditText'");
    view = finder.findRequiredView(source, R.id.url_content_view, "field 'mUrlContentView'");
    target.mUrlContentView = finder.castView(view, R.id.url_content_view, "field 'mUrlContentView'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.image_grid_view, "field 'mImageGridView'");
    // mVideoLayout and layout1 are plain Views, so no cast is needed.
    view = finder.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mVideoLayout = view;
    // The video block is three views: its container mVideoLayout, the preview image and the delete
    // text.
    view = finder.findRequiredView(source, R.id.video_image_view, "field 'mVideoImageView'");
    target.mVideoImageView = finder.castView(view, R.id.video_image_view, "field 'mVideoImageView'");
    view = finder.findRequiredView(source, R.id.delete_video_text_view, "field 'mDeleteVideoTextView'");
    target.mDeleteVideoTextView = finder.castView(view, R.id.delete_video_text_view, "field 'mDeleteVideoTextView'");
    view = finder.findRequiredView(source, R.id.tips, "field 'mTips'");
    target.mTips = finder.castView(view, R.id.tips, "field 'mTips'");
    view = finder.findRequiredView(source, R.id.video_text_view, "field 'mVideoTextView'");
    target.mVideoTextView = finder.castView(view, R.id.video_text_view, "field 'mVideoTextView'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = view;
    // The field check takes the view with id ano; the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.ano, "field 'check'");
    target.check = finder.castView(view, R.id.ano, "field 'check'");
  }

  /**
   * Clears all ten fields, including the two plain View ones.
   */
  @Override public void unbind(T target) {
    target.mContentEditText = null;
    target.mUrlContentView = null;
    target.mImageGridView = null;
    target.mVideoLayout = null;
    target.mVideoImageView = null;
    target.mDeleteVideoTextView = null;
    target.mTips = null;
    target.mVideoTextView = null;
    target.layout1 = null;
    target.check = null;
  }
}
