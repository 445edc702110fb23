/*
 * Wires a news screen to its layout: bind looks up three views by id and stores them in the
 * target's fields, then gives five buttons click handlers that forward to the target's methods.
 * unbind clears only the three stored fields, so the click listeners stay on the views. The
 * target's code must not touch those fields before bind has run.
 */
package com.lorsano.mworking.model.news;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsMain$$ViewBinder<T extends NewsMain> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids fails here instead of leaving
    // a field null; the quoted text only names the member in that failure message.
    view = finder.findRequiredView(source, R.id.fragment_images_tab_smart, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.fragment_images_tab_smart, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.containerx, "field 'containerx'");
    // Stored as a plain View, so unlike the two fields above it needs no cast.
    target.containerx = view;
    view = finder.findRequiredView(source, R.id.back, "method 'finish2'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finish2();
      }
    });
    view = finder.findRequiredView(source, R.id.feed, "method 'feed'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feed();
      }
    });
    view = finder.findRequiredView(source, R.id.search, "method 'search'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.fav, "method 'fav'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fav();
      }
    });
    view = finder.findRequiredView(source, R.id.rule, "method 'rule'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rule();
      }
    });
  }

  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
    target.containerx = null;
  }
}
