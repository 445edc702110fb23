/*
 * Connects FragmentUserCenter to its inflated layout. bind looks up eleven views by id, stores
 * each one in a package-visible field of the fragment, and sends a click on it to one fragment
 * method; unbind clears those same eleven fields. The @Bind and @OnClick annotations on the
 * fragment pair each id with its field and handler, so an id added or renamed there must match the
 * code here. bind must run before the fragment reads any of these fields, and unbind after the
 * view is torn down.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class FragmentUserCenter$$ViewBinder<T extends com.lorsano.mworking.model.user.FragmentUserCenter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each block reuses the single local view: it looks the view up, assigns it to the field, then
   * attaches the listener. A missing id stops binding at that block and leaves the later fields
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the
    // description string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.my_card, "field 'mMyCardView' and method 'onAccountClicked'");
    target.mMyCardView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled and re-enabled, so a fast double tap does not start the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_web, "field 'mMyWebView' and method 'onMyPowerClicked'");
    target.mMyWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyPowerClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_study, "field 'mMyStudyView' and method 'onStudyProgressClicked'");
    target.mMyStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudyProgressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_exam, "field 'mMyExam' and method 'onExamProgressClicked'");
    target.mMyExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExamProgressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_colleague, "field 'mMyColleague' and method 'onChatterClicked'");
    target.mMyColleague = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatterClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_store, "field 'mMyStore' and method 'onStoreClicked'");
    target.mMyStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_credit, "field 'mMyCredit' and method 'onCreditClicked'");
    target.mMyCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.honor, "field 'honor' and method 'onHonorClicked'");
    target.honor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHonorClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.my_kaoqin, "field 'myKaoqin' and method 'onKaoqinClicked'");
    target.myKaoqin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKaoqinClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'mSettings' and method 'onSettingClicked'");
    target.mSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.yinxiang, "field 'yinxiang' and method 'onYinxiangClicked'");
    target.yinxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYinxiangClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind are not removed here and each one still
   * holds target.
   */
  @Override
  public void unbind(T target) {
    target.mMyCardView = null;
    target.mMyWebView = null;
    target.mMyStudyView = null;
    target.mMyExam = null;
    target.mMyColleague = null;
    target.mMyStore = null;
    target.mMyCredit = null;
    target.honor = null;
    target.myKaoqin = null;
    target.mSettings = null;
    target.yinxiang = null;
  }
}
