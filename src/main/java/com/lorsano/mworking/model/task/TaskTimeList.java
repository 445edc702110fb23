/*
 * Lists task entries whose dates fall inside a begin and end range the user picks. On create it
 * binds the views, sets up the list, sets the range to run from midnight seven days ago to now,
 * and runs a first query. Tapping either date label opens a year-month-day picker. A pick updates
 * that label and its stored bound, then queries again. query rejects a begin date later than the
 * end date, and otherwise fetches entries through GetNoteU, fills the adapter and shows or hides
 * the empty-result view.
 */
package com.lorsano.mworking.model.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.bigkoo.pickerview.TimePickerView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.DeviceUtil;
import library.widget.VerticalDecoration;

import mvp.usecase.domain.task.GetNoteU;

public class TaskTimeList extends BaseBackActionBar {

	@Bind(R.id.begin2)
	TextView begin2;
	@Bind(R.id.end2)
	TextView end2;
	@Bind(R.id.recyclerview2)
	RecyclerView recyclerView2;
	@Bind(R.id.none_result_view)
	View none_result_view;
	/**
	 * The end bound starts as the current instant, including the time of day. After a pick it
	 * holds midnight of the picked day.
	 */
	private Date lastDate2 = new Date(System.currentTimeMillis());
	private Date lastDate1;
	/**
	 * The picker callbacks use this shared format to cut the time of day off picked dates.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	TaskProgressAdapter taskTPA;
	TimePickerView pvTime;
	TimePickerView pvTime2;
	boolean show1 = false, show2 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_taskc2);
		ButterKnife.bind(this);
		setActionbarTitleColor(getString(R.string.task_title), R.color.color_text_black);
		// Each row's tag holds the item id as a string. The id is mapped to a position, and that
		// item's nid opens TaskDetail with request code 3.
		taskTPA = new TaskProgressAdapter(mContext, view -> {
			String id1 = (String) view.getTag();
			int pos = taskTPA.getItemPosByAid(id1);
			startActivityForResult(TaskDetail.getIntent(mContext, taskTPA.getItem(pos).getNid()), 3);
		});
		recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView2.addItemDecoration(new VerticalDecoration(20, true));
		recyclerView2.setAdapter(taskTPA);
		// setMode must come first, because query reads lastDate1, which stays null until setMode
		// sets it.
		setMode();
		query();
	}

	private void setMode() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));
		int inputDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
		// The lenient Calendar carries values below 1 into the previous year. For example, day 3
		// minus 7 gives -4, which resolves to four days before the last day of the previous year.
		cal.set(Calendar.DAY_OF_YEAR, inputDayOfYear - 7);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		lastDate1 = cal.getTime();

		begin2.setText(getTime4(lastDate1));
		end2.setText(getTime4(lastDate2));
	}

	@OnClick(R.id.begin2)
	public void begin() {
		DeviceUtil.keyboardClose(mContext);
		pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
		// The picker only offers years from 2016 to 2099.
		pvTime.setRange(2016, 2099);
		pvTime.setTime(lastDate1);
		pvTime.setCancelable(true);
		pvTime.setTitle(getResources().getString(R.string.select_date));
		pvTime.setTextSize(20);
		pvTime.setOnTimeSelectListener(date -> {
			begin2.setText(getTime4(date));
			// Formatting and then re-parsing keeps only the day. A pick at 14:30 becomes 00:00 of
			// the same day.
			String s1 = dateFormat.format(date);
			try {
				lastDate1 = dateFormat.parse(s1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			query();
		});
		// show1 is true while the begin picker is on screen, and the dismiss listener sets it back
		// to false.
		pvTime.setOnDismissListener(o -> show1 = false);
		pvTime.show();
		show1 = true;
	}

	/**
	 * A new formatter is built on each call, so this static helper shares no formatter state with
	 * the instance field.
	 */
	public static String getTime4(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		return format.format(date);
	}

	@OnClick(R.id.end2)
	public void end() {
		DeviceUtil.keyboardClose(mContext);
		pvTime2 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTime2.setRange(2016, 2099);
		pvTime2.setTime(lastDate2);
		pvTime2.setCancelable(true);
		pvTime2.setTitle(getResources().getString(R.string.select_date));
		pvTime2.setTextSize(20);
		pvTime2.setOnTimeSelectListener(date -> {
			end2.setText(getTime4(date));
			String s1 = dateFormat.format(date);
			try {
				lastDate2 = dateFormat.parse(s1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			query();
		});
		pvTime2.setOnDismissListener(o -> show2 = false);
		pvTime2.show();
		show2 = true;
	}

	private void query() {
		// after() is strict, so equal begin and end dates pass. A begin of midnight today also
		// passes against the initial end of "now".
		if (lastDate1.after(lastDate2)) {
			showToast(getString(R.string.begin_dayu_end), Toast.LENGTH_LONG);
			// On a rejected range no request is made, and the list keeps showing the previous
			// results.
			return;
		} else {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			// Both bounds go to the use case as yyyy-MM-dd strings, so any time of day is not
			// sent.
			new GetNoteU(format.format(lastDate1), format.format(lastDate2))
				.execute(new BaseSubscriber<List<mvp.model.bean.task.TaskDetail>>(mContext) {
					@Override public void onResponseSuccess(List<mvp.model.bean.task.TaskDetail> data) {
						taskTPA.setList(data);
						// An empty result list shows the empty-result view. Any other result hides
						// it.
						if (data.size() <= 0) {
							none_result_view.setVisibility(View.VISIBLE);
						} else {
							none_result_view.setVisibility(View.GONE);
						}
					}

					@Override public void onError(Throwable e) {
						super.onError(e);
					}

					@Override public void onCompleted() {
						// The progress dialog is hidden when the request completes, before the
						// base class's own completion handling runs.
						hideProgressDialog();
						super.onCompleted();
					}
				});
		}
	}

}
