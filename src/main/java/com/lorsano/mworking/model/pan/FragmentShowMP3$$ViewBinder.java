/*
 * Connects FragmentShowMP3 to its inflated layout. bind looks up five views by id, stores them in
 * the fragment's fields and sends the control button's clicks to onControlClicked. unbind clears
 * those fields again. The fragment triggers both through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class FragmentShowMP3$$ViewBinder<T extends FragmentShowMP3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error that quotes this description if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.player_control_image_view, "field 'mPlayerControlImageView' and method 'onControlClicked'");
    target.mPlayerControlImageView = finder.castView(view, R.id.player_control_image_view, "field 'mPlayerControlImageView'");
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a burst
    // of taps toggles playback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onControlClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.current_time_text_view, "field 'mCurrentTimeTextView'");
    target.mCurrentTimeTextView = finder.castView(view, R.id.current_time_text_view, "field 'mCurrentTimeTextView'");
    view = finder.findRequiredView(source, R.id.progress_seek_bar, "field 'mProgressSeekBar'");
    target.mProgressSeekBar = finder.castView(view, R.id.progress_seek_bar, "field 'mProgressSeekBar'");
    view = finder.findRequiredView(source, R.id.total_time_text_view, "field 'mTotalTimeTextView'");
    target.mTotalTimeTextView = finder.castView(view, R.id.total_time_text_view, "field 'mTotalTimeTextView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  /**
   * Nulling the fields drops the fragment's references to the view hierarchy that onDestroyView
   * has just torn down.
   */
  @Override public void unbind(T target) {
    target.mPlayerControlImageView = null;
    target.mCurrentTimeTextView = null;
    target.mProgressSeekBar = null;
    target.mTotalTimeTextView = null;
    target.name = null;
  }
}
