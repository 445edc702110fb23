/*
 * Stand-in for Android-PickerView 2.x: picks a date and/or time in a plain dialog with one column
 * per field of its type (years limited by setRange) and calls back with the Date on OK. Fields
 * the type does not show keep the value of the starting time.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows NumberPicker columns in an AlertDialog, unlike the library, whose picker slides wheel
 * views up from the bottom of the activity's window.
 */
public class TimePickerView extends BasePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Type type;
    private int startYear = 1900;
    private int endYear = 2100;
    private final Calendar time = Calendar.getInstance();
    private OnTimeSelectListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** The starting time; null means now. */
    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        year = month = day = hour = minute = null;
        boolean date = type != Type.HOURS_MINS;
        if (date) {
            year = column(startYear, endYear, null);
            year.setValue(time.get(Calendar.YEAR));
            month = column(1, 12, null);
            month.setValue(time.get(Calendar.MONTH) + 1);
            row.addView(year, weight());
            row.addView(month, weight());
            if (type != Type.YEAR_MONTH) {
                day = column(1, 31, null);
                row.addView(day, weight());
                NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        updateDays();
                    }
                };
                year.setOnValueChangedListener(fixDays);
                month.setOnValueChangedListener(fixDays);
                updateDays();
                day.setValue(time.get(Calendar.DAY_OF_MONTH));
            }
        }
        if (type == Type.ALL || type == Type.HOURS_MINS) {
            hour = column(0, 23, null);
            hour.setValue(time.get(Calendar.HOUR_OF_DAY));
            minute = column(0, 59, null);
            minute.setValue(time.get(Calendar.MINUTE));
            row.addView(hour, weight());
            row.addView(minute, weight());
        }
        return row;
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    }

    /** Keeps the day column within the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit() {
        Calendar c = (Calendar) time.clone();
        if (year != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, year.getValue());
            c.set(Calendar.MONTH, month.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, day != null ? day.getValue()
                    : Math.min(time.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (hour != null) {
            c.set(Calendar.HOUR_OF_DAY, hour.getValue());
            c.set(Calendar.MINUTE, minute.getValue());
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        if (listener != null) {
            listener.onTimeSelect(c.getTime());
        }
    }
}
