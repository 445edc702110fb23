/*
 * Connects the ReportFilter screen's layout views to its fields and click handlers, and clears
 * those fields again. bind looks up each view by id in the source, stores it in the target's field
 * and, for clickable layouts, attaches a listener that calls a target method; unbind sets the same
 * fields back to null. bind has to run after the layout is set, because every lookup is required
 * and a missing id stops binding. The two arrays are filled in a fixed order that the target's
 * format codes depend on.
 */
package com.lorsano.mworking.model.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReportFilter$$ViewBinder<T extends com.lorsano.mworking.model.task.ReportFilter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is not in the source, ButterKnife throws, and the quoted
    // text names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.beginTimeLayout, "field 'mBeginTimeLayout' and method 'selectBeginDate'");
    target.mBeginTimeLayout = finder.castView(view, R.id.beginTimeLayout, "field 'mBeginTimeLayout'");
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // opens the date picker once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBeginDate();
      }
    });
    view = finder.findRequiredView(source, R.id.endTimeLayout, "field 'mEndTimeLayout' and method 'selectEndDate'");
    target.mEndTimeLayout = finder.castView(view, R.id.endTimeLayout, "field 'mEndTimeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndDate();
      }
    });
    view = finder.findRequiredView(source, R.id.whomTipTextView, "field 'mWhomTipTextView'");
    target.mWhomTipTextView = finder.castView(view, R.id.whomTipTextView, "field 'mWhomTipTextView'");
    view = finder.findRequiredView(source, R.id.whomTextView, "field 'mWhomTextView'");
    target.mWhomTextView = finder.castView(view, R.id.whomTextView, "field 'mWhomTextView'");
    view = finder.findRequiredView(source, R.id.whomLayout, "field 'mWhomLayout' and method 'selectWhom'");
    target.mWhomLayout = finder.castView(view, R.id.whomLayout, "field 'mWhomLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectWhom();
      }
    });
    view = finder.findRequiredView(source, R.id.confirmButton, "field 'mConfirmButton' and method 'confirm'");
    target.mConfirmButton = finder.castView(view, R.id.confirmButton, "field 'mConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.beginTimeTextVIew, "field 'mBeginTimeTextVIew'");
    target.mBeginTimeTextVIew = finder.castView(view, R.id.beginTimeTextVIew, "field 'mBeginTimeTextVIew'");
    view = finder.findRequiredView(source, R.id.endTimeTextVIew, "field 'mEndTimeTextVIew'");
    target.mEndTimeTextVIew = finder.castView(view, R.id.endTimeTextVIew, "field 'mEndTimeTextVIew'");
    // The four format layouts are not kept in fields; they only get a listener, and each passes
    // the clicked view on, so selectFormat can tell them apart by id.
    view = finder.findRequiredView(source, R.id.unlimitLayout, "method 'selectFormat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFormat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textLayout, "method 'selectFormat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFormat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.voiceLayout, "method 'selectFormat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFormat(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoLayout, "method 'selectFormat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFormat(p0);
      }
    });
    // Order matters: index 0 unlimit, 1 text, 2 voice, 3 video matches the codes 0 to 3 that
    // selectFormat stores, so setFormat(2) highlights the voice row.
    target.mFormatTextViewList = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.unlimitTextView, "field 'mFormatTextViewList'"), 
        (TextView) finder.findRequiredView(source, R.id.textTextView, "field 'mFormatTextViewList'"), 
        (TextView) finder.findRequiredView(source, R.id.voiceTextView, "field 'mFormatTextViewList'"), 
        (TextView) finder.findRequiredView(source, R.id.videoTextView, "field 'mFormatTextViewList'"));
    // The check images follow the same order, so index i of both arrays belongs to one format row.
    target.mFormatCheckImageList = ButterKnife.Finder.arrayOf(
        (SimpleDraweeView) finder.findRequiredView(source, R.id.unlimitCheckImage, "field 'mFormatCheckImageList'"), 
        (SimpleDraweeView) finder.findRequiredView(source, R.id.textCheckImage, "field 'mFormatCheckImageList'"), 
        (SimpleDraweeView) finder.findRequiredView(source, R.id.voiceCheckImage, "field 'mFormatCheckImageList'"), 
        (SimpleDraweeView) finder.findRequiredView(source, R.id.videoCheckImage, "field 'mFormatCheckImageList'"));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind are not removed here.
    target.mBeginTimeLayout = null;
    target.mEndTimeLayout = null;
    target.mWhomTipTextView = null;
    target.mWhomTextView = null;
    target.mWhomLayout = null;
    target.mConfirmButton = null;
    target.mBeginTimeTextVIew = null;
    target.mEndTimeTextVIew = null;
    target.mFormatTextViewList = null;
    target.mFormatCheckImageList = null;
  }
}
