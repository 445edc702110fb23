/*
 * Binds the eleven views of an AuditShenpiAdapter row holder to its fields and clears them again.
 * bind requires each id to exist in the source view and casts it to the field's type. The only
 * exception is line2, which is stored as a plain View without a cast. unbind nulls all eleven
 * fields, so the holder drops its view references until the next bind.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class AuditShenpiAdapter$MyViewHolder$$ViewBinder<T extends AuditShenpiAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the row layout lacks that id. The nine
   * TextView fields and the LinearLayout are cast to their declared types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.yuanyin, "field 'yuanyin'");
    target.yuanyin = finder.castView(view, R.id.yuanyin, "field 'yuanyin'");
    view = finder.findRequiredView(source, R.id.yearmonth, "field 'yearmonth'");
    target.yearmonth = finder.castView(view, R.id.yearmonth, "field 'yearmonth'");
    view = finder.findRequiredView(source, R.id.bohui, "field 'bohui'");
    target.bohui = finder.castView(view, R.id.bohui, "field 'bohui'");
    view = finder.findRequiredView(source, R.id.tongguo, "field 'tongguo'");
    target.tongguo = finder.castView(view, R.id.tongguo, "field 'tongguo'");
    view = finder.findRequiredView(source, R.id.two_layout, "field 'twoLayout'");
    target.twoLayout = finder.castView(view, R.id.two_layout, "field 'twoLayout'");
    // line2 is declared as View, so the found view is stored as is with no cast.
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
  }

  /**
   * After this, touching any of the eleven fields throws NullPointerException until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.type = null;
    target.result = null;
    target.person = null;
    target.time = null;
    target.reason = null;
    target.yuanyin = null;
    target.yearmonth = null;
    target.bohui = null;
    target.tongguo = null;
    target.twoLayout = null;
    target.line2 = null;
  }
}
