/*
 * Binds LeiDa's seven view fields: the SpiderWebScoreView, the CircularLayout and the TextViews
 * tv1 to tv5. bind finds each view by id in the source, casts it to the field's type and assigns
 * it, and unbind sets all seven fields to null.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

import library.widget.CircularLayout;
import library.widget.SpiderWebScoreView;

public class LeiDa$$ViewBinder<T extends LeiDa> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing from the layout, this lookup fails and the quoted text names the field;
    // fields are bound in this order, so an earlier failure leaves the later ones unset.
    view = finder.findRequiredView(source, R.id.spiderWeb_mainActivity_2, "field 'spiderWebMainActivity2'");
    target.spiderWebMainActivity2 = finder.castView(view, R.id.spiderWeb_mainActivity_2, "field 'spiderWebMainActivity2'");
    view = finder.findRequiredView(source, R.id.layout_mainActivity_circular2, "field 'layoutMainActivityCircular2'");
    target.layoutMainActivityCircular2 = finder.castView(view, R.id.layout_mainActivity_circular2, "field 'layoutMainActivityCircular2'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
  }

  /**
   * After this the activity's view fields are null and no longer point at the views.
   */
  @Override public void unbind(T target) {
    target.spiderWebMainActivity2 = null;
    target.layoutMainActivityCircular2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
