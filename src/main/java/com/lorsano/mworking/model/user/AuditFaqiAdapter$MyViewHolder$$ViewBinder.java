/*
 * Binds the nine views of an AuditFaqiAdapter row holder to its fields and clears them again. bind
 * looks up each id inside the source view through the ButterKnife finder, then casts the result to
 * the field's declared type. unbind drops every reference so the holder no longer points at the
 * views. The string passed with each lookup names the field in the error raised when that id is
 * absent from the row layout.
 */
package com.lorsano.mworking.model.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class AuditFaqiAdapter$MyViewHolder$$ViewBinder<T extends AuditFaqiAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist under the given id, failing with the
   * quoted field name otherwise, then casts it to the target field's type, TextView for the first
   * six and LinearLayout for the last three.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.shenqingren, "field 'shenqingren'");
    target.shenqingren = finder.castView(view, R.id.shenqingren, "field 'shenqingren'");
    view = finder.findRequiredView(source, R.id.yearmonth, "field 'yearmonth'");
    target.yearmonth = finder.castView(view, R.id.yearmonth, "field 'yearmonth'");
    view = finder.findRequiredView(source, R.id.shenpi_layout, "field 'shenpiLayout'");
    target.shenpiLayout = finder.castView(view, R.id.shenpi_layout, "field 'shenpiLayout'");
    view = finder.findRequiredView(source, R.id.yuanyin_layout, "field 'yuanyinLayout'");
    target.yuanyinLayout = finder.castView(view, R.id.yuanyin_layout, "field 'yuanyinLayout'");
    view = finder.findRequiredView(source, R.id.yuanyin_zhanwei, "field 'yuanyin_zhanwei'");
    target.yuanyin_zhanwei = finder.castView(view, R.id.yuanyin_zhanwei, "field 'yuanyin_zhanwei'");
  }

  /**
   * Sets all nine fields to null; any use of the holder's views after this throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.type = null;
    target.result = null;
    target.time = null;
    target.reason = null;
    target.shenqingren = null;
    target.yearmonth = null;
    target.shenpiLayout = null;
    target.yuanyinLayout = null;
    target.yuanyin_zhanwei = null;
  }
}
