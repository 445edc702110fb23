/*
 * Screen for filing an attendance request of one of three types, sent as "legwork", "leave" or
 * "trip". The type field drives everything. changeText resets the start and end values and the
 * labels for it. begin and end open a time-of-day picker for type 1 and a date picker otherwise.
 * The request button validates the range, the reason and the approver list before applys hands
 * them to KQApplyU. The approver grid keeps a placeholder add entry at position 0, so member
 * counts and username lists skip it, and toggle shows or hides the menu of types.
 */
package com.lorsano.mworking.model.attend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.meet.MeetingAddMemberAdapter;
import com.bigkoo.pickerview.TimePickerView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import library.util.DeviceUtil;
import library.util.LogUtil;
import library.util.TimeUtil;

import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.attend.KQApplyU;

/**
 * 申请
 */
public class KQRequest extends BaseActivity {

	@Bind(R.id.actionbar_title)        TextView       actionbarTitle;
	@Bind(R.id.time1)                  TextView       time1;
	@Bind(R.id.time_bs)                TextView       timeBs;
	@Bind(R.id.time_end)               TextView       timeEnd;
	@Bind(R.id.option)                 LinearLayout   option;
	@Bind(R.id.option_layout)          View           option_layout;
	@Bind(R.id.title_reason)           TextView       titleReason;
	@Bind(R.id.comment)                EditText       comment;
	@Bind(R.id.member_count)           TextView       memberCount;
	@Bind(R.id.member_list)            RecyclerView   memberList;
	@Bind(R.id.request)                Button         request;
	/**
	 * Position 0 always holds the placeholder User created in onCreate and onActivityResult. Real
	 * approvers start at position 1.
	 */
	MeetingAddMemberAdapter memberAdapter;
	/**
	 * Links the startActivityForResult call in the first-item listener to the check in
	 * onActivityResult.
	 */
	private static final int              REQUEST_INVITE = 8;
	/**
	 * For type 1 both hold only a time of day on 1 January 1970 in the device zone. For types 2
	 * and 3 they hold dates, with calDate2 truncating them to local midnight.
	 */
	Date lastDate1, lastDate2;
	/**
	 * 1 外勤 2 请假 3 出差
	 **/
	int  type       = 1;
	/**
	 * The localized type word shown in the labels. It is reassigned by changeText, begin and end.
	 */
	String             typeString  = "";
	SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
	SimpleDateFormat timeFormat  = new SimpleDateFormat("HH:mm", Locale.getDefault());
	boolean isEnglish = false;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_shenqing);
		ButterKnife.bind(this);
		typeString = getString(R.string.attend_waiqin);
		// With the "en" language setting, changeText leaves the type word out of the time, reason
		// and button labels.
		if (TextUtils.equals(SPHelper.getUserInfo().getLang(), "en")) {
			isEnglish = true;
		}
		// Five approvers per row.
		memberList.setLayoutManager(new GridLayoutManager(mContext, 5));
		memberAdapter = new MeetingAddMemberAdapter(mContext, new View.OnClickListener() {
			@Override public void onClick(View v) {
			}
		});
		memberAdapter.setClearV(true);
		memberAdapter.setDeleteListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// The tapped view's tag carries the id used to find the row. The displayed count
				// subtracts one for the placeholder.
				String eid  = (String) v.getTag();
				int    pos  = memberAdapter.getItemPosByAid(eid);
				LogUtil.l(pos);
				memberAdapter.remove(pos);
				String text =" " + (memberAdapter.getItemCount() - 1);
				memberCount.setText(text);
			}
		});
		memberAdapter.setmOnFirstClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				ArrayList<String> urs = new ArrayList<>();
				// Starting at 1 skips the placeholder, so the picker receives only the usernames
				// already chosen.
				for (int i = 1; i < memberAdapter.getItemCount(); i++) {
					urs.add(memberAdapter.getItem(i).getUsername());
				}
				Intent intent = GroupPickContactsActivity.getIntent(mContext, urs, true);
				startActivityForResult(intent, REQUEST_INVITE);
			}
		});
		memberList.setAdapter(memberAdapter);
		// A placeholder first item labelled with attend_add, which the adapter shows ahead of the
		// approvers.
		List<User> list = new ArrayList<>();
		User       u    = new User();
		u.setNick2(getString(R.string.attend_add));
		list.add(u);
		memberAdapter.setList(list);
		// This call must come after setList because changeText reads the adapter's item count.
		changeText();
	}


	/**
	 * Start is set to now and end is cleared, then calDate1 or calDate2 fills in the end and
	 * truncates both values. Any type outside 1..3 is handled like type 1.
	 */
	public void changeText() {
		lastDate1 = new Date(System.currentTimeMillis());
		lastDate2 = null;
		switch (type) {
			case 1:
				typeString = getString(R.string.attend_waiqin);
				calDate1();
				break;
			case 2:
				typeString = getString(R.string.attend_qingjia);
				calDate2();
				break;
			case 3:
				typeString = getString(R.string.attend_chuchai);
				calDate2();
				break;
			default:
				typeString = getString(R.string.attend_waiqin);
				calDate1();
				break;
		}
		actionbarTitle.setText(getString(R.string.request) + typeString);
		time1.setText((isEnglish ? "" : typeString) + getString(R.string.shijian_fuhao));
		titleReason.setText((isEnglish ? "" : typeString) + getString(R.string.liyou_fuhao));
		request.setText(getString(R.string.request2) + (isEnglish ? "" : typeString));
		memberCount.setText(" " + (memberAdapter.getItemCount() - 1));
	}

	public void calDate1() {
		final Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		int h = cal.get(Calendar.HOUR_OF_DAY);
		// End is three hours after the current hour, capped at 23, with minutes kept: 14:20 gives
		// 17:20, 22:10 gives 23:10, and 23:40 stays 23:40.
		cal.set(Calendar.HOUR_OF_DAY, Math.min(h + 3, 23));
		lastDate2 = cal.getTime();
		// keep only the time of day
		String startText = timeFormat.format(lastDate1);
		try {
			// Parsing the HH:mm text yields that time on 1 January 1970 in the device zone. This
			// is the form the type 1 branch of onClick adds to today's midnight.
			lastDate1 = timeFormat.parse(startText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String endText = timeFormat.format(lastDate2);
		try {
			lastDate2 = timeFormat.parse(endText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		timeBs.setText(TimeUtil.getAP(mContext, lastDate1.getTime()));
		timeEnd.setText(TimeUtil.getAP(mContext, lastDate2.getTime()));
	}

	public void calDate2() {
		final Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		int day = cal.get(Calendar.DAY_OF_YEAR);
		// Calendar is lenient by default, so on the last day of the year day + 1 rolls over to 1
		// January of the next year.
		cal.set(Calendar.DAY_OF_YEAR, day + 1);
		lastDate2 = cal.getTime();
		// keep only the date
		String startText = dateFormats.format(lastDate1);
		try {
			// Parsing the yyyy/MM/dd text drops the time and leaves local midnight. A request
			// opened at 15:00 on the 10th therefore runs from 00:00 on the 10th to 00:00 on the
			// 11th.
			lastDate1 = dateFormats.parse(startText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String endText = dateFormats.format(lastDate2);
		try {
			lastDate2 = dateFormats.parse(endText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		timeBs.setText(dateFormats.format(lastDate1));
		timeEnd.setText(dateFormats.format(lastDate2));
	}

	/**
	 * Whether the type menu is open. It flips as soon as an animation starts, not when the
	 * animation ends.
	 */
	boolean show     = false;
	int     duration = 200;

	public void toggle() {
		if (show) {
			// Closing runs in sequence: the menu slides up 500 px and becomes GONE, and only then
			// does the backdrop fade out and become GONE.
			final ObjectAnimator fade = ObjectAnimator.ofFloat(option_layout, "alpha", 1f, 0f).setDuration(duration);
			fade.addListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					option_layout.setVisibility(View.GONE);
				}
			});
			final ObjectAnimator alp2 = ObjectAnimator.ofFloat(option, "translationY", 0, -500).setDuration(duration);
			alp2.setInterpolator(new LinearInterpolator());
			alp2.addListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					option.setVisibility(View.GONE);
					fade.start();
				}
			});
			alp2.start();
			show = false;
		} else {
			// Opening runs both animations at once. The menu slides down from -500 px after a 50
			// ms delay while the backdrop fades in, and each view is made VISIBLE when its own
			// animation starts.
			ObjectAnimator alp = ObjectAnimator.ofFloat(option, "translationY", -500, 0).setDuration(duration);
			alp.setInterpolator(new LinearInterpolator());
			alp.setStartDelay(50);
			alp.addListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					option.setVisibility(View.VISIBLE);
				}
			});
			alp.start();
			final ObjectAnimator fade = ObjectAnimator.ofFloat(option_layout, "alpha", 0f, 1f).setDuration(200);
			fade.addListener(new AnimatorListenerAdapter() {
				@Override public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					option_layout.setVisibility(View.VISIBLE);
				}
			});
			fade.start();
			show = true;
		}
	}

	@OnClick({
			R.id.left_layout,
			R.id.waiqin,
			R.id.qingjia,
			R.id.chuchai,
			R.id.actionbar_title,
			R.id.time_bs,
			R.id.time_end,
			R.id.request,
			R.id.option_layout
	}) public void onClick(View view) {
		// Tapping the backdrop or the title opens or closes the menu. Choosing a type closes the
		// menu and then resets the dates and labels for that type.
		switch (view.getId()) {
			case R.id.option_layout:
				toggle();
				break;
			case R.id.actionbar_title:
				toggle();
				break;
			case R.id.left_layout:
				finish();
				break;
			case R.id.waiqin:
				type = 1;
				toggle();
				changeText();
				break;
			case R.id.qingjia:
				type = 2;
				toggle();
				changeText();
				break;
			case R.id.chuchai:
				type = 3;
				toggle();
				changeText();
				break;
			case R.id.time_bs:
				begin();
				break;
			case R.id.time_end:
				end();
				break;
			case R.id.request:
				String rq = comment.getText().toString().trim();
				LogUtil.l(lastDate1);
				LogUtil.l(lastDate2);
				// This check runs first: a start after the end is rejected, while equal values
				// pass. For type 1 only times of day are compared.
				if (lastDate1.after(lastDate2)) {
					if (type == 1) {
						showToast(getString(R.string.attend_time_order_wrong), 2);
					} else {
						showToast(getString(R.string.attend_date_order_wrong), 2);
					}
					return;
				}
				if (TextUtils.isEmpty(rq)) {
					showToast(getString(R.string.attend_request_liyou), 1);
					return;
				}
				// The trimmed reason must be 10 to 140 characters long, inclusive.
				if (rq.length() < 10 || rq.length() > 140) {
					showToast(getString(R.string.zishu_between_10_140), 1);
					return;
				}
				// A count below two means only the placeholder is present, so no approver has been
				// chosen.
				if (memberAdapter.getItemCount() < 2) {
					showToast(getString(R.string.attend_request_shenpi), 1);
					return;
				}
				final List<String> l = new ArrayList<>();
				for (int i = 1; i < memberAdapter.getItemCount(); i++) {
					l.add(memberAdapter.getItem(i).getUsername());
				}
				String aids[] = l.toArray(new String[l.size()]);
				// The dialog is hidden in the subscriber's onCompleted in applys.
				showProgressDialog();
				String apply = "";
				long   start = 0, end = 0;
				switch (type) {
					case 1: {
						apply = "legwork";
						// today's date at midnight, plus the chosen times of day
						Date   date  = new Date();
						String today = dateFormats.format(date);
						try {
							date = dateFormats.parse(today);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Values are sent in seconds. A time parsed from HH:mm has the device
						// zone's offset subtracted, and that offset is added back here. In UTC+8,
						// "09:30" parses to 5,400,000 ms (01:30 UTC), so the sum is 01:30 local
						// today, and adding 28,800 s gives 09:30.
						start = (date.getTime() + lastDate1.getTime() + TimeZone.getDefault().getOffset(lastDate1.getTime())) / 1000;
						end = (date.getTime() + lastDate2.getTime() + TimeZone.getDefault().getOffset(lastDate2.getTime())) / 1000;
						applys(apply, start, end, rq, aids);
						break;
					}
					case 2:
						apply = "leave";
						// For leave and trip the stored dates are sent as they are, converted from
						// milliseconds to seconds.
						start = lastDate1.getTime() / 1000;
						end = lastDate2.getTime() / 1000;
						applys(apply, start, end, rq, aids);
						break;
					case 3:
						apply = "trip";
						start = lastDate1.getTime() / 1000;
						end = lastDate2.getTime() / 1000;
						applys(apply, start, end, rq, aids);
						break;
				}

				break;
		}
	}

	private void applys(String apply, long start, long end, String reason, String[] aids) {
		// On success a toast is shown and the screen closes 500 ms later. onCompleted hides the
		// progress dialog opened in onClick, then defers to BaseSubscriber.
		new KQApplyU(apply, start, end, reason, aids).execute(new BaseSubscriber(mContext) {
			@Override public void onResponseSuccess(Object o) {
				showToast(getString(R.string.attend_request_success), 1);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 500);
			}

			@Override public void onCompleted() {
				hideProgressDialog();
				super.onCompleted();
			}
		});
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The returned list replaces the current approvers: the adapter is reset to the
		// placeholder alone and the returned users are appended after it. A cancelled pick is not
		// RESULT_OK, so it leaves the list untouched.
		if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK) {
			List<User> list = new ArrayList<>();
			User       u    = new User();
			u.setNick2(getString(R.string.attend_add));
			list.add(u);
			memberAdapter.setList(list);
			ArrayList<User> add = data.getParcelableArrayListExtra("newmembers");
			memberAdapter.addList(add);
			String text =" " + (memberAdapter.getItemCount() - 1);
			memberCount.setText(text);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens a picker for the start value, preset to lastDate1. Type 1 gets hours and minutes and
	 * any other type gets year, month and day. Type 2 falls through into the type 3 branch.
	 */
	public void begin() {
		DeviceUtil.keyboardClose(mContext);
		TimePickerView pvTime;
		switch (type) {

			case 1:
				typeString = getString(R.string.attend_waiqin);
				pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
				pvTime.setTitle(getString(R.string.select_time));
				break;
			case 2:
				typeString = getString(R.string.attend_qingjia);
			case 3:
				typeString = getString(R.string.attend_chuchai);
				pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
				pvTime.setTitle(getString(R.string.select_date));
				break;
			default:
				typeString = getString(R.string.attend_waiqin);
				pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
				pvTime.setTitle(getString(R.string.select_time));
				break;
		}
		// Selectable years are limited to 2016 through 2099.
		pvTime.setRange(2016, 2099);
		pvTime.setTime(lastDate1);
		pvTime.setCancelable(true);
		pvTime.setTextSize(20);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override public void onTimeSelect(Date date) {
				switch (type) {

					case 1:
						typeString = getString(R.string.attend_waiqin);
						timeBs.setText(TimeUtil.long2StringTimeHour(date.getTime()));
						LogUtil.l(date);
						// As in calDate1, the picked time is reduced to a time of day on the epoch
						// date, so onClick can add it to today's midnight.
						String b = timeFormat.format(date);
						try {
							lastDate1 = timeFormat.parse(b);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						LogUtil.l(lastDate1);
						break;
					case 2:
						typeString = getString(R.string.attend_qingjia);
					case 3:
						typeString = getString(R.string.attend_chuchai);
						timeBs.setText(dateFormats.format(date));
						// For the date types the picked Date is stored exactly as the picker
						// returns it.
						lastDate1 = date;
						break;
				}
			}
		});
		pvTime.show();
	}


	/**
	 * Mirrors begin for the end value: it is preset to lastDate2 and writes timeEnd and lastDate2.
	 */
	public void end() {
		DeviceUtil.keyboardClose(mContext);
		TimePickerView pvTime;
		switch (type) {

			case 1:
				typeString = getString(R.string.attend_waiqin);
				pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
				pvTime.setTitle(getString(R.string.select_time));
				break;
			case 2:
				typeString = getString(R.string.attend_qingjia);
			case 3:
				typeString = getString(R.string.attend_chuchai);
				pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
				pvTime.setTitle(getString(R.string.select_date));
				break;
			default:
				typeString = getString(R.string.attend_waiqin);
				pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
				pvTime.setTitle(getString(R.string.select_time));
				break;
		}
		pvTime.setRange(2016, 2099);
		pvTime.setTime(lastDate2);
		pvTime.setCancelable(true);
		pvTime.setTextSize(20);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override public void onTimeSelect(Date date) {
				switch (type) {
					case 1:
						typeString = getString(R.string.attend_waiqin);
						timeEnd.setText(TimeUtil.long2StringTimeHour(date.getTime()));
						String b = timeFormat.format(date);
						try {
							lastDate2 = timeFormat.parse(b);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						break;
					case 2:
						typeString = getString(R.string.attend_qingjia);
					case 3:
						typeString = getString(R.string.attend_chuchai);
						timeEnd.setText(dateFormats.format(date));
						lastDate2 = date;
						break;
				}
			}
		});
		pvTime.show();
	}
}
