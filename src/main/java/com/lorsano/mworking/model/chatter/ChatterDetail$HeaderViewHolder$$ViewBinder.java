/*
 * Fills HeaderViewHolder's fourteen fields from the post header layout that ChatterDetail inflates
 * and hands to the holder's constructor. The lookups search only that header view, so ids that
 * also appear in comment rows, such as head_image_view or delete_text_view, resolve to the
 * header's own views. ChatterDetail sets listeners on these fields in onCreate and fills them in
 * setData and setCommentCount.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Binds ChatterDetail.HeaderViewHolder fields to the views of the post header. A missing id
 * throws during binding.
 */
public class ChatterDetail$HeaderViewHolder$$ViewBinder<T extends ChatterDetail.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id, then cast to its declared type; a view of another type fails here,
   * with the field named.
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
    // The link preview, the video and the picture grid are all bound, though setData makes at most
    // one of them visible.
    view = finder.findRequiredView(source, R.id.url_content_view, "field 'mUrlContentView'");
    target.mUrlContentView = finder.castView(view, R.id.url_content_view, "field 'mUrlContentView'");
    view = finder.findRequiredView(source, R.id.video_image_view, "field 'mVideoImageView'");
    target.mVideoImageView = finder.castView(view, R.id.video_image_view, "field 'mVideoImageView'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.image_grid_view, "field 'mImageGridView'");
    // Bound even for posts the user can't delete; setData hides it unless getDelop() is 1.
    view = finder.findRequiredView(source, R.id.delete_text_view, "field 'mDeleteTextView'");
    target.mDeleteTextView = finder.castView(view, R.id.delete_text_view, "field 'mDeleteTextView'");
    // mPraiseLayout is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'mPraiseLayout'");
    target.mPraiseLayout = view;
    // The icon and text inside the praise area, which setData switches between the praised and
    // not-praised look.
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mPraiseImageView'");
    target.mPraiseImageView = finder.castView(view, R.id.iv_praise, "field 'mPraiseImageView'");
    view = finder.findRequiredView(source, R.id.praise_text_view, "field 'mPraiseTextView'");
    target.mPraiseTextView = finder.castView(view, R.id.praise_text_view, "field 'mPraiseTextView'");
    // The praiser list line; ChatterDetail opens PraiseList from it only when the post has
    // praises.
    view = finder.findRequiredView(source, R.id.praise_list_text_view, "field 'mPraiseListTextView'");
    target.mPraiseListTextView = finder.castView(view, R.id.praise_list_text_view, "field 'mPraiseListTextView'");
    // The comment count and the no-comment text live in the header, so they stay on screen above
    // an empty list.
    view = finder.findRequiredView(source, R.id.comment_count_text_view, "field 'mCommentCountTextView'");
    target.mCommentCountTextView = finder.castView(view, R.id.comment_count_text_view, "field 'mCommentCountTextView'");
    view = finder.findRequiredView(source, R.id.none_comment_text_view, "field 'mNoneCommentTextView'");
    target.mNoneCommentTextView = finder.castView(view, R.id.none_comment_text_view, "field 'mNoneCommentTextView'");
  }

  /**
   * Only the annotated fields are cleared. parentView keeps its view.
   */
  @Override public void unbind(T target) {
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
    target.mUrlContentView = null;
    target.mVideoImageView = null;
    target.mImageGridView = null;
    target.mDeleteTextView = null;
    target.mPraiseLayout = null;
    target.mPraiseImageView = null;
    target.mPraiseTextView = null;
    target.mPraiseListTextView = null;
    target.mCommentCountTextView = null;
    target.mNoneCommentTextView = null;
  }
}
