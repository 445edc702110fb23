/*
 * Connects a MicroClassDetailsActivity to the views of one inflated layout. bind looks up each
 * view by its resource id, casts it to the type of the matching activity field and stores it
 * there. It also attaches a debouncing click listener to the seven views whose clicks the activity
 * handles, and each of those listeners forwards to the single target.onViewClicked, which tells
 * the views apart by id. unbind clears every field that bind set, so the two methods must change
 * together whenever a field is added or removed.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * T is bounded by MicroClassDetailsActivity so bind and unbind can write its package-visible view
 * fields directly; that access depends on both classes sitting in the same package.
 */
public class MicroClassDetailsActivity$$ViewBinder<T extends MicroClassDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view tree to search; the activity passes its inflated header view through
   * ButterKnife.bind(this, view), so every id below must exist in that header layout, not in the
   * activity's own content view. One local view variable is reused for each lookup, and each find
   * is followed at once by its cast and, where needed, its listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the found view is not
    // of the field's type; the quoted text names the field so the error points at the binding that
    // broke.
    view = finder.findRequiredView(source, R.id.banner_gallery, "field 'bannerGallery'");
    target.bannerGallery = finder.castView(view, R.id.banner_gallery, "field 'bannerGallery'");
    view = finder.findRequiredView(source, R.id.audio_rl, "field 'audioRl'");
    target.audioRl = finder.castView(view, R.id.audio_rl, "field 'audioRl'");
    view = finder.findRequiredView(source, R.id.text_rv, "field 'textRv'");
    target.textRv = finder.castView(view, R.id.text_rv, "field 'textRv'");
    view = finder.findRequiredView(source, R.id.mini_desc_text, "field 'miniDescText'");
    target.miniDescText = finder.castView(view, R.id.mini_desc_text, "field 'miniDescText'");
    // The description names both the field and onViewClicked because this view feeds both, so a
    // missing id breaks the field and the click handler together.
    view = finder.findRequiredView(source, R.id.open_desc_text, "field 'openDescText' and method 'onViewClicked'");
    target.openDescText = finder.castView(view, R.id.open_desc_text, "field 'openDescText'");
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one has
    // finished being handled, so a quick double tap reaches onViewClicked once. The anonymous
    // listener captures target, so the view holds a reference to the activity for as long as the
    // listener stays set.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the clicked view; onViewClicked switches on its id, so sharing one handler
          // across seven views works only while their ids stay distinct.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.micro_desc_ll, "field 'microDescLl'");
    target.microDescLl = finder.castView(view, R.id.micro_desc_ll, "field 'microDescLl'");
    view = finder.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onViewClicked'");
    target.titleLeftIv = finder.castView(view, R.id.title_left_iv, "field 'titleLeftIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_play_iv, "field 'audioPlayIv' and method 'onViewClicked'");
    target.audioPlayIv = finder.castView(view, R.id.audio_play_iv, "field 'audioPlayIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.audio_current_time_tv, "field 'audioCurrentTimeTv'");
    target.audioCurrentTimeTv = finder.castView(view, R.id.audio_current_time_tv, "field 'audioCurrentTimeTv'");
    view = finder.findRequiredView(source, R.id.audio_progress_sb, "field 'audioProgressSb'");
    target.audioProgressSb = finder.castView(view, R.id.audio_progress_sb, "field 'audioProgressSb'");
    view = finder.findRequiredView(source, R.id.audio_total_time_tv, "field 'audioTotalTimeTv'");
    target.audioTotalTimeTv = finder.castView(view, R.id.audio_total_time_tv, "field 'audioTotalTimeTv'");
    view = finder.findRequiredView(source, R.id.play_counts_tv, "field 'playCountsTv'");
    target.playCountsTv = finder.castView(view, R.id.play_counts_tv, "field 'playCountsTv'");
    view = finder.findRequiredView(source, R.id.comment_counts_tv, "field 'commentCountsTv'");
    target.commentCountsTv = finder.castView(view, R.id.comment_counts_tv, "field 'commentCountsTv'");
    view = finder.findRequiredView(source, R.id.like_iv, "field 'likeIv'");
    target.likeIv = finder.castView(view, R.id.like_iv, "field 'likeIv'");
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = finder.castView(view, R.id.like_tv, "field 'likeTv'");
    view = finder.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
    target.likeLl = finder.castView(view, R.id.like_ll, "field 'likeLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reward_iv, "field 'rewardIv'");
    target.rewardIv = finder.castView(view, R.id.reward_iv, "field 'rewardIv'");
    view = finder.findRequiredView(source, R.id.reward_tv, "field 'rewardTv'");
    target.rewardTv = finder.castView(view, R.id.reward_tv, "field 'rewardTv'");
    view = finder.findRequiredView(source, R.id.reward_ll, "field 'rewardLl' and method 'onViewClicked'");
    target.rewardLl = finder.castView(view, R.id.reward_ll, "field 'rewardLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forward_iv, "field 'forwardIv'");
    target.forwardIv = finder.castView(view, R.id.forward_iv, "field 'forwardIv'");
    view = finder.findRequiredView(source, R.id.forward_tv, "field 'forwardTv'");
    target.forwardTv = finder.castView(view, R.id.forward_tv, "field 'forwardTv'");
    view = finder.findRequiredView(source, R.id.forward_ll, "field 'forwardLl' and method 'onViewClicked'");
    target.forwardLl = finder.castView(view, R.id.forward_ll, "field 'forwardLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.creat_time_tv, "field 'creatTimeTv'");
    target.creatTimeTv = finder.castView(view, R.id.creat_time_tv, "field 'creatTimeTv'");
    view = finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
    target.userIconSdv = finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_department_tv, "field 'userDepartmentTv'");
    target.userDepartmentTv = finder.castView(view, R.id.user_department_tv, "field 'userDepartmentTv'");
    // userDepartmentDivision is declared as a plain View, so the found view is stored without
    // castView and any view type with this id is accepted.
    view = finder.findRequiredView(source, R.id.user_department_division, "field 'userDepartmentDivision'");
    target.userDepartmentDivision = view;
    view = finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTv'");
    target.userRoleTv = finder.castView(view, R.id.user_role_tv, "field 'userRoleTv'");
    view = finder.findRequiredView(source, R.id.key_words_fl, "field 'keyWordsFl'");
    target.keyWordsFl = finder.castView(view, R.id.key_words_fl, "field 'keyWordsFl'");
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'commentTv' and method 'onViewClicked'");
    target.commentTv = finder.castView(view, R.id.comment_tv, "field 'commentTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity no longer holds these
   * views. Click listeners set in bind stay attached to the views; only the field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.bannerGallery = null;
    target.audioRl = null;
    target.textRv = null;
    target.miniDescText = null;
    target.openDescText = null;
    target.microDescLl = null;
    target.titleLeftIv = null;
    target.audioPlayIv = null;
    target.audioCurrentTimeTv = null;
    target.audioProgressSb = null;
    target.audioTotalTimeTv = null;
    target.playCountsTv = null;
    target.commentCountsTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.likeLl = null;
    target.rewardIv = null;
    target.rewardTv = null;
    target.rewardLl = null;
    target.forwardIv = null;
    target.forwardTv = null;
    target.forwardLl = null;
    target.titleTv = null;
    target.creatTimeTv = null;
    target.userIconSdv = null;
    target.userNameTv = null;
    target.userDepartmentTv = null;
    target.userDepartmentDivision = null;
    target.userRoleTv = null;
    target.keyWordsFl = null;
    target.commentTv = null;
  }
}
