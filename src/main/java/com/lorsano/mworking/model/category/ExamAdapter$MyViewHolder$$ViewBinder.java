/*
 * Wires an ExamAdapter.MyViewHolder to its row layout: bind looks up four views by id in the
 * source and assigns them, cast to the field types, to the holder's fields, and unbind nulls those
 * same four fields so the holder stops holding the views.
 */
package com.lorsano.mworking.model.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.CirclePercentView;

public class ExamAdapter$MyViewHolder$$ViewBinder<T extends ExamAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so binding fails if the row layout lacks any of the four ids; the
   * quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exam_name, "field 'mExamName'");
    target.mExamName = finder.castView(view, R.id.exam_name, "field 'mExamName'");
    view = finder.findRequiredView(source, R.id.exam_start_time, "field 'mExamTimeStart'");
    target.mExamTimeStart = finder.castView(view, R.id.exam_start_time, "field 'mExamTimeStart'");
    view = finder.findRequiredView(source, R.id.top_image_view, "field 'top'");
    target.top = finder.castView(view, R.id.top_image_view, "field 'top'");
    view = finder.findRequiredView(source, R.id.center_info, "field 'mScoreInfo'");
    target.mScoreInfo = finder.castView(view, R.id.center_info, "field 'mScoreInfo'");
  }

  @Override public void unbind(T target) {
    target.mExamName = null;
    target.mExamTimeStart = null;
    target.top = null;
    target.mScoreInfo = null;
  }
}
