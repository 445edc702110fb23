/*
 * Binds the five TextViews of a message row to the ViewHolder fields by resource id, and clears
 * them again in unbind. findRequiredView fails when an id is absent from the row layout and puts
 * the quoted field name in that failure's message. castView then casts each view to the field's
 * type. The fields must not be private, or these direct assignments would not compile.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MessageListAdapter$ViewHolder$$ViewBinder<T extends com.lorsano.mworking.model.performance.shenpi.MessageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_addition_msg, "field 'tvAdditionMsg'");
    target.tvAdditionMsg = finder.castView(view, R.id.tv_addition_msg, "field 'tvAdditionMsg'");
    view = finder.findRequiredView(source, R.id.tv_tip_msg, "field 'tvTipMsg'");
    target.tvTipMsg = finder.castView(view, R.id.tv_tip_msg, "field 'tvTipMsg'");
    view = finder.findRequiredView(source, R.id.tv_check_name, "field 'tvCheckName'");
    target.tvCheckName = finder.castView(view, R.id.tv_check_name, "field 'tvCheckName'");
    view = finder.findRequiredView(source, R.id.tv_other_type_key, "field 'tvOtherTypeKey'");
    target.tvOtherTypeKey = finder.castView(view, R.id.tv_other_type_key, "field 'tvOtherTypeKey'");
    view = finder.findRequiredView(source, R.id.tv_other_type_value, "field 'tvOtherTypeValue'");
    target.tvOtherTypeValue = finder.castView(view, R.id.tv_other_type_value, "field 'tvOtherTypeValue'");
  }

  @Override public void unbind(T target) {
    target.tvAdditionMsg = null;
    target.tvTipMsg = null;
    target.tvCheckName = null;
    target.tvOtherTypeKey = null;
    target.tvOtherTypeValue = null;
  }
}
