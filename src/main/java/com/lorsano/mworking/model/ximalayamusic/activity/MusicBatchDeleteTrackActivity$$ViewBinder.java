/*
 * Connects MusicBatchDeleteTrackActivity to its layout through ButterKnife: bind looks up five
 * views by id in the source, casts each into the matching activity field, and hooks clicks on two
 * of them to the activity's onClick; unbind nulls those five fields again. bind has to be called
 * after the layout is inflated, since each lookup is required.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

public class MusicBatchDeleteTrackActivity$$ViewBinder<T extends MusicBatchDeleteTrackActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.music_selected_status_iv, "field 'musicSelectedStatusIv'");
    target.musicSelectedStatusIv = finder.castView(view, R.id.music_selected_status_iv, "field 'musicSelectedStatusIv'");
    view = finder.findRequiredView(source, R.id.choose_all_tv, "field 'chooseAllTv'");
    target.chooseAllTv = finder.castView(view, R.id.choose_all_tv, "field 'chooseAllTv'");
    view = finder.findRequiredView(source, R.id.change_selected_status_ll, "field 'changeSelectedStatusLl' and method 'onClick'");
    target.changeSelectedStatusLl = finder.castView(view, R.id.change_selected_status_ll, "field 'changeSelectedStatusLl'");
    // The debouncing listener filters rapid repeat clicks, then forwards to onClick, which tells
    // the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.music_download_now_tv, "field 'musicDownloadNowTv' and method 'onClick'");
    target.musicDownloadNowTv = finder.castView(view, R.id.music_download_now_tv, "field 'musicDownloadNowTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.musicSelectedStatusIv = null;
    target.chooseAllTv = null;
    target.changeSelectedStatusLl = null;
    target.musicDownloadNowTv = null;
  }
}
