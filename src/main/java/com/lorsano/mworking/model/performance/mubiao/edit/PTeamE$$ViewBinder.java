/*
 * Binds both split buttons, geren_chaijie and team_chaijie, to the target's onClick2 after the
 * parent binder has bound the shared edit fields; ButterKnife's DebouncingOnClickListener ignores
 * repeat taps that come in quick succession.
 */
package com.lorsano.mworking.model.performance.mubiao.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class PTeamE$$ViewBinder<T extends PTeamE> extends PerEditBase$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id, naming onClick2 in its message.
    view = finder.findRequiredView(source, R.id.geren_chaijie, "method 'onClick2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.team_chaijie, "method 'onClick2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
