/*
 * Wires the views of a HuiKuanMain screen into its fields and sends clicks back to it. bind looks
 * up sixteen views by id in the given source, casts each to its field's type and stores it on the
 * target. The name row, deal row, add button and save button also get a debounced listener that
 * forwards to target.onClick, where a switch on the view id decides what happens. unbind only
 * nulls the same sixteen fields, so it is meant to follow bind, and it leaves the listeners on the
 * views.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class HuiKuanMain$$ViewBinder<T extends HuiKuanMain> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.arrow_name, "field 'arrowName'");
    target.arrowName = finder.castView(view, R.id.arrow_name, "field 'arrowName'");
    view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onClick'");
    target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
    target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    view = finder.findRequiredView(source, R.id.et_chengjiao, "field 'etChengjiao'");
    target.etChengjiao = finder.castView(view, R.id.et_chengjiao, "field 'etChengjiao'");
    view = finder.findRequiredView(source, R.id.arrow_chengjiao, "field 'arrowChengjiao'");
    target.arrowChengjiao = finder.castView(view, R.id.arrow_chengjiao, "field 'arrowChengjiao'");
    view = finder.findRequiredView(source, R.id.chengjiao_layout, "field 'chengjiaoLayout' and method 'onClick'");
    target.chengjiaoLayout = finder.castView(view, R.id.chengjiao_layout, "field 'chengjiaoLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.chaijie_line, "field 'chaijieLine'");
    // The divider is kept as a plain View, so it is stored without a cast.
    target.chaijieLine = view;
    view = finder.findRequiredView(source, R.id.huikuan_add, "field 'huikuanAdd' and method 'onClick'");
    target.huikuanAdd = finder.castView(view, R.id.huikuan_add, "field 'huikuanAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.huikuan_layout, "field 'huikuanLayout'");
    target.huikuanLayout = finder.castView(view, R.id.huikuan_layout, "field 'huikuanLayout'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // Save shares the single onClick handler with the other clickable views, and the handler tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_2layout, "field 'bottom2layout'");
    target.bottom2layout = finder.castView(view, R.id.bottom_2layout, "field 'bottom2layout'");
    view = finder.findRequiredView(source, R.id.bg2, "field 'bg2'");
    target.bg2 = finder.castView(view, R.id.bg2, "field 'bg2'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.etName = null;
    target.arrowName = null;
    target.nameLayout = null;
    target.tvChengjiao = null;
    target.etChengjiao = null;
    target.arrowChengjiao = null;
    target.chengjiaoLayout = null;
    target.chaijieLine = null;
    target.huikuanAdd = null;
    target.huikuanLayout = null;
    target.layout1 = null;
    target.scrollview = null;
    target.save = null;
    target.bottom2layout = null;
    target.bg2 = null;
  }
}
