/*
 * Binds GameShare's avatar, name, description, three reward layouts and card view to its fields,
 * and sends clicks on the share view to GameShare.onClick. unbind nulls the seven stored fields
 * but does not remove the share view's click listener.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.percent.PercentFrameLayout;

public class GameShare$$ViewBinder<T extends GameShare> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    
    View view;
    view = (View) finder.findRequiredView(source, R.id.user, "field 'user'");
    target.user = finder.castView(view, R.id.user, "field 'user'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = (View) finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = (View) finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = (View) finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    // The share view is looked up only to receive the listener. It is not stored on the target, so
    // unbind has no field to clear for it.
    view = (View) finder.findRequiredView(source, R.id.share, "method 'onClick'");
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.user = null;
    target.name = null;
    target.des = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.cardView = null;
  }
}
