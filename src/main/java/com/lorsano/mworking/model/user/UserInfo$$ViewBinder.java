/*
 * Connects UserInfo's layout to its fields and click handlers. bind looks up each view by id in
 * source and stores it in the matching target field, casting where the field is narrower than
 * View. For most of those views it also attaches a listener that calls the target's handler, and
 * unbind later nulls the same eight fields. Every lookup is required, so a layout missing any of
 * these ids fails inside bind rather than leaving a field null.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.percent.PercentRelativeLayout;

public class UserInfo$$ViewBinder<T extends UserInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to the finder only labels the error raised when an id is absent
   * or has the wrong type. Each DebouncingOnClickListener ignores a second tap that arrives before
   * the first is handled, so a handler such as quitLogin does not run twice from a double tap.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_qianming, "field 'myQianmingLayout' and method 'toSign'");
    target.myQianmingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toSign();
      }
    });
    view = finder.findRequiredView(source, R.id.my_birthday, "field 'myBirthdayLayout' and method 'toMyBirthday'");
    target.myBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMyBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.my_sex, "field 'mySexLayout' and method 'toMySex'");
    target.mySexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMySex();
      }
    });
    view = finder.findRequiredView(source, R.id.my_phone, "field 'myPhoneLayout' and method 'toMyPhone'");
    target.myPhoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toMyPhone();
      }
    });
    // The head image is only stored; taps on the avatar are caught by the surrounding head_iv
    // layout bound below.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = (SimpleDraweeView) finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'toChangePassword'");
    target.changePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChangePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'imageClicked'");
    target.headIv = (PercentRelativeLayout) finder.castView(view, R.id.head_iv, "field 'headIv'");
    // The listener goes on the looked-up view, the same object that was just cast into headIv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.imageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.quit_login, "field 'quitLogin' and method 'quitLogin'");
    target.quitLogin = (Button) finder.castView(view, R.id.quit_login, "field 'quitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.quitLogin();
      }
    });
  }

  /**
   * Clears exactly the eight fields assigned in bind; the click listeners set on the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.myQianmingLayout = null;
    target.myBirthdayLayout = null;
    target.mySexLayout = null;
    target.myPhoneLayout = null;
    target.headImageView = null;
    target.changePassword = null;
    target.headIv = null;
    target.quitLogin = null;
  }
}
