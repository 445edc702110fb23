/*
 * ButterKnife binder for ChatSubmit. bind finds the list and edit views in the source, fails if
 * one is missing, and stores them in the target's fields. It wires the send button to target.send
 * through a debouncing listener. unbind sets both fields back to null.
 */
package com.lorsano.mworking.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class ChatSubmit$$ViewBinder<T extends ChatSubmit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.chat_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.chat_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.chat_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.chat_send, "method 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.editText = null;
  }
}
