/*
 * Copies the PDF fragment's views from an inflated layout into its fields and clears them again.
 * ButterKnife.bind in FragmentPDF.onCreateView runs bind, and ButterKnife.unbind in onDestroyView
 * runs unbind. bind looks up each view by resource id and casts it to the field's type. It gathers
 * the eighteen text views t1 to t18 into one list. unbind nulls the same five fields, so the
 * fragment's null checks can tell the views are gone.
 */
package com.lorsano.mworking.model.category;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class FragmentPDF$$ViewBinder<T extends FragmentPDF> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if its id is not in the inflated layout. The quoted field name is
   * used only to word that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shuiyin_layout, "field 'shuiyinLayout'");
    target.shuiyinLayout = finder.castView(view, R.id.shuiyin_layout, "field 'shuiyinLayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'container2'");
    target.container2 = finder.castView(view, R.id.container, "field 'container2'");
    // test is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.test, "field 'test'");
    target.test = view;
    view = finder.findRequiredView(source, R.id.page, "field 'page'");
    target.page = finder.castView(view, R.id.page, "field 'page'");
    // List order follows t1 to t18. FragmentPDF writes the same user name into every entry, so the
    // order has no effect on what is shown.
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
   * Called from onDestroyView. After this, FragmentPDF.setFullVisiable skips the missing views
   * through its null checks.
   */
  @Override public void unbind(T target) {
    target.shuiyinLayout = null;
    target.container2 = null;
    target.test = null;
    target.page = null;
    target.tvs = null;
  }
}
