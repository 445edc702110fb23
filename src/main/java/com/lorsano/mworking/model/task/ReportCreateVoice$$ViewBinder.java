/*
 * Wires the voice-report screen's twelve view fields to the views of its inflated layout and
 * clears them again. ButterKnife.bind(this) in ReportCreateVoice.onCreate reaches bind, which
 * finds each field's view by id in the source and casts it to the field's declared type. unbind
 * sets the same twelve fields back to null. bind must run after setContentView so that the ids can
 * be found.
 */
package com.lorsano.mworking.model.task;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

/**
 * The type parameter is bound to ReportCreateVoice so the binder can assign that class's
 * package-private fields directly, which works because both classes are in the same package.
 */
public class ReportCreateVoice$$ViewBinder<T extends ReportCreateVoice> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the source, findRequiredView fails with the
   * quoted field description in its message instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberList, "field 'mMemberList'");
    // castView casts to the type of the assigned field, so a layout view of another class fails
    // here, at bind time, not later on first use.
    target.mMemberList = finder.castView(view, R.id.memberList, "field 'mMemberList'");
    view = finder.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout'");
    target.mLocationLayout = finder.castView(view, R.id.locationLayout, "field 'mLocationLayout'");
    view = finder.findRequiredView(source, R.id.tipLayout, "field 'mTipLayout'");
    target.mTipLayout = finder.castView(view, R.id.tipLayout, "field 'mTipLayout'");
    view = finder.findRequiredView(source, R.id.voiceImageView, "field 'mVoiceImageView'");
    target.mVoiceImageView = finder.castView(view, R.id.voiceImageView, "field 'mVoiceImageView'");
    view = finder.findRequiredView(source, R.id.deleteImageView, "field 'mDeleteImageView'");
    target.mDeleteImageView = finder.castView(view, R.id.deleteImageView, "field 'mDeleteImageView'");
    view = finder.findRequiredView(source, R.id.voiceLayout, "field 'mVoiceLayout'");
    target.mVoiceLayout = finder.castView(view, R.id.voiceLayout, "field 'mVoiceLayout'");
    view = finder.findRequiredView(source, R.id.speakLayout, "field 'mSpeakLayout'");
    target.mSpeakLayout = finder.castView(view, R.id.speakLayout, "field 'mSpeakLayout'");
    view = finder.findRequiredView(source, R.id.recording_container, "field 'mRecordingContainer'");
    target.mRecordingContainer = finder.castView(view, R.id.recording_container, "field 'mRecordingContainer'");
    view = finder.findRequiredView(source, R.id.recordingImageView, "field 'mRecordingImageView'");
    target.mRecordingImageView = finder.castView(view, R.id.recordingImageView, "field 'mRecordingImageView'");
    view = finder.findRequiredView(source, R.id.remainTimeTextView, "field 'mRemainTimeTextView'");
    target.mRemainTimeTextView = finder.castView(view, R.id.remainTimeTextView, "field 'mRemainTimeTextView'");
    view = finder.findRequiredView(source, R.id.recordingLayout, "field 'mRecordingLayout'");
    target.mRecordingLayout = finder.castView(view, R.id.recordingLayout, "field 'mRecordingLayout'");
    view = finder.findRequiredView(source, R.id.recordingFailText, "field 'mRecordingFailText'");
    target.mRecordingFailText = finder.castView(view, R.id.recordingFailText, "field 'mRecordingFailText'");
  }

  /**
   * Drops the references in the same order they were set; after this the target's view fields are
   * null and must not be touched until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mMemberList = null;
    target.mLocationLayout = null;
    target.mTipLayout = null;
    target.mVoiceImageView = null;
    target.mDeleteImageView = null;
    target.mVoiceLayout = null;
    target.mSpeakLayout = null;
    target.mRecordingContainer = null;
    target.mRecordingImageView = null;
    target.mRemainTimeTextView = null;
    target.mRecordingLayout = null;
    target.mRecordingFailText = null;
  }
}
