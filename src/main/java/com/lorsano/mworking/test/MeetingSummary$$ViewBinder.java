/*
 * Binds MeetingSummary's four summary EditText fields by view id and sends touches on each of them
 * to target.touch(); unbind clears those fields.
 */
package com.lorsano.mworking.test;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.lorsano.mworking.R;

public class MeetingSummary$$ViewBinder<T extends MeetingSummary> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is absent from the layout; the text describes the field
		// and method in that error.
		view = finder.findRequiredView(source, R.id.jiyao, "field 'jiyao' and method 'touch'");
		target.jiyao = finder.castView(view, R.id.jiyao, "field 'jiyao'");
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				// The returned value decides whether the touch is consumed; touch() returns false,
				// so the EditText still gets the event.
				return target.touch();
			}
		});
		view = finder.findRequiredView(source, R.id.jueyi, "field 'jueyi' and method 'touch'");
		target.jueyi = finder.castView(view, R.id.jueyi, "field 'jueyi'");
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.touch();
			}
		});
		view = finder.findRequiredView(source, R.id.question, "field 'question' and method 'touch'");
		target.question = finder.castView(view, R.id.question, "field 'question'");
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.touch();
			}
		});
		view = finder.findRequiredView(source, R.id.work, "field 'work' and method 'touch'");
		target.work = finder.castView(view, R.id.work, "field 'work'");
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View p0, MotionEvent p1) {
				return target.touch();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared; the touch listeners stay attached to the views.
		target.jiyao = null;
		target.jueyi = null;
		target.question = null;
		target.work = null;
	}
}
