/*
 * Binds FragmentWeb's WebView and progress bar to its fields by id, and nulls them on unbind.
 */
package com.lorsano.mworking.model.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FragmentWeb$$ViewBinder<T extends FragmentWeb> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing web_view or progress_bar id fails at bind with the field named.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    // The progress callback checks mProgressBar for null, which covers calls that arrive after
    // this runs.
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
