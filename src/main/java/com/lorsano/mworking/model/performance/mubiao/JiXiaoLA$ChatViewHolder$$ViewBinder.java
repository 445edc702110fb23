/*
 * Binds the avatar, name, department, time, value texts and progress bar of a performance row into
 * JiXiaoLA.ChatViewHolder by resource id, and releases them on unbind.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class JiXiaoLA$ChatViewHolder$$ViewBinder<T extends JiXiaoLA.ChatViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the row layout.
    // castView converts the found view to the field's declared type, such as SimpleDraweeView for
    // headImageView or ProgressBar for progress.
    view = finder.findRequiredView(source, R.id.head_image_view, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.head_image_view, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.jixiao_name, "field 'jixiaoName'");
    target.jixiaoName = finder.castView(view, R.id.jixiao_name, "field 'jixiaoName'");
    view = finder.findRequiredView(source, R.id.jixiao_dpt, "field 'jixiaoDpt'");
    target.jixiaoDpt = finder.castView(view, R.id.jixiao_dpt, "field 'jixiaoDpt'");
    view = finder.findRequiredView(source, R.id.jixiao_time, "field 'jixiaoTime'");
    target.jixiaoTime = finder.castView(view, R.id.jixiao_time, "field 'jixiaoTime'");
    view = finder.findRequiredView(source, R.id.all_percent, "field 'allPercent'");
    target.allPercent = finder.castView(view, R.id.all_percent, "field 'allPercent'");
    view = finder.findRequiredView(source, R.id.current_percent, "field 'currentPercent'");
    target.currentPercent = finder.castView(view, R.id.current_percent, "field 'currentPercent'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override public void unbind(T target) {
    // Nulling every field leaves the holder with no references to the row's views, so they can be
    // released along with the layout.
    target.headImageView = null;
    target.jixiaoName = null;
    target.jixiaoDpt = null;
    target.jixiaoTime = null;
    target.allPercent = null;
    target.currentPercent = null;
    target.progress = null;
  }
}
