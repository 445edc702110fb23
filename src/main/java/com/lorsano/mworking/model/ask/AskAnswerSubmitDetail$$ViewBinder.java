/*
 * Connects the views of the answer detail screen to the fields of AskAnswerSubmitDetail, and later
 * detaches them. bind looks up each view by resource id in the source, casts it to the field's
 * declared type, stores it on the target and wires the single click handler. unbind sets the same
 * seventeen fields back to null. bind has to run before the target touches any of these fields,
 * and after unbind the fields are null again until the next bind.
 */
package com.lorsano.mworking.model.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T so the same binder serves AskAnswerSubmitDetail or any subclass, writing straight
 * into its package-visible fields.
 */
public class AskAnswerSubmitDetail$$ViewBinder<T extends AskAnswerSubmitDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ask view is looked up once and used for both the askTv field and the back click, so its
    // description names both. findRequiredView fails with that description in its message if the
    // id is not in the layout.
    view = finder.findRequiredView(source, R.id.ask, "field 'askTv' and method 'back'");
    target.askTv = finder.castView(view, R.id.ask, "field 'askTv'");
    // The debouncing listener ignores a click that comes too close after another, so a quick
    // double tap calls target.back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The remaining views are only stored, with no listener. castView raises an error naming the
    // field if the view found is not of the field's type.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.name_text_view, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name_text_view, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'contentTextView'");
    target.contentTextView = finder.castView(view, R.id.content_text_view, "field 'contentTextView'");
    view = finder.findRequiredView(source, R.id.content_image_view, "field 'contentImageView'");
    target.contentImageView = finder.castView(view, R.id.content_image_view, "field 'contentImageView'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.time_text_view, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.delete_text_view, "field 'deleteTextView'");
    target.deleteTextView = finder.castView(view, R.id.delete_text_view, "field 'deleteTextView'");
    view = finder.findRequiredView(source, R.id.two_layout, "field 'twoLayout'");
    target.twoLayout = finder.castView(view, R.id.two_layout, "field 'twoLayout'");
    view = finder.findRequiredView(source, R.id.single_zan, "field 'single_zan'");
    target.single_zan = finder.castView(view, R.id.single_zan, "field 'single_zan'");
    view = finder.findRequiredView(source, R.id.one_layout, "field 'oneLayout'");
    target.oneLayout = finder.castView(view, R.id.one_layout, "field 'oneLayout'");
    view = finder.findRequiredView(source, R.id.praise_count, "field 'praiseCount'");
    target.praiseCount = finder.castView(view, R.id.praise_count, "field 'praiseCount'");
    view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
    target.zan = finder.castView(view, R.id.zan, "field 'zan'");
    view = finder.findRequiredView(source, R.id.iv_prise, "field 'ivPrise'");
    target.ivPrise = finder.castView(view, R.id.iv_prise, "field 'ivPrise'");
    view = finder.findRequiredView(source, R.id.apply, "field 'apply'");
    target.apply = finder.castView(view, R.id.apply, "field 'apply'");
    view = finder.findRequiredView(source, R.id.zan2, "field 'zan2'");
    target.zan2 = finder.castView(view, R.id.zan2, "field 'zan2'");
    view = finder.findRequiredView(source, R.id.iv2_prise, "field 'iv2Prise'");
    target.iv2Prise = finder.castView(view, R.id.iv2_prise, "field 'iv2Prise'");
    view = finder.findRequiredView(source, R.id.praise2_count, "field 'praise2Count'");
    target.praise2Count = finder.castView(view, R.id.praise2_count, "field 'praise2Count'");
  }

  /**
   * Clearing the fields drops the target's references to the views. The listener set on the ask
   * view is left on that view.
   */
  @Override public void unbind(T target) {
    target.askTv = null;
    target.headImageView = null;
    target.nameTextView = null;
    target.contentTextView = null;
    target.contentImageView = null;
    target.timeTextView = null;
    target.deleteTextView = null;
    target.twoLayout = null;
    target.single_zan = null;
    target.oneLayout = null;
    target.praiseCount = null;
    target.zan = null;
    target.ivPrise = null;
    target.apply = null;
    target.zan2 = null;
    target.iv2Prise = null;
    target.praise2Count = null;
  }
}
