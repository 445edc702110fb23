/*
 * Connects FragmentShowMP4 to its inflated layout. bind looks up seven required views by id,
 * stores them in the fragment's fields and forwards the play checkbox's checked changes to click.
 * unbind clears all seven fields. The fragment calls these through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FragmentShowMP4$$ViewBinder<T extends FragmentShowMP4> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is missing, so the layout must
    // contain all seven ids.
    view = finder.findRequiredView(source, R.id.tongshiquan_video, "field 'mVideo'");
    target.mVideo = finder.castView(view, R.id.tongshiquan_video, "field 'mVideo'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'chkStartPlay' and method 'click'");
    target.chkStartPlay = finder.castView(view, R.id.play_btn, "field 'chkStartPlay'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // The view is cast to CompoundButton to attach the listener. Every change of checked state
        // reaches click with the new value, including changes made by setChecked inside the
        // fragment.
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.click(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.sb_activity_music_player, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.sb_activity_music_player, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.currentTime, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.currentTime, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.logo_layout, "field 'logo_layout'");
    // logo_layout is a plain View field, so it is stored without a cast.
    target.logo_layout = view;
    view = finder.findRequiredView(source, R.id.shuiyin_name, "field 'shuiyin_name'");
    target.shuiyin_name = finder.castView(view, R.id.shuiyin_name, "field 'shuiyin_name'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Clearing the fields drops the fragment's references to views destroyed with its view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.mVideo = null;
    target.chkStartPlay = null;
    target.mSeekBar = null;
    target.tvCurrentTime = null;
    target.logo_layout = null;
    target.shuiyin_name = null;
    target.scrollview = null;
  }
}
