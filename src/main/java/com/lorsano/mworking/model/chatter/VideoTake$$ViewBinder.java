package com.lorsano.mworking.model.chatter;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * Fills and clears the view fields of VideoTake. findRequiredView fails with the given field text
 * when an id is not in the layout.
 */
public class VideoTake$$ViewBinder<T extends VideoTake> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surface_view, "field 'mSurfaceView'");
    target.mSurfaceView = finder.castView(view, R.id.surface_view, "field 'mSurfaceView'");
    view = finder.findRequiredView(source, R.id.time_text_view, "field 'mTimeTextView'");
    target.mTimeTextView = finder.castView(view, R.id.time_text_view, "field 'mTimeTextView'");
    view = finder.findRequiredView(source, R.id.record_text_view, "field 'mRecordTextView'");
    target.mRecordTextView = finder.castView(view, R.id.record_text_view, "field 'mRecordTextView'");
    view = finder.findRequiredView(source, R.id.cancel_text_view, "field 'mCancelTextView'");
    target.mCancelTextView = finder.castView(view, R.id.cancel_text_view, "field 'mCancelTextView'");
  }

  @Override public void unbind(T target) {
    target.mSurfaceView = null;
    target.mTimeTextView = null;
    target.mRecordTextView = null;
    target.mCancelTextView = null;
  }
}
