/*
 * Fills the four view fields of a file row holder for ReportAppendRemoteAdapter and nulls them on
 * unbind. Field image is looked up under R.id.type and delete under R.id.deleteImageView, matching
 * the holder's @Bind ids rather than its field names. A missing id makes the finder fail with the
 * quoted field description.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportAppendRemoteAdapter$MyFileViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.task.ReportAppendRemoteAdapter.MyFileViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'image'");
    target.image = finder.castView(view, R.id.type, "field 'image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = finder.castView(view, R.id.size, "field 'size'");
    view = finder.findRequiredView(source, R.id.deleteImageView, "field 'delete'");
    target.delete = finder.castView(view, R.id.deleteImageView, "field 'delete'");
  }

  /**
   * Clears exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.size = null;
    target.delete = null;
  }
}
