/*
 * Connects a HotItem to the views of its layout: bind finds each of the eleven required views by
 * id in the source and casts it into the matching field of the target, and unbind sets those
 * fields back to null. No listeners are set here, since HotItem sets its own click handlers when
 * it is given data.
 */
package com.lorsano.mworking.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.MultiImageShowGridView;
import library.widget.TextViewFixTouchConsume;

public class HotItem$$ViewBinder<T extends com.lorsano.mworking.widget.HotItem> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the field from the description string, if an id is missing from
   * the layout, and castView fails the same way if the view found is not of the field's type, so
   * the layout and the field types must agree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'mHeadImageView'");
    target.mHeadImageView = finder.castView(view, R.id.head_image_view, "field 'mHeadImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.name_text_view, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'mContentTextView'");
    target.mContentTextView = finder.castView(view, R.id.content_text_view, "field 'mContentTextView'");
    view = finder.findRequiredView(source, R.id.full_content_text_view, "field 'mFullContentTextView'");
    target.mFullContentTextView = finder.castView(view, R.id.full_content_text_view, "field 'mFullContentTextView'");
    // The video, image grid and link views are custom classes, so their layout entries must
    // declare those classes or subclasses of them for the casts to succeed.
    view = finder.findRequiredView(source, R.id.video_image_view, "field 'mVideoImageView'");
    target.mVideoImageView = finder.castView(view, R.id.video_image_view, "field 'mVideoImageView'");
    view = finder.findRequiredView(source, R.id.image_grid_view, "field 'mImageGridView'");
    target.mImageGridView = finder.castView(view, R.id.image_grid_view, "field 'mImageGridView'");
    view = finder.findRequiredView(source, R.id.url_content_view, "field 'mUrlContentView'");
    target.mUrlContentView = finder.castView(view, R.id.url_content_view, "field 'mUrlContentView'");
    view = finder.findRequiredView(source, R.id.save_internet_text_view, "field 'mSaveInternetTextView'");
    target.mSaveInternetTextView = finder.castView(view, R.id.save_internet_text_view, "field 'mSaveInternetTextView'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.hot_iv, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.hot_iv, "field 'hotIv'");
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
  }

  /**
   * Only the field references are cleared; the views stay in the layout, so a HotItem must not
   * touch these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.mHeadImageView = null;
    target.mNameTextView = null;
    target.mContentTextView = null;
    target.mFullContentTextView = null;
    target.mVideoImageView = null;
    target.mImageGridView = null;
    target.mUrlContentView = null;
    target.mSaveInternetTextView = null;
    target.mTimeTextView = null;
    target.hotIv = null;
    target.hotTv = null;
  }
}
