/*
 * Attaches each view field of the my-class activity to its view in a layout source, and later
 * clears those fields. bind looks up each view by resource id through the finder, casts it to the
 * field's type and stores it on the target. The three clickable rows also get a click listener
 * that forwards to the target's onViewClicked. unbind sets the same eighteen fields back to null,
 * so it belongs after bind, and the target must not use those fields once it has run.
 */
package com.lorsano.mworking.model.microclass;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.microclass.help.IsCoverView;
import com.lorsano.mworking.widget.scrollablelayoutlib.ScrollableLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.smartlayout.SmartTabLayout;

public class MicroClassMyClassActivity$$ViewBinder<T extends MicroClassMyClassActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the given description when the id is absent from
   * source, so a layout lacking any of these eighteen ids fails here rather than leaving a null
   * field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon_sdv, "field 'userIconSdv'");
    target.userIconSdv = finder.castView(view, R.id.user_icon_sdv, "field 'userIconSdv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.user_department_tv, "field 'userDepartmentTv'");
    target.userDepartmentTv = finder.castView(view, R.id.user_department_tv, "field 'userDepartmentTv'");
    // The divider is a plain View field, so it is stored directly without a castView step.
    view = finder.findRequiredView(source, R.id.user_department_division, "field 'userDepartmentDivision'");
    target.userDepartmentDivision = view;
    view = finder.findRequiredView(source, R.id.user_role_tv, "field 'userRoleTv'");
    target.userRoleTv = finder.castView(view, R.id.user_role_tv, "field 'userRoleTv'");
    view = finder.findRequiredView(source, R.id.like_iv, "field 'likeIv'");
    target.likeIv = finder.castView(view, R.id.like_iv, "field 'likeIv'");
    view = finder.findRequiredView(source, R.id.like_tv, "field 'likeTv'");
    target.likeTv = finder.castView(view, R.id.like_tv, "field 'likeTv'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.like_ll, "field 'likeLl' and method 'onViewClicked'");
    target.likeLl = finder.castView(view, R.id.like_ll, "field 'likeLl'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the row starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can pick its action by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reward_iv, "field 'rewardIv'");
    target.rewardIv = finder.castView(view, R.id.reward_iv, "field 'rewardIv'");
    view = finder.findRequiredView(source, R.id.reward_tv, "field 'rewardTv'");
    target.rewardTv = finder.castView(view, R.id.reward_tv, "field 'rewardTv'");
    view = finder.findRequiredView(source, R.id.reward_ll, "field 'rewardLl' and method 'onViewClicked'");
    target.rewardLl = finder.castView(view, R.id.reward_ll, "field 'rewardLl'");
    // Same forwarding as the like row; the reward row is told apart only by its id inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forward_iv, "field 'forwardIv'");
    target.forwardIv = finder.castView(view, R.id.forward_iv, "field 'forwardIv'");
    view = finder.findRequiredView(source, R.id.forward_tv, "field 'forwardTv'");
    target.forwardTv = finder.castView(view, R.id.forward_tv, "field 'forwardTv'");
    view = finder.findRequiredView(source, R.id.forward_ll, "field 'forwardLl' and method 'onViewClicked'");
    target.forwardLl = finder.castView(view, R.id.forward_ll, "field 'forwardLl'");
    // The forward row uses the same handler as the other two rows, which is why that method
    // switches on view ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip, pager and scrollable header below are the views the activity's initData wires
    // together.
    view = finder.findRequiredView(source, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    target.mSmartTabLayout = finder.castView(view, R.id.title_tab_smart, "field 'mSmartTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scrollableLayout, "field 'mScrollLayout'");
    view = finder.findRequiredView(source, R.id.is_cover_view, "field 'isCoverView'");
    target.isCoverView = finder.castView(view, R.id.is_cover_view, "field 'isCoverView'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.userIconSdv = null;
    target.userNameTv = null;
    target.userDepartmentTv = null;
    target.userDepartmentDivision = null;
    target.userRoleTv = null;
    target.likeIv = null;
    target.likeTv = null;
    target.likeLl = null;
    target.rewardIv = null;
    target.rewardTv = null;
    target.rewardLl = null;
    target.forwardIv = null;
    target.forwardTv = null;
    target.forwardLl = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.mScrollLayout = null;
    target.isCoverView = null;
  }
}
