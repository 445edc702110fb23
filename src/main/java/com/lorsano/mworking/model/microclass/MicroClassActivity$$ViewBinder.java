/*
 * Looks up five views by id in the source, stores them in the activity's fields, and wires the
 * made_micro_class_iv view to the activity's onClick. Each lookup fails, naming the field or
 * method in its message, when the id is missing. unbind nulls the five fields.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class MicroClassActivity$$ViewBinder<T extends MicroClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids do not match the field names: root1 fills mIvButtonHotList and root2 fills
    // mIvButtonChatterEdit.
    view = finder.findRequiredView(source, R.id.root1, "field 'mIvButtonHotList'");
    target.mIvButtonHotList = finder.castView(view, R.id.root1, "field 'mIvButtonHotList'");
    view = finder.findRequiredView(source, R.id.root2, "field 'mIvButtonChatterEdit'");
    target.mIvButtonChatterEdit = finder.castView(view, R.id.root2, "field 'mIvButtonChatterEdit'");
    view = finder.findRequiredView(source, R.id.iv_actionbar_right, "field 'iv_actionbar_right'");
    target.iv_actionbar_right = finder.castView(view, R.id.iv_actionbar_right, "field 'iv_actionbar_right'");
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.fragment_images_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // This button is not stored in a field. It only gets a listener that ignores rapid repeat
    // clicks before forwarding to onClick, and unbind leaves that listener in place.
    view = finder.findRequiredView(source, R.id.made_micro_class_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mIvButtonHotList = null;
    target.mIvButtonChatterEdit = null;
    target.iv_actionbar_right = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
