/*
 * Links the eleven row views of FragmentChatterList.ChatterAdapter.MyViewHolder to its fields.
 * bind resolves each id in the row passed as source and casts the view to the field's declared
 * type, and unbind sets the same eleven fields to null. ButterKnife finds this binder by the
 * holder class's name. The row layout must therefore contain every id listed here, including the
 * url, video and image-grid views and the save-internet, comment and praise texts.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Binds FragmentChatterList.ChatterAdapter.MyViewHolder fields to the row views. A missing id
 * throws during binding.
 */
public class FragmentChatterList$ChatterAdapter$MyViewHolder$$ViewBinder<T extends FragmentChatterList.ChatterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up with findRequiredView and then converted by castView. The quoted
    // text goes into the exception message when an id is missing or its view does not match the
    // field's type, so that text must keep naming the right field.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'mHeadImageView'");
    target.mHeadImageView = finder.castView(view, R.id.head_image_view, "field 'mHeadImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.content_text_view, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.changjing_text_view, "field 'mChangjingTextView'");
    target.mChangjingTextView = finder.castView(view, R.id.changjing_text_view, "field 'mChangjingTextView'");
    view = finder.findRequiredView(source, R.id.url_content_view, "field 'mUrlContentView'");
    target.mUrlContentView = finder.castView(view, R.id.url_content_view, "field 'mUrlContentView'");
    view = finder.findRequiredView(source, R.id.video_image_view, "field 'mVideoImageView'");
    target.mVideoImageView = finder.castView(view, R.id.video_image_view, "field 'mVideoImageView'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.image_grid_view, "field 'mImageGridView'");
    view = finder.findRequiredView(source, R.id.save_internet_text_view, "field 'mSaveInternetTextView'");
    target.mSaveInternetTextView = finder.castView(view, R.id.save_internet_text_view, "field 'mSaveInternetTextView'");
    view = finder.findRequiredView(source, R.id.comment_text_view, "field 'mCommentTextView'");
    target.mCommentTextView = finder.castView(view, R.id.comment_text_view, "field 'mCommentTextView'");
    view = finder.findRequiredView(source, R.id.praise_text_view, "field 'mPraiseTextView'");
    target.mPraiseTextView = finder.castView(view, R.id.praise_text_view, "field 'mPraiseTextView'");
  }

  /**
   * Only the annotated fields are cleared. parentView keeps its view.
   */
  @Override public void unbind(T target) {
    // unbind mirrors bind field for field. A field added to bind needs a matching line here, or
    // the holder keeps a reference to that view after unbinding.
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
    target.mChangjingTextView = null;
    target.mUrlContentView = null;
    target.mVideoImageView = null;
    target.mImageGridView = null;
    target.mSaveInternetTextView = null;
    target.mCommentTextView = null;
    target.mPraiseTextView = null;
  }
}
