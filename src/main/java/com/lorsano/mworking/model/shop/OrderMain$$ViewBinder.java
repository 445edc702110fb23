/*
 * Binds the OrderMain order screen to its views: bind finds each required view by id, casts it to
 * the field's declared type and stores it on the target, and routes clicks on four of them to the
 * target's single onClick method. The lookups fail with the quoted field description when an id is
 * missing or the view has the wrong type, so the layout must contain every listed id. unbind nulls
 * the stored view fields so the activity no longer holds them.
 */
package com.lorsano.mworking.model.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderMain$$ViewBinder<T extends OrderMain> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the click listeners below capture it and call back into it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_phone, "field 'noPhone' and method 'onClick'");
    target.noPhone = finder.castView(view, R.id.no_phone, "field 'noPhone'");
    // DebouncingOnClickListener drops a repeated click that arrives before the earlier one has
    // been handled, so a quick double tap on these views does not start two screens or two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_add, "field 'noAdd' and method 'onClick'");
    target.noAdd = finder.castView(view, R.id.no_add, "field 'noAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only and receive no listener; OrderMain fills them after its
    // network calls return.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.has_phone, "field 'hasPhone'");
    target.hasPhone = finder.castView(view, R.id.has_phone, "field 'hasPhone'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.phone2, "field 'phone2'");
    target.phone2 = finder.castView(view, R.id.phone2, "field 'phone2'");
    view = finder.findRequiredView(source, R.id.address2, "field 'address2'");
    target.address2 = finder.castView(view, R.id.address2, "field 'address2'");
    view = finder.findRequiredView(source, R.id.has_addr, "field 'hasAddr'");
    target.hasAddr = finder.castView(view, R.id.has_addr, "field 'hasAddr'");
    view = finder.findRequiredView(source, R.id.good_img, "field 'goodImg'");
    target.goodImg = finder.castView(view, R.id.good_img, "field 'goodImg'");
    view = finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
    target.goodName = finder.castView(view, R.id.good_name, "field 'goodName'");
    view = finder.findRequiredView(source, R.id.good_credit, "field 'goodCredit'");
    target.goodCredit = finder.castView(view, R.id.good_credit, "field 'goodCredit'");
    view = finder.findRequiredView(source, R.id.total_credit, "field 'totalCredit'");
    target.totalCredit = finder.castView(view, R.id.total_credit, "field 'totalCredit'");
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // edit_address only gets a listener; it has no field, so nothing is stored or cleared for it.
    view = finder.findRequiredView(source, R.id.edit_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are reset; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.noPhone = null;
    target.noAdd = null;
    target.name = null;
    target.phone = null;
    target.hasPhone = null;
    target.name2 = null;
    target.phone2 = null;
    target.address2 = null;
    target.hasAddr = null;
    target.goodImg = null;
    target.goodName = null;
    target.goodCredit = null;
    target.totalCredit = null;
    target.tijiao = null;
  }
}
