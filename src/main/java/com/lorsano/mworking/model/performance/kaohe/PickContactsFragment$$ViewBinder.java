/*
 * Binds PickContactsFragment's eleven view fields and two click handlers from a source view, and
 * clears those fields again on unbind. bind looks up each id with findRequiredView, which throws
 * when the view is absent rather than returning null. It casts the view to the field's type and,
 * for the select-all wrapper and the commit button, installs click listeners that call the
 * fragment's selectAll and clickCommitBtn. unbind nulls exactly the fields that bind assigned.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.lorsano.mworking.chat.Sidebar;

import library.widget.RevealBackgroundView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PickContactsFragment$$ViewBinder<T extends PickContactsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the ids are searched; the fragment passes its inflated root view, and the
   * quoted descriptions only feed the error message when a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.chat_swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.chat_swipe_layout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (StickyListHeadersListView) finder.castView(view, R.id.list, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.vRevealBackground, "field 'vRevealBackground'");
    target.vRevealBackground = (RevealBackgroundView) finder.castView(view, R.id.vRevealBackground, "field 'vRevealBackground'");
    view = (View) finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    // mainContainer is declared as a plain View, so no cast is needed.
    target.mainContainer = view;
    // This one lookup serves both the field and the click handler, which is why its description
    // names both.
    view = (View) finder.findRequiredView(source, R.id.check_box_wrapper, "field 'checkBoxWrapper' and method 'selectAll'");
    target.checkBoxWrapper = (LinearLayout) finder.castView(view, R.id.check_box_wrapper, "field 'checkBoxWrapper'");
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // toggle select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_select_all, "field 'selectedAllTextView'");
    target.selectedAllTextView = (TextView) finder.castView(view, R.id.tv_select_all, "field 'selectedAllTextView'");
    view = (View) finder.findRequiredView(source, R.id.iv_select_all, "field 'selectedAllImageView'");
    target.selectedAllImageView = (ImageView) finder.castView(view, R.id.iv_select_all, "field 'selectedAllImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_contacts_counter, "field 'selectedNumberTextView'");
    target.selectedNumberTextView = (TextView) finder.castView(view, R.id.tv_select_contacts_counter, "field 'selectedNumberTextView'");
    view = (View) finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = (Sidebar) finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_contacts_bottom, "field 'bottomViewContainer'");
    target.bottomViewContainer = (ViewGroup) finder.castView(view, R.id.ll_select_contacts_bottom, "field 'bottomViewContainer'");
    view = (View) finder.findRequiredView(source, R.id.query, "field 'searchEditText'");
    target.searchEditText = (EditText) finder.castView(view, R.id.query, "field 'searchEditText'");
    // The commit button has a handler but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_commit_ok, "method 'clickCommitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCommitBtn();
      }
    });
  }

  /**
   * Only the fragment's references are released; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.vRevealBackground = null;
    target.mainContainer = null;
    target.checkBoxWrapper = null;
    target.selectedAllTextView = null;
    target.selectedAllImageView = null;
    target.selectedNumberTextView = null;
    target.sidebar = null;
    target.bottomViewContainer = null;
    target.searchEditText = null;
  }
}
