/*
 * Binds the watermark layout, the content container and eighteen text views of the PDF fragment's
 * layout into FragmentShowPDF fields through ButterKnife, and clears those fields on unbind. bind
 * needs the layout already inflated, because every lookup is required and the bind fails as soon
 * as one id is missing.
 */
package com.lorsano.mworking.model.pan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FragmentShowPDF$$ViewBinder<T extends FragmentShowPDF> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is not found in
    // the layout.
    view = finder.findRequiredView(source, R.id.shuiyin_layout, "field 'shuiyinLayout'");
    target.shuiyinLayout = finder.castView(view, R.id.shuiyin_layout, "field 'shuiyinLayout'");
    // The id container is bound to the field container2, so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.container, "field 'container2'");
    target.container2 = finder.castView(view, R.id.container, "field 'container2'");
    // The eighteen views t1 to t18 become one list in id order, so index 0 of tvs is t1 and index
    // 17 is t18; a single missing view aborts the whole bind.
    target.tvs = ButterKnife.Finder.listOf(
      finder.<TextView>findRequiredView(source, R.id.t1, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t2, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t3, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t4, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t5, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t6, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t7, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t8, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t9, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t10, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t11, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t12, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t13, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t14, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t15, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t16, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t17, "field 'tvs'"), 
      finder.<TextView>findRequiredView(source, R.id.t18, "field 'tvs'"));
  }

  /**
   * Only the references are nulled; the views themselves stay in the layout.
   */
  @Override public void unbind(T target) {
    target.shuiyinLayout = null;
    target.container2 = null;
    target.tvs = null;
  }
}
