/*
 * Looks up the image, topic, count and line views by id in a topic row and stores them on a
 * TopicWRAdapter.MyViewHolder, and unbind clears the same four fields. Each lookup fails with the
 * quoted field name if its id is missing.
 */
package com.lorsano.mworking.model.chatter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicWRAdapter$MyViewHolder$$ViewBinder<T extends TopicWRAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.topic, "field 'topic'");
    target.topic = finder.castView(view, R.id.topic, "field 'topic'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is a plain View, so it is stored without a cast.
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.topic = null;
    target.count = null;
    target.line = null;
  }
}
