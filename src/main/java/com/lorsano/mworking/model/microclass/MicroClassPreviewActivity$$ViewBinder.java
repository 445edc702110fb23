/*
 * Connects MicroClassPreviewActivity's view fields to the views of a source layout and clears them
 * again. bind() looks up each id with findRequiredView, casts the view to the field's type and
 * stores it on the target. Six of the views also get a click listener that forwards to the
 * target's single onClick(View), which tells them apart by view id. unbind() nulls the same
 * fields, so it is meant to follow bind().
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MicroClassPreviewActivity$$ViewBinder<T extends com.lorsano.mworking.model.microclass.MicroClassPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws if an id is absent from the
    // source, with the quoted description in the message, so a layout missing any of these ids
    // fails at bind time rather than at first use.
    View view;
    // castView casts to the field's declared type, here BannerGallery, and reports the same
    // description if the view has another type.
    view = finder.findRequiredView(source, R.id.banner_gallery, "field 'bannerGallery'");
    target.bannerGallery = finder.castView(view, R.id.banner_gallery, "field 'bannerGallery'");
    view = finder.findRequiredView(source, R.id.title_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title_rl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.audio_rl, "field 'audioRl'");
    target.audioRl = finder.castView(view, R.id.audio_rl, "field 'audioRl'");
    view = finder.findRequiredView(source, R.id.text_rv, "field 'textRv'");
    target.textRv = finder.castView(view, R.id.text_rv, "field 'textRv'");
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view to the target's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onClick'");
    target.titleRightIv = finder.castView(view, R.id.title_right_iv, "field 'titleRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.preview_cancel_iv, "field 'previewCancelIv' and method 'onClick'");
    target.previewCancelIv = finder.castView(view, R.id.preview_cancel_iv, "field 'previewCancelIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.preview_submit_iv, "field 'previewSubmitIv' and method 'onClick'");
    target.previewSubmitIv = finder.castView(view, R.id.preview_submit_iv, "field 'previewSubmitIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.edit_desc_text, "field 'editDescText' and method 'onClick'");
    target.editDescText = finder.castView(view, R.id.edit_desc_text, "field 'editDescText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_toggle_text, "field 'editToggleText' and method 'onClick'");
    target.editToggleText = finder.castView(view, R.id.edit_toggle_text, "field 'editToggleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.desc_text, "field 'descText'");
    target.descText = finder.castView(view, R.id.desc_text, "field 'descText'");
    view = finder.findRequiredView(source, R.id.desc_rl, "field 'descRl'");
    target.descRl = finder.castView(view, R.id.desc_rl, "field 'descRl'");
  }

  @Override
  public void unbind(T target) {
    // Each of the thirteen fields assigned in bind() is nulled so the target no longer holds the
    // views; the click listeners set in bind() stay on the views.
    target.bannerGallery = null;
    target.titleRl = null;
    target.audioRl = null;
    target.textRv = null;
    target.titleLeftIv = null;
    target.titleRightIv = null;
    target.previewCancelIv = null;
    target.previewSubmitIv = null;
    target.titleTv = null;
    target.editDescText = null;
    target.editToggleText = null;
    target.descText = null;
    target.descRl = null;
  }
}
