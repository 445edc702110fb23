/*
 * Connects a WeiKeListComment screen to its views. bind looks up micro_class_rv as an
 * XRecyclerView and search as an EditText, each required, and stores them in microClassRv and
 * searchTv. unbind nulls both, and after that the screen's null checks on microClassRv skip the
 * view calls in its callbacks.
 */
package com.lorsano.mworking.model.microclass;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class WeiKeListComment$$ViewBinder<T extends com.lorsano.mworking.model.microclass.WeiKeListComment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.micro_class_rv, "field 'microClassRv'");
    target.microClassRv = finder.<XRecyclerView>castView(view, R.id.micro_class_rv, "field 'microClassRv'");
    view = finder.findRequiredView(source, R.id.search, "field 'searchTv'");
    target.searchTv = finder.<EditText>castView(view, R.id.search, "field 'searchTv'");
  }

  @Override
  public void unbind(T target) {
    target.microClassRv = null;
    target.searchTv = null;
  }
}
