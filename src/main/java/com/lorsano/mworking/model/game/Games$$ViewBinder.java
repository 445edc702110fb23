/*
 * Generated ButterKnife binder that fills the view fields of a Games screen from its layout and
 * clears them again. bind() looks up each required view by id, casts it into the matching field,
 * and gathers the five box images and five label texts into lists in id order. It also sends
 * clicks on the rules view to target.onClick. unbind() nulls the same fields, and Games checks for
 * those nulls before touching views in late callbacks.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class Games$$ViewBinder<T extends com.lorsano.mworking.model.game.Games>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.box, "field 'box'");
    target.box = finder.castView(view, R.id.box, "field 'box'");
    view = finder.findRequiredView(source, R.id.jifen_list, "field 'jifenList'");
    target.jifenList = finder.castView(view, R.id.jifen_list, "field 'jifenList'");
    view = finder.findRequiredView(source, R.id.unread, "field 'unread'");
    target.unread = finder.castView(view, R.id.unread, "field 'unread'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // The rules view is not kept in a field; only its click listener is installed, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rules, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order follows box1 to box5, and Games uses each position as the box index sent to its
    // chest calls.
    target.boxList = ButterKnife.Finder.listOf(
    finder.<ImageView>findRequiredView(source, R.id.box1, "field 'boxList'"), 
    finder.<ImageView>findRequiredView(source, R.id.box2, "field 'boxList'"), 
    finder.<ImageView>findRequiredView(source, R.id.box3, "field 'boxList'"), 
    finder.<ImageView>findRequiredView(source, R.id.box4, "field 'boxList'"), 
    finder.<ImageView>findRequiredView(source, R.id.box5, "field 'boxList'"));
    target.tList = ButterKnife.Finder.listOf(
    finder.<TextView>findRequiredView(source, R.id.t1, "field 'tList'"), 
    finder.<TextView>findRequiredView(source, R.id.t2, "field 'tList'"), 
    finder.<TextView>findRequiredView(source, R.id.t3, "field 'tList'"), 
    finder.<TextView>findRequiredView(source, R.id.t4, "field 'tList'"), 
    finder.<TextView>findRequiredView(source, R.id.t5, "field 'tList'"));
  }

  @Override
  public void unbind(T target) {
    // Click listeners set during bind stay attached to the views; only the field references are
    // dropped here.
    target.box = null;
    target.jifenList = null;
    target.unread = null;
    target.progress = null;
    target.boxList = null;
    target.tList = null;
  }
}
