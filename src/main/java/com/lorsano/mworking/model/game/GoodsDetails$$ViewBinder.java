/*
 * Binds each view field of a GoodsDetails screen to its layout view by id, and clears those fields
 * again. bind looks up each of the twelve ids through the finder, which fails for a required view
 * that is absent, then casts the view to the field's declared type. unbind sets the same twelve
 * fields to null so the screen no longer holds its views.
 */
package com.lorsano.mworking.model.game;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsDetails$$ViewBinder<T extends GoodsDetails> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is followed by a cast to the target field's type, so a layout view of the wrong
   * class fails here rather than later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field that needed the id, for the finder's error when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.zhanwei_need, "field 'zhanwei_need'");
    target.zhanwei_need = finder.castView(view, R.id.zhanwei_need, "field 'zhanwei_need'");
    view = finder.findRequiredView(source, R.id.good_type, "field 'goodType'");
    target.goodType = finder.castView(view, R.id.good_type, "field 'goodType'");
    view = finder.findRequiredView(source, R.id.good_desc, "field 'goodDesc'");
    target.goodDesc = finder.castView(view, R.id.good_desc, "field 'goodDesc'");
    view = finder.findRequiredView(source, R.id.good_credit, "field 'goodCredit'");
    target.goodCredit = finder.castView(view, R.id.good_credit, "field 'goodCredit'");
    view = finder.findRequiredView(source, R.id.good_count, "field 'goodCount'");
    target.goodCount = finder.castView(view, R.id.good_count, "field 'goodCount'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    // duihuan_layout and good_count_layout are plain View fields, so the found view is assigned
    // directly without a cast.
    view = finder.findRequiredView(source, R.id.duihuan_layout, "field 'duihuan_layout'");
    target.duihuan_layout = view;
    view = finder.findRequiredView(source, R.id.good_count_layout, "field 'good_count_layout'");
    target.good_count_layout = view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.s, "field 's'");
    target.s = finder.castView(view, R.id.s, "field 's'");
  }

  /**
   * Must null exactly the fields set in bind; a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.name = null;
    target.zhanwei_need = null;
    target.goodType = null;
    target.goodDesc = null;
    target.goodCredit = null;
    target.goodCount = null;
    target.state = null;
    target.duihuan_layout = null;
    target.good_count_layout = null;
    target.scrollview = null;
    target.s = null;
  }
}
