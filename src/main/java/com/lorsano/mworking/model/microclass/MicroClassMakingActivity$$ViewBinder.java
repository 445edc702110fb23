/*
 * Copies each view the activity declares with @Bind out of its inflated layout into the activity's
 * package-visible fields. It also attaches click listeners to the six views named in the
 * activity's @OnClick list, and each one forwards to that single onClick, which tells the views
 * apart by id. bind must run after the layout is set, because every lookup is required and fails
 * on an id the layout lacks. unbind clears all seventeen fields so the activity no longer refers
 * to the views.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.BannerGallery;

/**
 * The type parameter lets this binder serve the activity or any subclass of it, since it reaches
 * only the fields and the onClick method declared on MicroClassMakingActivity.
 */
public class MicroClassMakingActivity$$ViewBinder<T extends MicroClassMakingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view is reused for each lookup and is reassigned before every cast. For an
   * activity bound with ButterKnife.bind(this), source is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error. A layout without audio_rl therefore stops binding here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.audio_rl, "field 'audioRl'");
    target.audioRl = finder.castView(view, R.id.audio_rl, "field 'audioRl'");
    view = finder.findRequiredView(source, R.id.rec_time_ll, "field 'recTimeLl'");
    target.recTimeLl = finder.castView(view, R.id.rec_time_ll, "field 'recTimeLl'");
    view = finder.findRequiredView(source, R.id.text_rl, "field 'textRl'");
    target.textRl = finder.castView(view, R.id.text_rl, "field 'textRl'");
    // The description names both the field and the method because this view is both stored and
    // clickable. The cast below uses the field-only text.
    view = finder.findRequiredView(source, R.id.input_desc_tv, "field 'inputDescTv' and method 'onClick'");
    target.inputDescTv = finder.castView(view, R.id.input_desc_tv, "field 'inputDescTv'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          // DebouncingOnClickListener drops a click that arrives before the previous debounced
          // click has been handed back, so a quick double tap reaches onClick once. The view
          // passed on lets onClick switch on its id.
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.image_desc_tv, "field 'imageDescTv' and method 'onClick'");
    target.imageDescTv = finder.castView(view, R.id.image_desc_tv, "field 'imageDescTv'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.next_step_iv, "field 'nextStepIv' and method 'onClick'");
    target.nextStepIv = finder.castView(view, R.id.next_step_iv, "field 'nextStepIv'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.rec_time_tv, "field 'recTimeTv'");
    target.recTimeTv = finder.castView(view, R.id.rec_time_tv, "field 'recTimeTv'");
    view = finder.findRequiredView(source, R.id.left_music_iv, "field 'leftMusicIv'");
    target.leftMusicIv = finder.castView(view, R.id.left_music_iv, "field 'leftMusicIv'");
    view = finder.findRequiredView(source, R.id.right_music_iv, "field 'rightMusicIv'");
    target.rightMusicIv = finder.castView(view, R.id.right_music_iv, "field 'rightMusicIv'");
    view = finder.findRequiredView(source, R.id.startRec_iv, "field 'startRecIv' and method 'onClick'");
    target.startRecIv = finder.castView(view, R.id.startRec_iv, "field 'startRecIv'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.add_text_iv, "field 'addTextIv' and method 'onClick'");
    target.addTextIv = finder.castView(view, R.id.add_text_iv, "field 'addTextIv'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.banner_gallery, "field 'mBannerGallery'");
    target.mBannerGallery = finder.castView(view, R.id.banner_gallery, "field 'mBannerGallery'");
    view = finder.findRequiredView(source, R.id.banner_indicator, "field 'mBannerIndicator'");
    target.mBannerIndicator = finder.castView(view, R.id.banner_indicator, "field 'mBannerIndicator'");
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
    target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.guide_layout, "field 'guide_layout'");
    // No castView is needed because guide_layout is declared as a plain View.
    target.guide_layout = view;
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.audioRl = null;
    target.recTimeLl = null;
    target.textRl = null;
    target.inputDescTv = null;
    target.imageDescTv = null;
    target.nextStepIv = null;
    target.recTimeTv = null;
    target.leftMusicIv = null;
    target.rightMusicIv = null;
    target.startRecIv = null;
    target.addTextIv = null;
    target.mBannerGallery = null;
    target.mBannerIndicator = null;
    target.titleLeftIv = null;
    target.scrollView = null;
    target.guide = null;
    target.guide_layout = null;
  }
}
