/*
 * Binds MultiPhoto's pager and index text as required views, so bind throws if either id is
 * missing from the layout, and sets both fields back to null in unbind.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MultiPhoto$$ViewBinder<T extends MultiPhoto> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.index_text, "field 'mIndexTextView'");
    target.mIndexTextView = finder.castView(view, R.id.index_text, "field 'mIndexTextView'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndexTextView = null;
  }
}
