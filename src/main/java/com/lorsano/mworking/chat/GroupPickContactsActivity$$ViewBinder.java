/*
 * ButterKnife binder for GroupPickContactsActivity: bind requires R.id.list in the source and
 * stores it in target.listView, and unbind sets that field back to null.
 */
package com.lorsano.mworking.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class GroupPickContactsActivity$$ViewBinder<T extends GroupPickContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
