/*
 * Marks the one day held in date: shouldDecorate picks it by equality, and decorate makes its
 * number bold, 1.2 times larger and sets the today drawable behind it.
 */
package com.lorsano.mworking.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.lorsano.mworking.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Highlights today in the calendar: a bold, slightly larger number inside a ring.
 */
public class OneDayDecorator implements DayViewDecorator {
    private final Context mContext;
    private final CalendarDay date;

    public OneDayDecorator(Context context) {
        mContext = context;
        // Captured once here, so the decorator keeps marking this day until a new one is built,
        // even after midnight passes.
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return date.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.2f));
        // The context is kept only to load this drawable.
        view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.wg_calendar_today));
    }
}
