/*
 * Activity that shows a calendar above a list of tasks for one chosen day. onCreate binds the
 * views, configures calendar and adapter, then loads today's tasks through testData and marks the
 * current month's days through changeRed. Selecting a day reloads the list with GetNoteU for that
 * single day, and paging to another month reruns TipNoteU over that month's first-to-last-day
 * range to redraw the day markers. tempDate remembers the last loaded day, so it is reloaded when
 * TaskDetail returns RESULT_OK for request 3, while onResume reloads `today` when a
 * shared-preference flag is set. The arrow toggles between month and week display.
 */
package com.lorsano.mworking.model.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.lorsano.mworking.receiver.DBHelper;
import com.lorsano.mworking.widget.EventDecorator;
import com.lorsano.mworking.widget.OneDayDecorator;
import com.bigkoo.pickerview.TimePickerView;
import com.j256.ormlite.dao.Dao;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import library.util.LogUtil;
import library.widget.VerticalDecoration;

import mvp.model.bean.category.DoItem;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.task.GetNoteU;
import mvp.usecase.domain.task.TipNoteU;

public class TaskCalender extends BaseBackActionBar implements OnDateSelectedListener {

    @Bind(R.id.calendarView)
    MaterialCalendarView calendarView;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.layout1)
    View layout1;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Opened in onCreate and left null if the DBHelper lookup throws SQLException.
     */
    private Dao<DoItem, Integer> mLandDao;
    private DBHelper mDbHelper;
    /**
     * Last date handled by onDateSelected, used to skip reloading when the same day is reported
     * again.
     */
    Date lastDate = new Date(System.currentTimeMillis());
    private Date lastDate1, lastDate2 = new Date(System.currentTimeMillis());
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * True while the calendar is in month mode; changeMode reads it to pick the other mode, then
     * flips it.
     */
    boolean monthView = true;
    TimePickerView pvTime, pvTime2;

    TaskProgressAdapter timeMA;
    /**
     * Date keys ("yyyy-MM-dd") currently drawn by the EventDecorator, kept so changeRed can skip
     * redrawing when the set has not changed.
     */
    List<String> red = new ArrayList<>();

    /**
     * Day last picked in the calendar, null before any pick; testData treats null as the current
     * time.
     */
    Date today = null;
    boolean show1 = false, show2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_taskc);
        ButterKnife.bind(this);
        setActionbarTitleColor(getResources().getString(R.string.task_title), R.color.color_text_black);
        mDbHelper = DBHelper.getInstance(mActivity);
        try {
            mLandDao = mDbHelper.getDoItems();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        addTitleRightView(getDefaultImageView(mContext, R.drawable.task_change2), v -> {
            startActivity(new Intent(mContext, TaskTimeList.class));
        });

        // Each row view carries its item id as its tag; the id is mapped back to a position to get
        // the note id, and request code 3 makes onActivityResult reload the day.
        timeMA = new TaskProgressAdapter(mContext, v -> {
            String id = (String) v.getTag();
            int pos = timeMA.getItemPosByAid(id);
            startActivityForResult(TaskDetail.getIntent(mContext, timeMA.getItem(pos).getNid()),3);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new VerticalDecoration(10, true));
        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(calendar.getTime());
        calendarView.setOnDateChangedListener(this);
        calendarView.setTileSize(-1);
        calendarView.setTileHeightDp(36);
        // changeRed removes every decorator when it redraws, so it adds a new OneDayDecorator
        // itself.
        calendarView.addDecorator(new OneDayDecorator(this));
        setWeek();
        // getMonthFL uses only the year and month of the passed day, so any day of the newly shown
        // month gives the same range.
        calendarView.setOnMonthChangedListener((widget, i) -> {
            changeRed(i.getDate());
        });
        recyclerView.setAdapter(timeMA);
        testData(new Date(System.currentTimeMillis()));
        changeRed(new Date(System.currentTimeMillis()));

    }

    /**
     * Maps Calendar day constants to labels: 1 (SUNDAY) gets time_7, 2 (MONDAY) gets time_1 and so
     * on up to 7 (SATURDAY) with time_6. changeMode applies it again after each display mode
     * change.
     */
    private void setWeek() {
        calendarView.setWeekDayFormatter(dayOfWeek -> {
            switch (dayOfWeek) {
                case 1:
                    return getString(R.string.time_7);
                case 2:
                    return getString(R.string.time_1);
                case 3:
                    return getString(R.string.time_2);
                case 4:
                    return getString(R.string.time_3);
                case 5:
                    return getString(R.string.time_4);
                case 6:
                    return getString(R.string.time_5);
                case 7:
                    return getString(R.string.time_6);
                default:
                    return getString(R.string.time_7);
            }
        });
    }

    /**
     * Returns the month's first and last day as "yyyy-MM-dd". The calendar is moved to
     * getActualMaximum of DAY_OF_MONTH, so a date in February of a leap year gives "...-02-01" and
     * "...-02-29", and one in April ends at "-30".
     */
    String[] getMonthFL(Date date) {
        String[] s = new String[2];
        int month = date.getMonth() + 1;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat format3 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        s[0] = format3.format(cal.getTime()) + "-01";
        s[1] = format2.format(cal.getTime());
        return s;
    }

    /**
     * Asks TipNoteU for a value per day over the month range and marks only days whose value is
     * exactly 1.0. The two containsAll checks compare the new and old day sets without regard to
     * order, and redrawing happens only when they differ.
     */
    void changeRed(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//设置日期格式
        df.format(date);
        String[] s = getMonthFL(date);
        new TipNoteU(s[0], s[1]).execute(new BaseSubscriber(mContext) {
            @Override
            public void onResponseSuccess(Object data) {
                Map<String, Double> list = (Map<String, Double>) data;
                LogUtil.l(list.size() + "");
                List<String> mmm = new ArrayList<String>();
                for (String x : list.keySet()) {
                    if (list.get(x) == 1.0) {
                        mmm.add(x);
                    }
                }
                if (red.containsAll(mmm) && mmm.containsAll(red)) {

                } else {
                    // removeDecorators also drops the OneDayDecorator, which is why it is added
                    // again after the EventDecorator.
                    calendarView.removeDecorators();
                    ArrayList<CalendarDay> dates = new ArrayList<CalendarDay>();
                    for (int i = 0; i < mmm.size(); i++) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Date date = null;
                        try {
                            // Keys are parsed with the same pattern the range strings were built
                            // with.
                            date = format.parse(mmm.get(i));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar doneC = Calendar.getInstance();
                        doneC.setTime(date);
                        CalendarDay b = CalendarDay.from(doneC);
                        dates.add(b);
                    }
                    calendarView.addDecorator(new EventDecorator(Color.parseColor("#fc8417"), dates));
                    calendarView.addDecorator(new OneDayDecorator(mContext));
                    // Stored only after redrawing, so the next call compares against what is on
                    // screen.
                    red = mmm;
                }
            }
        });
    }

    /**
     * Loads the tasks of a single day by passing the same string as start and end of the GetNoteU
     * range. A null date means now, and the resolved date goes to tempDate for later reloads.
     */
    private void testData(Date date) {
        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }
        this.tempDate = date;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//设置日期格式
        String dateStr = df.format(date);

        showProgressDialog(getResources().getString(R.string.loading));
        // The adapter is emptied before the request so the previous day's rows are not shown while
        // loading.
        timeMA.clear();
        new GetNoteU(dateStr, dateStr)
                .execute(new BaseSubscriber<List<mvp.model.bean.task.TaskDetail>>(mContext) {
                    @Override
                    public void onResponseSuccess(List<mvp.model.bean.task.TaskDetail> data) {
                        // The count text is two string resources with the list size between them.
                        count.setText(getString(R.string.gong) + data.size() + getString(R.string.xiangrenwu));
                        timeMA.setList(data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // The progress dialog shown before the request is hidden here.
                        hideProgressDialog();
                        super.onCompleted();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the reload so it triggers only one refresh.
        if (SPHelper.getNoticeDelete()) {
            testData(today);
            SPHelper.setNoticeDelete(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the one used when the adapter's click listener opens TaskDetail.
        if (resultCode == RESULT_OK && requestCode == 3) {
            testData(tempDate);
        }
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date, boolean selected) {
        // Selected and deselected days are handled alike: both load that day. A null date clears
        // `today` and loads the current day without changing lastDate.
        if (date == null || !lastDate.equals(date.getDate())) {
            if (date != null) {
                if (selected) {
                    today = date.getDate();
                    testData(today);
                } else {
                    today = date.getDate();
                    testData(today);
                }
            } else {
                today = null;
                testData(today);
            }
            lastDate = date != null ? date.getDate() : lastDate;
        }
    }


    /**
     * The display mode change is posted to a Handler with a 10 ms delay, while the arrow icon and
     * monthView change at once. For example, with monthView true the calendar switches to WEEKS,
     * the arrow shows ic_time_down and monthView becomes false.
     */
    @OnClick(R.id.arrow)
    public void changeMode() {
        if (monthView) {
            new Handler().postDelayed(() -> {
                        calendarView.state().edit()
                                .setCalendarDisplayMode(CalendarMode.WEEKS)
                                .commit();
                        setWeek();
                    }
                    , 10
            );
            arrow.setImageResource(R.drawable.ic_time_down);
            monthView = false;
        } else {
            new Handler().postDelayed(() -> {
                        calendarView.state().edit()
                                .setCalendarDisplayMode(CalendarMode.MONTHS)
                                .commit();
                        setWeek();
                    }
                    , 10
            );
            arrow.setImageResource(R.drawable.ic_time_up);
            monthView = true;
        }
    }

    /**
     * Day last loaded by testData after its null fallback, reloaded by onActivityResult.
     */
    Date tempDate;
}
