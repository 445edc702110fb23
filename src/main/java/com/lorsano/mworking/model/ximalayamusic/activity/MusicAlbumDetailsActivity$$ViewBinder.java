/*
 * Connects the album-details layout's views to the activity's fields and sends taps on six of them
 * to the activity's single onClick handler. For each view, bind looks it up by id with
 * findRequiredView and casts it to the field's declared type. For the clickable views it also
 * attaches a debouncing listener. unbind sets every field that bind filled back to null. bind must
 * run after the layout has been inflated, because every lookup is required and ButterKnife throws
 * when a required id is missing.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.widget.MyListView;
import library.widget.NoneResultView;

/**
 * Binder that ButterKnife.bind(this) selects for MusicAlbumDetailsActivity; the bound activity
 * fields must be non-private so this class can assign them directly.
 */
public class MusicAlbumDetailsActivity$$ViewBinder<T extends com.lorsano.mworking.model.ximalayamusic.activity.MusicAlbumDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object views are searched in, here the activity itself; the order of lookups
   * does not matter because each one is independent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error ButterKnife raises when the id is absent
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.cover_iv, "field 'coverIv'");
    target.coverIv = (SimpleDraweeView) finder.castView(view, R.id.cover_iv, "field 'coverIv'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.anchor_text, "field 'anchorText'");
    target.anchorText = (TextView) finder.castView(view, R.id.anchor_text, "field 'anchorText'");
    view = finder.findRequiredView(source, R.id.play_times_text, "field 'playTimesText'");
    target.playTimesText = (TextView) finder.castView(view, R.id.play_times_text, "field 'playTimesText'");
    view = finder.findRequiredView(source, R.id.classification_text, "field 'classificationText'");
    target.classificationText = (TextView) finder.castView(view, R.id.classification_text, "field 'classificationText'");
    view = finder.findRequiredView(source, R.id.music_collection_text, "field 'musicCollectionText'");
    target.musicCollectionText = (TextView) finder.castView(view, R.id.music_collection_text, "field 'musicCollectionText'");
    view = finder.findRequiredView(source, R.id.music_collection_iv, "field 'musicCollectionIv'");
    target.musicCollectionIv = (ImageView) finder.castView(view, R.id.music_collection_iv, "field 'musicCollectionIv'");
    // The description also names onClick because this view is both a bound field and a click
    // target, so a failure message covers both uses.
    view = finder.findRequiredView(source, R.id.music_collection_ll, "field 'musicCollectionLl' and method 'onClick'");
    target.musicCollectionLl = (LinearLayout) finder.castView(view, R.id.music_collection_ll, "field 'musicCollectionLl'");
    // The listener is attached to the looked-up view, which is the same object just stored in
    // musicCollectionLl.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so a quick double tap yields one onClick call.
        @Override public void doClick(View p0) {
          // Every clickable view forwards to the same target.onClick, which tells them apart with
          // a switch on the view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.music_batch_download_text, "field 'musicBatchDownloadText'");
    target.musicBatchDownloadText = (TextView) finder.castView(view, R.id.music_batch_download_text, "field 'musicBatchDownloadText'");
    view = finder.findRequiredView(source, R.id.music_batch_download_ll, "field 'musicBatchDownloadLl' and method 'onClick'");
    target.musicBatchDownloadLl = (LinearLayout) finder.castView(view, R.id.music_batch_download_ll, "field 'musicBatchDownloadLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.total_tracks_num_text, "field 'totalTracksNumText'");
    target.totalTracksNumText = (TextView) finder.castView(view, R.id.total_tracks_num_text, "field 'totalTracksNumText'");
    // selections_text is a TextView, but it still gets a click listener, because it is listed in
    // the activity's @OnClick ids.
    view = finder.findRequiredView(source, R.id.selections_text, "field 'selectionsText' and method 'onClick'");
    target.selectionsText = (TextView) finder.castView(view, R.id.selections_text, "field 'selectionsText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sort_text, "field 'sortText' and method 'onClick'");
    target.sortText = (TextView) finder.castView(view, R.id.sort_text, "field 'sortText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'mNoneResultView'");
    target.mNoneResultView = (NoneResultView) finder.castView(view, R.id.none_result_view, "field 'mNoneResultView'");
    view = finder.findRequiredView(source, R.id.main_scrollView, "field 'mMainScrollView'");
    target.mMainScrollView = (ScrollView) finder.castView(view, R.id.main_scrollView, "field 'mMainScrollView'");
    view = finder.findRequiredView(source, R.id.content_list_view, "field 'mContentListView'");
    target.mContentListView = (MyListView) finder.castView(view, R.id.content_list_view, "field 'mContentListView'");
    view = finder.findRequiredView(source, R.id.select_tracks_list_ll, "field 'selectTracksListLl' and method 'onClick'");
    target.selectTracksListLl = (LinearLayout) finder.castView(view, R.id.select_tracks_list_ll, "field 'selectTracksListLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // header_ll gets a listener here, yet the activity keeps it unclickable except while the
    // track-range panel is shown.
    view = finder.findRequiredView(source, R.id.header_ll, "field 'headerLl' and method 'onClick'");
    target.headerLl = (LinearLayout) finder.castView(view, R.id.header_ll, "field 'headerLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // gridView is bound without a listener; its chips set their own click handlers in the
    // activity's adapter.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * unbind clears only the field references; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.coverIv = null;
    target.titleText = null;
    target.anchorText = null;
    target.playTimesText = null;
    target.classificationText = null;
    target.musicCollectionText = null;
    target.musicCollectionIv = null;
    target.musicCollectionLl = null;
    target.musicBatchDownloadText = null;
    target.musicBatchDownloadLl = null;
    target.totalTracksNumText = null;
    target.selectionsText = null;
    target.sortText = null;
    target.mNoneResultView = null;
    target.mMainScrollView = null;
    target.mContentListView = null;
    target.selectTracksListLl = null;
    target.headerLl = null;
    target.gridView = null;
  }
}
