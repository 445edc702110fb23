/*
 * Wires MusicBatchDownloadActivity's views to its fields and its click handler. bind looks up each
 * view id in source through the Finder, casts the view into the matching field, and for five of
 * the views installs a listener that forwards to target.onClick. unbind later nulls the same
 * twelve fields. bind must run before the activity touches any of these fields, and after unbind
 * they all read null.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

/**
 * The type bound T lets the same binder serve MusicBatchDownloadActivity and any subclass, since
 * it only writes fields and calls onClick declared there.
 */
public class MusicBatchDownloadActivity$$ViewBinder<T extends MusicBatchDownloadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view follows the same two steps: findRequiredView fails with the quoted description if
   * the id is absent from source, then castView stores the view, typed, in the field. target is
   * final so the anonymous listeners can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_track_num_tv, "field 'totalTrackNumTv'");
    target.totalTrackNumTv = finder.castView(view, R.id.total_track_num_tv, "field 'totalTrackNumTv'");
    view = finder.findRequiredView(source, R.id.choose_tracks_set_tv, "field 'chooseTracksSetTv'");
    target.chooseTracksSetTv = finder.castView(view, R.id.choose_tracks_set_tv, "field 'chooseTracksSetTv'");
    view = finder.findRequiredView(source, R.id.choose_tracks_set_ll, "field 'chooseTracksSetLl' and method 'onClick'");
    target.chooseTracksSetLl = finder.castView(view, R.id.choose_tracks_set_ll, "field 'chooseTracksSetLl'");
    // DebouncingOnClickListener drops rapid repeat clicks, then doClick hands the view to onClick,
    // which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.content_lv, "field 'contentLv'");
    target.contentLv = finder.castView(view, R.id.content_lv, "field 'contentLv'");
    view = finder.findRequiredView(source, R.id.music_selected_status_iv, "field 'musicSelectedStatusIv'");
    target.musicSelectedStatusIv = finder.castView(view, R.id.music_selected_status_iv, "field 'musicSelectedStatusIv'");
    view = finder.findRequiredView(source, R.id.choose_all_tv, "field 'chooseAllTv'");
    target.chooseAllTv = finder.castView(view, R.id.choose_all_tv, "field 'chooseAllTv'");
    view = finder.findRequiredView(source, R.id.change_selected_status_ll, "field 'changeSelectedStatusLl' and method 'onClick'");
    target.changeSelectedStatusLl = finder.castView(view, R.id.change_selected_status_ll, "field 'changeSelectedStatusLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selected_track_num_tv, "field 'selectedTrackNumTv'");
    target.selectedTrackNumTv = finder.castView(view, R.id.selected_track_num_tv, "field 'selectedTrackNumTv'");
    view = finder.findRequiredView(source, R.id.music_download_now_tv, "field 'musicDownloadNowTv' and method 'onClick'");
    target.musicDownloadNowTv = finder.castView(view, R.id.music_download_now_tv, "field 'musicDownloadNowTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_tracks_list_ll, "field 'selectTracksListLl' and method 'onClick'");
    target.selectTracksListLl = finder.castView(view, R.id.select_tracks_list_ll, "field 'selectTracksListLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bottom bar also gets the shared handler, where a click only closes the range picker when
    // it is showing.
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'mBottomLl' and method 'onClick'");
    target.mBottomLl = finder.castView(view, R.id.bottom_ll, "field 'mBottomLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.totalTrackNumTv = null;
    target.chooseTracksSetTv = null;
    target.chooseTracksSetLl = null;
    target.contentLv = null;
    target.musicSelectedStatusIv = null;
    target.chooseAllTv = null;
    target.changeSelectedStatusLl = null;
    target.selectedTrackNumTv = null;
    target.musicDownloadNowTv = null;
    target.selectTracksListLl = null;
    target.mBottomLl = null;
    target.gridView = null;
  }
}
