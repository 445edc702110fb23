/*
 * Looks up each view that MainTabs needs in the given source by resource id, casts it to the type
 * of the matching field and stores it on the target, and routes clicks on the four tab radio
 * buttons to onHomeClick. Each description string names the field, and the method where there is
 * one, so a missing id fails with a message saying what needed it. unbind sets the same nine
 * fields back to null so the target keeps no view references.
 */
package com.lorsano.mworking.model.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MainTabs$$ViewBinder<T extends com.lorsano.mworking.model.main.MainTabs> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view serves as both the radioButtonHome field and a click source, so it is looked
    // up once and used for both.
    view = finder.findRequiredView(source, R.id.radiobutton_main_home, "field 'radioButtonHome' and method 'onHomeClick'");
    target.radioButtonHome = finder.castView(view, R.id.radiobutton_main_home, "field 'radioButtonHome'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap runs onHomeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    // All four tab buttons share onHomeClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.radiobutton_main_apps, "field 'radioButtonApps' and method 'onHomeClick'");
    target.radioButtonApps = finder.castView(view, R.id.radiobutton_main_apps, "field 'radioButtonApps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobutton_main_circle, "field 'radioButtonCircle' and method 'onHomeClick'");
    target.radioButtonCircle = finder.castView(view, R.id.radiobutton_main_circle, "field 'radioButtonCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radiobutton_main_user_center, "field 'radioButtonUserCenter' and method 'onHomeClick'");
    target.radioButtonUserCenter = finder.castView(view, R.id.radiobutton_main_user_center, "field 'radioButtonUserCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick(p0);
      }
    });
    // The three badge images, the pager and the info image are bound as fields only and get no
    // click handler.
    view = finder.findRequiredView(source, R.id.home_unread, "field 'unread1'");
    target.unread1 = finder.castView(view, R.id.home_unread, "field 'unread1'");
    view = finder.findRequiredView(source, R.id.home_unread2, "field 'unread3'");
    target.unread3 = finder.castView(view, R.id.home_unread2, "field 'unread3'");
    view = finder.findRequiredView(source, R.id.home_unread4, "field 'unread4'");
    target.unread4 = finder.castView(view, R.id.home_unread4, "field 'unread4'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.viewpager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind filled.
    target.radioButtonHome = null;
    target.radioButtonApps = null;
    target.radioButtonCircle = null;
    target.radioButtonUserCenter = null;
    target.unread1 = null;
    target.unread3 = null;
    target.unread4 = null;
    target.mPager = null;
    target.info = null;
  }
}
