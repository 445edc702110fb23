/*
 * Binds the ten views of the video report screen to the matching fields of a ReportCreateVideo,
 * finding each by resource id and casting it to the field's declared type, and unbind sets them
 * back to null. No click handlers are attached here; the target sets its own listeners in init and
 * setVideo. bind must run after the layout is set, because each lookup is required.
 */
package com.lorsano.mworking.model.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.VideoImageView;

public class ReportCreateVideo$$ViewBinder<T extends ReportCreateVideo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair fails with the quoted description if the id is missing from the layout, then casts
    // the found view to the field's type.
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'mTipLayout'");
    target.mTipLayout = finder.castView(view, R.id.tipLayout, "field 'mTipLayout'");
    view = finder.findRequiredView(source, R.id.videoImageView, "field 'mVideoImageView'");
    target.mVideoImageView = finder.castView(view, R.id.videoImageView, "field 'mVideoImageView'");
    view = finder.findRequiredView(source, R.id.deleteTextView, "field 'mDeleteTextView'");
    target.mDeleteTextView = finder.castView(view, R.id.deleteTextView, "field 'mDeleteTextView'");
    view = finder.findRequiredView(source, R.id.videoLayout, "field 'mVideoLayout'");
    target.mVideoLayout = finder.castView(view, R.id.videoLayout, "field 'mVideoLayout'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.contentLayout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.viewerTipTextView, "field 'mViewerTipTextView'");
    target.mViewerTipTextView = finder.castView(view, R.id.viewerTipTextView, "field 'mViewerTipTextView'");
    view = finder.findRequiredView(source, R.id.memberList, "field 'mMemberList'");
    target.mMemberList = finder.castView(view, R.id.memberList, "field 'mMemberList'");
    view = finder.findRequiredView(source, R.id.locationTextView, "field 'mLocationTextView'");
    target.mLocationTextView = finder.castView(view, R.id.locationTextView, "field 'mLocationTextView'");
    view = finder.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout'");
    target.mLocationLayout = finder.castView(view, R.id.locationLayout, "field 'mLocationLayout'");
    // The record layout is the view the target later makes clickable to start recording.
    view = finder.findRequiredView(source, R.id.recordLayout, "field 'mRecordLayout'");
    target.mRecordLayout = finder.castView(view, R.id.recordLayout, "field 'mRecordLayout'");
  }

  /**
   * Clears every field bound above so the target no longer holds its views.
   */
  @Override
  public void unbind(T target) {
    target.mTipLayout = null;
    target.mVideoImageView = null;
    target.mDeleteTextView = null;
    target.mVideoLayout = null;
    target.mContentLayout = null;
    target.mViewerTipTextView = null;
    target.mMemberList = null;
    target.mLocationTextView = null;
    target.mLocationLayout = null;
    target.mRecordLayout = null;
  }
}
