/*
 * Binds the six views of a DuiHuanAdapter row holder, one image view and five text views, from the
 * row layout by resource id, and nulls every field on unbind.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DuiHuanAdapter$MyViewHolder$$ViewBinder<T extends DuiHuanAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image view is cast to SimpleDraweeView with an explicit type argument, while the text
    // fields take their cast type from the field. Every lookup is required, so a missing id fails
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.good_img, "field 'goodImg'");
    target.goodImg = finder.<SimpleDraweeView>castView(view, R.id.good_img, "field 'goodImg'");
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.good_name, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.good_credit, "field 'goodCredit'");
    target.goodCredit = finder.castView(view, R.id.good_credit, "field 'goodCredit'");
    view = finder.findRequiredView(source, R.id.choujiang, "field 'choujiang'");
    target.choujiang = finder.castView(view, R.id.choujiang, "field 'choujiang'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views.
    target.goodImg = null;
    target.goodName = null;
    target.state = null;
    target.goodCredit = null;
    target.choujiang = null;
    target.time = null;
  }
}
