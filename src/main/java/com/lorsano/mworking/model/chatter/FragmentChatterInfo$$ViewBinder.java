/*
 * Binds the chatter-info fragment's view fields to the inflated layout for ButterKnife. bind looks
 * up each view by resource id, casts it to the field's declared type and stores it on the target,
 * and four of those views also get click listeners that call the target's navigation methods.
 * unbind clears every field that bind set, so the fragment can tell from a null field that its
 * views are gone.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.FlowLayout;

/**
 * The type parameter lets the same binder serve FragmentChatterInfo or any subclass, since it only
 * touches fields and methods declared there.
 */
public class FragmentChatterInfo$$ViewBinder<T extends FragmentChatterInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated view, from ButterKnife.bind(this, view) in onCreateView; source is that
   * root view, and every lookup below searches inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // the layout, so every view bound here must exist in ui_chatterinfo; castView then checks the
    // view against the field's declared type.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.dpt, "field 'dpt'");
    target.dpt = finder.castView(view, R.id.dpt, "field 'dpt'");
    view = finder.findRequiredView(source, R.id.bumen, "field 'bumen'");
    target.bumen = finder.castView(view, R.id.bumen, "field 'bumen'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.right_small_image, "field 'rightSmallImage'");
    target.rightSmallImage = finder.castView(view, R.id.right_small_image, "field 'rightSmallImage'");
    view = finder.findRequiredView(source, R.id.sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tvStudy'");
    target.tvStudy = finder.castView(view, R.id.tv_study, "field 'tvStudy'");
    view = finder.findRequiredView(source, R.id.tv_count_study, "field 'tvCountStudy'");
    target.tvCountStudy = finder.castView(view, R.id.tv_count_study, "field 'tvCountStudy'");
    view = finder.findRequiredView(source, R.id.tv_circle, "field 'tvCircle'");
    target.tvCircle = finder.castView(view, R.id.tv_circle, "field 'tvCircle'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = finder.castView(view, R.id.tv_topic, "field 'tvTopic'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'tvFavorite'");
    target.tvFavorite = finder.castView(view, R.id.tv_favorite, "field 'tvFavorite'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // The description names both the field and the click method because this single lookup serves
    // both; a missing view is reported against both.
    view = finder.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'gotoMessage'");
    target.sendMessage = finder.castView(view, R.id.send_message, "field 'sendMessage'");
    // The listener is attached to the raw view already held in view, before it is reassigned by
    // the next lookup, so it must stay in this order. The debouncing base class drops a repeat
    // click that arrives before the first one has been released on the main thread, so gotoMessage
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.rank_text_view, "field 'rankTextView'");
    target.rankTextView = finder.castView(view, R.id.rank_text_view, "field 'rankTextView'");
    view = finder.findRequiredView(source, R.id.rank_image_view, "field 'rankImageView'");
    target.rankImageView = finder.castView(view, R.id.rank_image_view, "field 'rankImageView'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'signLayout'");
    target.signLayout = finder.castView(view, R.id.sign_layout, "field 'signLayout'");
    view = finder.findRequiredView(source, R.id.title_study, "field 'titleStudy'");
    target.titleStudy = finder.castView(view, R.id.title_study, "field 'titleStudy'");
    view = finder.findRequiredView(source, R.id.title_power2, "field 'titlePower2'");
    target.titlePower2 = finder.castView(view, R.id.title_power2, "field 'titlePower2'");
    view = finder.findRequiredView(source, R.id.title_power, "field 'titlePower'");
    target.titlePower = finder.castView(view, R.id.title_power, "field 'titlePower'");
    // Same pattern as sendMessage: one lookup fills powerLayout and hooks gotoPower to its clicks.
    view = finder.findRequiredView(source, R.id.power_layout, "field 'powerLayout' and method 'gotoPower'");
    target.powerLayout = finder.castView(view, R.id.power_layout, "field 'powerLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoPower();
      }
    });
    // studyLayout clicks go to gotoHonor, not to a method named after the field.
    view = finder.findRequiredView(source, R.id.study_layout, "field 'studyLayout' and method 'gotoHonor'");
    target.studyLayout = finder.castView(view, R.id.study_layout, "field 'studyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoHonor();
      }
    });
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tag_layout'");
    target.tag_layout = finder.castView(view, R.id.tag_layout, "field 'tag_layout'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.all_tags, "field 'all_tags'");
    target.all_tags = finder.castView(view, R.id.all_tags, "field 'all_tags'");
    view = finder.findRequiredView(source, R.id.tag_line, "field 'tag_line'");
    // No cast is needed here because tag_line is declared as a plain View.
    target.tag_line = view;
    view = finder.findRequiredView(source, R.id.title_circle, "field 'titleCircle'");
    target.titleCircle = finder.castView(view, R.id.title_circle, "field 'titleCircle'");
    // The last lookup in bind; circleLayout clicks call gotoCircle.
    view = finder.findRequiredView(source, R.id.circle_layout, "field 'circleLayout' and method 'gotoCircle'");
    target.circleLayout = finder.castView(view, R.id.circle_layout, "field 'circleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoCircle();
      }
    });
  }

  /**
   * Called from ButterKnife.unbind(this) in the fragment's onDestroyView. It only clears
   * references; the click listeners stay on the detached views.
   */
  @Override public void unbind(T target) {
    // Nulling these fields is what the fragment's async callbacks test (head, tag) to skip work
    // after the view is destroyed, so a new field added to bind should also be cleared here.
    target.scrollview = null;
    target.headImageView = null;
    target.name = null;
    target.sex = null;
    target.dpt = null;
    target.bumen = null;
    target.phone = null;
    target.email = null;
    target.rightSmallImage = null;
    target.tvSign = null;
    target.tvStudy = null;
    target.tvCountStudy = null;
    target.tvCircle = null;
    target.tvTopic = null;
    target.tvFavorite = null;
    target.tvComment = null;
    target.sendMessage = null;
    target.rankTextView = null;
    target.rankImageView = null;
    target.head = null;
    target.signLayout = null;
    target.titleStudy = null;
    target.titlePower2 = null;
    target.titlePower = null;
    target.powerLayout = null;
    target.studyLayout = null;
    target.tag_layout = null;
    target.tag = null;
    target.all_tags = null;
    target.tag_line = null;
    target.titleCircle = null;
    target.circleLayout = null;
  }
}
