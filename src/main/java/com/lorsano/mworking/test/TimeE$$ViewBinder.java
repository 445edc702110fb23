/*
 * Looks up each view of a TimeE screen by resource id, stores it in the matching field of the
 * target, and attaches click listeners that forward to the target's select methods. bind must run
 * before any of those fields are used. unbind nulls the same fields but leaves the listeners on
 * the views.
 */
package com.lorsano.mworking.test;

import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class TimeE$$ViewBinder<T extends TimeE> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup. Each listener captures target, not this variable,
		// so reassigning it is harmless.
		View view;
		// findRequiredView fails when the id is absent from the layout. The description string
		// appears in the resulting error message.
		view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
		target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
		view = finder.findRequiredView(source, R.id.time_bs, "field 'timeBs' and method 'selectDay'");
		target.timeBs = finder.castView(view, R.id.time_bs, "field 'timeBs'");
		// ButterKnife's debouncing listener drops a second click that arrives before the first one
		// has been handled.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.selectDay(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.time2, "field 'time2' and method 'selectTime'");
		target.time2 = finder.castView(view, R.id.time2, "field 'time2'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.selectTime(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.around2, "field 'around2'");
		target.around2 = finder.castView(view, R.id.around2, "field 'around2'");
		view = finder.findRequiredView(source, R.id.switchs, "field 'switchNot'");
		target.switchNot = finder.castView(view, R.id.switchs, "field 'switchNot'");
		view = finder.findRequiredView(source, R.id.not2, "field 'not2'");
		target.not2 = finder.castView(view, R.id.not2, "field 'not2'");
		view = finder.findRequiredView(source, R.id.imp2, "field 'imp2'");
		target.imp2 = finder.castView(view, R.id.imp2, "field 'imp2'");
		view = finder.findRequiredView(source, R.id.imp2_tv, "field 'imp2_tv'");
		target.imp2_tv = finder.castView(view, R.id.imp2_tv, "field 'imp2_tv'");
		view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
		target.mark = finder.castView(view, R.id.mark, "field 'mark'");
		view = finder.findRequiredView(source, R.id.menu_around, "field 'menu_around'");
		target.menu_around = finder.castView(view, R.id.menu_around, "field 'menu_around'");
		view = finder.findRequiredView(source, R.id.menu_not, "field 'menu_not'");
		target.menu_not = finder.castView(view, R.id.menu_not, "field 'menu_not'");
		view = finder.findRequiredView(source, R.id.menu_imp, "field 'menu_imp'");
		target.menu_imp = finder.castView(view, R.id.menu_imp, "field 'menu_imp'");
		view = finder.findRequiredView(source, R.id.not_layout, "field 'notLayout' and method 'selectNotice'");
		// The field is declared as a plain View, so no cast is needed.
		target.notLayout = view;
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.selectNotice(p0);
			}
		});
		// around_layout and imp_layout get only a click handler. They have no field, which is why
		// unbind has nothing to null for them.
		view = finder.findRequiredView(source, R.id.around_layout, "method 'selectAround'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.selectAround(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.imp_layout, "method 'selectImp'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View p0
			) {
				target.selectImp(p0);
			}
		});
	}

	/**
	 * Clears exactly the thirteen fields that bind assigned. The click listeners set in bind are
	 * left on the views.
	 */
	@Override
	public void unbind(T target) {
		target.name2 = null;
		target.timeBs = null;
		target.time2 = null;
		target.around2 = null;
		target.switchNot = null;
		target.not2 = null;
		target.imp2 = null;
		target.imp2_tv = null;
		target.mark = null;
		target.menu_around = null;
		target.menu_not = null;
		target.menu_imp = null;
		target.notLayout = null;
	}
}
