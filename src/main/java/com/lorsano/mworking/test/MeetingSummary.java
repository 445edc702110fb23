/*
 * Screen that shows a meeting summary in four text sections: summary, decisions, questions and
 * work. It is opened through getIntent with a meeting id, a creator flag and an existing summary,
 * and onCreate fills the fields from that summary. The creator flag, held in touch, leaves the
 * fields editable, colours the save label blue and asks for confirmation before leaving. Without
 * the flag the fields cannot take focus, and touching one shows a notice dialog, with at most one
 * dialog open at a time.
 */
package com.lorsano.mworking.test;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import library.util.DialogUtil;
import library.widget.RippleView;

import mvp.model.bean.category.MeetingSum;

public class MeetingSummary extends BaseBackActionBar {

	@Bind(R.id.jiyao)
	EditText jiyao;
	@Bind(R.id.jueyi)
	EditText jueyi;
	@Bind(R.id.question)
	EditText question;
	@Bind(R.id.work)
	EditText work;

	MeetingSum meetingSummary;

	TextView save;
	/**
	 * True while the notice dialog is open; dialog() sets it and the dialog's dismiss listener
	 * clears it.
	 */
	boolean show = false;
	String mid;
	/**
	 * Holds the "isCreater" extra and defaults to false when it is absent.
	 */
	boolean touch;

	public static Intent getIntent(Context from, String mid, boolean b, MeetingSum meetingSum) {
		return new Intent(from, MeetingSummary.class).putExtra("mid", mid).putExtra("isCreater", b).putExtra
				("meetingSummary", (Parcelable) meetingSum);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_meeting_s);
		ButterKnife.bind(this);
		setActionbarTitle(getString(R.string.meet_title_summary));

		// If the extra is missing this is null, and the four fields stay empty.
		meetingSummary =(MeetingSum) getIntent().getParcelableExtra("meetingSummary");
		mid = getIntent().getStringExtra("mid");
		touch = getIntent().getBooleanExtra("isCreater", false);

		if (meetingSummary != null) {
			jiyao.setText(this.meetingSummary.getSum());
			jueyi.setText(this.meetingSummary.getDone());
			question.setText(this.meetingSummary.getUndo());
			work.setText(this.meetingSummary.getTodo());
		}

		// addTitleRightView2 returns a RippleView whose first child is the text label; it is cast
		// to TextView so its colour can follow the creator flag.
		save = (TextView) ((RippleView) addTitleRightView2(getDefaultTextViewColor
				(mContext, R.string.save, R.color.color_text_second),
				v -> new MeetingSum(jiyao.getText().toString(), jueyi.getText().toString(),
						question.getText().toString(), work.getText().toString())))
				.getChildAt(0);
		if (touch) {
			save.setTextColor(mContext.getResources().getColor(R.color.glb_blue));
		} else {
			save.setTextColor(mContext.getResources().getColor(R.color.color_text_second));
		}

		if (!touch) {
			jiyao.setFocusable(false);
			jueyi.setFocusable(false);
			question.setFocusable(false);
			work.setFocusable(false);
		}
	}

	@OnTouch({R.id.jiyao, R.id.jueyi, R.id.question, R.id.work})
	public boolean touch() {
		// The check runs 200 ms after each touch event on the thread that received it, and
		// returning false leaves the event to the EditText.
		new Handler().postDelayed(() -> {
			if (!touch) {
				// A tap delivers several events, each posting this check; the first one opens the
				// dialog and sets show, so the later checks skip it.
				if (!show) {
					dialog();
				}
			}
		}, 200);
		return false;
	}

	private synchronized void dialog() {
		Dialog dialog = new Dialog(mContext, R.style.dialog_white_style);
		View view = getLayoutInflater().inflate(R.layout.dialog_button, null);
		((TextView) view.findViewById(R.id.title)).setText(R.string.meet_summary_tips);
		TextView confirmBtn = (TextView) view.findViewById(R.id.confirm);
		TextView cancelBtn = (TextView) view.findViewById(R.id.cancel);
		view.findViewById(R.id.deliver).setVisibility(View.GONE);
		cancelBtn.setVisibility(View.GONE);
		confirmBtn.setText(getResources().getString(R.string.iknow));
		confirmBtn.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(view);
		dialog.show();
		// After the dismiss listener resets the flag, a later touch can show the dialog again.
		show = true;
		dialog.setOnDismissListener(dialog1 -> show = false);
	}

	@Override
	public void onBackPressed() {

		// For the creator, leaving needs confirmation: confirm finishes the screen, and cancel
		// keeps it open.
		if (touch) {
			DialogUtil.d(mContext, getString(R.string.meet_summary_quit), false, R.string.confirm, R.string.cancel,
					() -> finish());
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void clickLeft() {
		// The title-bar back button goes through the same confirmation as the system back key.
		onBackPressed();
	}
}
