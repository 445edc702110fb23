/*
 * Looks up four views by id in the source and assigns each to the matching field of the target
 * activity, casting it to that field's type. Unbind clears the same four fields. The quoted field
 * name is passed to ButterKnife so that a failed lookup or cast can report which field it was for.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.MyViewPager;
import library.widget.RippleView;
import library.widget.smartlayout.SmartTabLayout;

public class ChatterHot$$ViewBinder<T extends com.lorsano.mworking.model.chatter.ChatterHot>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and its cast use the same id. If an id changes in the layout, both calls must
   * change with it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.content_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.left_back_rp, "field 'leftBackRp'");
    target.leftBackRp = finder.castView(view, R.id.left_back_rp, "field 'leftBackRp'");
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout =
        finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.right_rp, "field 'rightDelRp'");
    target.rightDelRp = finder.castView(view, R.id.right_rp, "field 'rightDelRp'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.leftBackRp = null;
    target.mSmartTabLayout = null;
    target.rightDelRp = null;
  }
}
