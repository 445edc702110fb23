/*
 * Fills a row ViewHolder from an inflated contact row: bind looks up the checkbox, avatar, name
 * and department views by id, casts each to its field's type and stores it, and unbind sets all
 * four fields back to null. A missing id in the row layout makes bind fail rather than leave a
 * field null.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PickCheckedPeopleFragment$ViewHolder$$ViewBinder<T extends PickCheckedPeopleFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
  }

  @Override public void unbind(T target) {
    target.checkbox = null;
    target.avatar = null;
    target.name = null;
    target.department = null;
  }
}
