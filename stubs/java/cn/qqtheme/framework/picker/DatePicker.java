/*
 * Stand-in for the qqtheme WheelPicker DatePicker: picks a year, month and day within a range in
 * a plain dialog and calls back on OK with them as text ("2017", "03", "09").
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows three NumberPicker columns in a plain AlertDialog with OK and Cancel, where the library
 * shows its own wheel popup. The listener is called only on OK, with month and day zero-padded to
 * two digits.
 */
public class DatePicker {
    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected;
    private OnYearMonthDayPickListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    /** First selectable date; month 1-12. */
    public void setRangeStart(int startYear, int startMonth, int startDay) {
        start = new int[]{startYear, startMonth, startDay};
    }

    /** Last selectable date; month 1-12. */
    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        end = new int[]{endYear, endMonth, endDay};
    }

    /** The date shown first; month 1-12. */
    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        year = column();
        month = column();
        day = column();
        row.addView(year, weight());
        row.addView(month, weight());
        row.addView(day, weight());
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        year.setValue(Math.max(start[0], Math.min(selected[0], end[0])));
        NumberPicker.OnValueChangeListener update = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateBounds();
            }
        };
        year.setOnValueChangedListener(update);
        month.setOnValueChangedListener(update);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(selected[1]);
        updateBounds();
        day.setValue(selected[2]);
        updateBounds();
        new AlertDialog.Builder(activity)
                .setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(year.getValue()),
                                    String.format(Locale.ROOT, "%02d", month.getValue()),
                                    String.format(Locale.ROOT, "%02d", day.getValue()));
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker column() {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    }

    /** Limits month and day to the range and to the month's length. */
    private void updateBounds() {
        int y = year.getValue();
        month.setMinValue(y == start[0] ? start[1] : 1);
        month.setMaxValue(y == end[0] ? end[1] : 12);
        int m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(y == start[0] && m == start[1] ? start[2] : 1);
        day.setMaxValue(y == end[0] && m == end[1] ? Math.min(end[2], maxDay) : maxDay);
    }
}
