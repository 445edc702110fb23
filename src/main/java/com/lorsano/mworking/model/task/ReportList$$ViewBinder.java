package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class ReportList$$ViewBinder<T extends com.lorsano.mworking.model.task.ReportList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.content_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.left_back_rp, "field 'leftBackRp'");
    target.leftBackRp = finder.castView(view, R.id.left_back_rp, "field 'leftBackRp'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.right_rp, "field 'rightDelRp'");
    target.rightDelRp = finder.castView(view, R.id.right_rp, "field 'rightDelRp'");
    view = finder.findRequiredView(source, R.id.right_del_iv, "field 'rightDelIv'");
    target.rightDelIv = finder.castView(view, R.id.right_del_iv, "field 'rightDelIv'");
    view = finder.findRequiredView(source, R.id.unreadTextView, "field 'mUnreadTextView'");
    target.mUnreadTextView = finder.castView(view, R.id.unreadTextView, "field 'mUnreadTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.leftBackRp = null;
    target.mSmartTabLayout = null;
    target.rightDelRp = null;
    target.rightDelIv = null;
    target.mUnreadTextView = null;
  }
}
