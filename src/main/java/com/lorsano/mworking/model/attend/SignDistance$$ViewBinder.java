/*
 * Wires SignDistance's views after the LocationBaseActivity binder has bound the inherited ones.
 * bind looks up each required view by id, casts it to the field's type and stores it, then
 * attaches debounced click listeners on the cancel and daka buttons that forward to
 * target.onClick. unbind first lets the parent clear its fields and then nulls the six fields set
 * here.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import library.widget.RevealBackgroundView;

public class SignDistance$$ViewBinder<T extends com.lorsano.mworking.model.attend.SignDistance>
    extends LocationBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent views are bound first so the target's inherited fields are ready before its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.image_grid_view_layout, "field 'imageGridViewLayout'");
    target.imageGridViewLayout = finder.castView(view, R.id.image_grid_view_layout, "field 'imageGridViewLayout'");
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
    view = finder.findRequiredView(source, R.id.company_layout, "field 'company_layout'");
    // company_layout is declared as a plain View, so it is stored without a cast.
    target.company_layout = view;
    view = finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = finder.castView(view, R.id.vRevealBackground, "field 'vRevealBackground'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    // The debouncing listener drops a repeated tap that comes before the previous one has been
    // handled, so one press sends one sign request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daka, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the click listeners stay on the views.
    target.name = null;
    target.content = null;
    target.imageGridViewLayout = null;
    target.tips = null;
    target.company_layout = null;
    target.vRevealBackground = null;
  }
}
