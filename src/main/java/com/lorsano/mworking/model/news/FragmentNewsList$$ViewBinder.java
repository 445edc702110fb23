/*
 * Binds the views of a FragmentNewsList by looking up four required child views in the source by
 * resource id and casting each into the matching fragment field. unbind clears those fields again
 * so the fragment no longer holds views from a layout that is gone.
 */
package com.lorsano.mworking.model.news;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.widget.SmartisanRefreshableLayout;

import library.widget.DrawableCenterTextView2;
import library.widget.NoneResultView;

public class FragmentNewsList$$ViewBinder<T extends FragmentNewsList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife uses in its error when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.refreshable_view, "field 'mSmartisanRefreshableLayout'");
    target.mSmartisanRefreshableLayout = finder.castView(view, R.id.refreshable_view, "field 'mSmartisanRefreshableLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.none_result_view, "field 'noneResultView'");
    target.noneResultView = finder.castView(view, R.id.none_result_view, "field 'noneResultView'");
    view = finder.findRequiredView(source, R.id.notify, "field 'notify'");
    target.notify = finder.castView(view, R.id.notify, "field 'notify'");
  }

  @Override public void unbind(T target) {
    target.mSmartisanRefreshableLayout = null;
    target.list = null;
    target.noneResultView = null;
    target.notify = null;
  }
}
