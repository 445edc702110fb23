/*
 * Connects the ViewReason screen to its layout: bind looks up fifteen views in the source by
 * resource id and stores each one, cast to the field's declared type, in the matching field of the
 * target, and unbind sets those same fields back to null. The quoted field name passed with each
 * lookup is the text ButterKnife puts in its error when a required view is missing or is of
 * another class. bind has to run after the target's layout is set, as ViewReason does right after
 * setContentView. Every field added to ViewReason with @Bind needs its own lookup pair here and a
 * matching null in unbind.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class ViewReason$$ViewBinder<T extends ViewReason> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null, so once bind returns, every listed field
   * holds a view. castView checks the view against the field's type, so a layout view of the wrong
   * class fails here instead of at its first use in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bohui_time, "field 'bohui_time'");
    target.bohui_time = finder.castView(view, R.id.bohui_time, "field 'bohui_time'");
    view = finder.findRequiredView(source, R.id.et_people, "field 'et_people'");
    target.et_people = finder.castView(view, R.id.et_people, "field 'et_people'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'et_desc'");
    target.et_desc = finder.castView(view, R.id.et_desc, "field 'et_desc'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.shensu_time, "field 'shensu_time'");
    target.shensu_time = finder.castView(view, R.id.shensu_time, "field 'shensu_time'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    view = finder.findRequiredView(source, R.id.et_shensu_time, "field 'et_shensu_time'");
    target.et_shensu_time = finder.castView(view, R.id.et_shensu_time, "field 'et_shensu_time'");
    view = finder.findRequiredView(source, R.id.chushenre_count, "field 'chushenre_count'");
    target.chushenre_count = finder.castView(view, R.id.chushenre_count, "field 'chushenre_count'");
    view = finder.findRequiredView(source, R.id.zhongshenre_count, "field 'zhongshenre_count'");
    target.zhongshenre_count = finder.castView(view, R.id.zhongshenre_count, "field 'zhongshenre_count'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.layout6, "field 'layout6'");
    target.layout6 = finder.castView(view, R.id.layout6, "field 'layout6'");
    view = finder.findRequiredView(source, R.id.layout7, "field 'layout7'");
    target.layout7 = finder.castView(view, R.id.layout7, "field 'layout7'");
    view = finder.findRequiredView(source, R.id.dabohui, "field 'dabohui'");
    target.dabohui = finder.castView(view, R.id.dabohui, "field 'dabohui'");
    view = finder.findRequiredView(source, R.id.dashensu, "field 'dashensu'");
    target.dashensu = finder.castView(view, R.id.dashensu, "field 'dashensu'");
  }

  /**
   * Clears exactly the fields bind set, in the same order, so the target stops holding views from
   * the old layout. Reading any of them after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.bohui_time = null;
    target.et_people = null;
    target.et_desc = null;
    target.layout1 = null;
    target.shensu_time = null;
    target.layout2 = null;
    target.et_reason = null;
    target.et_shensu_time = null;
    target.chushenre_count = null;
    target.zhongshenre_count = null;
    target.state = null;
    target.layout6 = null;
    target.layout7 = null;
    target.dabohui = null;
    target.dashensu = null;
  }
}
