/*
 * Fills the view fields of a Settings screen from a view source and routes row clicks to its
 * handler methods. bind looks up each id, casts it to the field's type, stores it on the target,
 * and for clickable rows attaches a listener that calls the matching method on that same target.
 * unbind clears every field that bind set. bind has to run before the target reads any of these
 * fields, and they hold null again after unbind.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.ShSwitchView;

public class Settings$$ViewBinder<T extends Settings> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string when the id is missing,
   * and castView fails when the view has a different type. The string names both the field and the
   * method whenever the same view also gets a click handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target rather than
    // this variable, so reassigning it later does not change which method a listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.version_text_view, "field 'mVersionTextView'");
    target.mVersionTextView = (TextView) finder.castView(view, R.id.version_text_view, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.app, "field 'app'");
    target.app = (ImageView) finder.castView(view, R.id.app, "field 'app'");
    view = finder.findRequiredView(source, R.id.bind_check_box, "field 'mBindCheckBox'");
    target.mBindCheckBox = (ShSwitchView) finder.castView(view, R.id.bind_check_box, "field 'mBindCheckBox'");
    view = finder.findRequiredView(source, R.id.push_check_box, "field 'mPushCheckBox'");
    target.mPushCheckBox = (ShSwitchView) finder.castView(view, R.id.push_check_box, "field 'mPushCheckBox'");
    view = finder.findRequiredView(source, R.id.save_check_box, "field 'mSaveCheckBox'");
    target.mSaveCheckBox = (ShSwitchView) finder.castView(view, R.id.save_check_box, "field 'mSaveCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_push, "field 'tvPush'");
    target.tvPush = (TextView) finder.castView(view, R.id.tv_push, "field 'tvPush'");
    view = finder.findRequiredView(source, R.id.tv_liuliang, "field 'tvLiuLiang'");
    target.tvLiuLiang = (TextView) finder.castView(view, R.id.tv_liuliang, "field 'tvLiuLiang'");
    view = finder.findRequiredView(source, R.id.layout0, "field 'layout0'");
    target.layout0 = (LinearLayout) finder.castView(view, R.id.layout0, "field 'layout0'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'push'");
    target.layout1 = (LinearLayout) finder.castView(view, R.id.layout1, "field 'layout1'");
    // Butter Knife's debouncing listener ignores clicks that arrive before an earlier debounced
    // click has finished being handled, so a quick double tap runs push once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.push();
      }
    });
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'save'");
    target.layout2 = (LinearLayout) finder.castView(view, R.id.layout2, "field 'layout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.qa_layout, "field 'qaLayout' and method 'qa'");
    target.qaLayout = (TextView) finder.castView(view, R.id.qa_layout, "field 'qaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qa();
      }
    });
    view = finder.findRequiredView(source, R.id.contact_layout, "field 'contactLayout' and method 'contactUs'");
    target.contactLayout = (TextView) finder.castView(view, R.id.contact_layout, "field 'contactLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactUs();
      }
    });
    view = finder.findRequiredView(source, R.id.fankui_layout, "field 'fankuiLayout' and method 'fankui'");
    target.fankuiLayout = (TextView) finder.castView(view, R.id.fankui_layout, "field 'fankuiLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fankui();
      }
    });
    view = finder.findRequiredView(source, R.id.check_update_layout, "field 'checkUpdateLayout' and method 'checkUpdate'");
    target.checkUpdateLayout = (TextView) finder.castView(view, R.id.check_update_layout, "field 'checkUpdateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'clearCache'");
    target.clearCacheLayout = (TextView) finder.castView(view, R.id.clear_cache_layout, "field 'clearCacheLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearCache();
      }
    });
    // This view gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_change_language, "method 'changeLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeLanguage();
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared. The click listeners stay on the views and still
   * point at the target until those views are dropped.
   */
  @Override public void unbind(T target) {
    target.mVersionTextView = null;
    target.app = null;
    target.mBindCheckBox = null;
    target.mPushCheckBox = null;
    target.mSaveCheckBox = null;
    target.tvPush = null;
    target.tvLiuLiang = null;
    target.layout0 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.qaLayout = null;
    target.contactLayout = null;
    target.fankuiLayout = null;
    target.checkUpdateLayout = null;
    target.clearCacheLayout = null;
  }
}
