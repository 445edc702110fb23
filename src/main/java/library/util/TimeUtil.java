package library.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import my.library.R;

/**
 * Date and time formatting. Every time argument is in milliseconds since the epoch, unless a
 * method says otherwise (long2StringDateChater2 takes seconds, long2HourMinute a duration in
 * seconds). Patterns are formatted in the default time zone.
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Whole days between the day of time and today: 0 for today, 1 for yesterday, negative for
     * days still to come.
     */
    private static int daysAgo(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        }
        clearTime(then);
        clearTime(now);
        return (int) Math.round((now.getTimeInMillis() - then.getTimeInMillis()) / (double) DAY);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private static boolean isThisYear(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * "Just now" under a minute, "n min ago" under an hour, "n h ago" earlier today, then
     * "Yesterday HH:mm", "MM-dd HH:mm" this year and "yyyy-MM-dd HH:mm" before.
     */
    private static String relative(Context context, long time) {
        long diff = System.currentTimeMillis() - time;
        int days = daysAgo(time);
        if (diff >= 0 && diff < MINUTE) {
            return context.getString(R.string.util_time_just_now);
        } else if (diff >= 0 && diff < HOUR) {
            return context.getString(R.string.util_time_minutes_ago, (int) (diff / MINUTE));
        } else if (diff >= 0 && days == 0) {
            return context.getString(R.string.util_time_hours_ago, (int) (diff / HOUR));
        } else if (days == 1) {
            return context.getString(R.string.util_time_yesterday) + " " + format("HH:mm", time);
        } else if (isThisYear(time)) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "Today HH:mm" and "Yesterday HH:mm" for those two days, otherwise fallbackPattern.
     */
    private static String dayWord(Context context, long time, String fallbackPattern) {
        int days = daysAgo(time);
        if (days == 0) {
            return context.getString(R.string.util_time_today) + " " + format("HH:mm", time);
        } else if (days == 1) {
            return context.getString(R.string.util_time_yesterday) + " " + format("HH:mm", time);
        }
        return format(fallbackPattern, time);
    }

    // ---- fixed patterns ----

    /** yyyyMMdd, e.g. 20170315. */
    public static String dateNoSplit(long time) {
        return format("yyyyMMdd", time);
    }

    /** yyyy/MM/dd */
    public static String dateSplitWithPlash(long time) {
        return format("yyyy/MM/dd", time);
    }

    /** yyyy/MM/dd HH:mm */
    public static String dateTimeSplitWithPlash(long time) {
        return format("yyyy/MM/dd HH:mm", time);
    }

    /** yyyy-MM, the period format of the performance screens. */
    public static String yyyyMM(long time) {
        return format("yyyy-MM", time);
    }

    /** yyyy-MM-dd, the date format the report filters send. */
    public static String yyyyMMdd(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** yyyy-MM-dd HH:mm */
    public static String yyyyMMddhhmm(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String YMD_HMS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** yy-MM */
    public static String yyMM(long time) {
        return format("yy-MM", time);
    }

    /** yy-MM-dd */
    public static String yyMMdd(long time) {
        return format("yy-MM-dd", time);
    }

    /** yy.MM.dd */
    public static String yyMMdd2(long time) {
        return format("yy.MM.dd", time);
    }

    /** yy-MM-dd HH:mm */
    public static String yyMMddhhmm(long time) {
        return format("yy-MM-dd HH:mm", time);
    }

    /** yyyy-MM-dd, the weekday, then HH:mm, in the device locale. */
    public static String meetyyyyMMddhhmm(long time) {
        return format("yyyy-MM-dd EEEE HH:mm", time);
    }

    /** HH:mm */
    public static String HHmm2(long time) {
        return format("HH:mm", time);
    }

    /** HH:mm */
    public static String long2StringTimeHour(long time) {
        return format("HH:mm", time);
    }

    /** Date with year, month and day units, e.g. 2017年03月15日. */
    public static String long2StringDateUnit(long time) {
        return format("yyyy\u5e74MM\u6708dd\u65e5", time);
    }

    /** Date with month and day units, e.g. 03月15日. */
    public static String long2StringDateUnit3(long time) {
        return format("MM\u6708dd\u65e5", time);
    }

    /** yyyy/MM/dd */
    public static String getCurTime2(long time) {
        return format("yyyy/MM/dd", time);
    }

    /**
     * The current time in the given SimpleDateFormat pattern.
     */
    public static String getCurTime(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    /**
     * A duration in seconds as hours and minutes, e.g. 3900 gives "1h5min" and 300 gives "5min".
     */
    public static String long2HourMinute(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        return hours > 0 ? hours + "h" + minutes + "min" : minutes + "min";
    }

    // ---- numbers ----

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Quarter of the year of date, 1 to 4.
     */
    public static int getSeason(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH) / 3 + 1;
    }

    /**
     * Part of the day: 1 morning (before 11:00), 2 noon (before 13:00), 3 afternoon (before
     * 18:00), 4 evening.
     */
    public static int getAPM(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 11) {
            return 1;
        } else if (hour < 13) {
            return 2;
        } else if (hour < 18) {
            return 3;
        }
        return 4;
    }

    /**
     * True when both times fall on the same calendar day.
     */
    public static boolean isSameDayOfMillis(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    // ---- texts that depend on the context ----

    /** Weekday name in the context's locale, e.g. "Tuesday". */
    public static String getWeek(Context context, long time) {
        return new SimpleDateFormat("EEEE", locale(context)).format(new Date(time));
    }

    /** AM/PM marker and the time, e.g. "AM 09:30", in the context's locale. */
    public static String getAP(Context context, long time) {
        return new SimpleDateFormat("a hh:mm", locale(context)).format(new Date(time));
    }

    /**
     * Relative within a day ("Just now", "5 min ago", "3 h ago"), otherwise yyyy-MM-dd.
     */
    public static String long2DateOver24Hour(Context context, long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff >= 0 && diff < MINUTE) {
            return context.getString(R.string.util_time_just_now);
        } else if (diff >= 0 && diff < HOUR) {
            return context.getString(R.string.util_time_minutes_ago, (int) (diff / MINUTE));
        } else if (diff >= 0 && diff < DAY) {
            return context.getString(R.string.util_time_hours_ago, (int) (diff / HOUR));
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * Message lists: HH:mm today, "Yesterday HH:mm", MM-dd HH:mm this year, yyyy-MM-dd before.
     */
    public static String long2NoticeDate2(Context context, long time) {
        int days = daysAgo(time);
        if (days == 0) {
            return format("HH:mm", time);
        } else if (days == 1) {
            return context.getString(R.string.util_time_yesterday) + " " + format("HH:mm", time);
        } else if (isThisYear(time)) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd", time);
    }

    /** Relative time, see {@link #long2ChatterDetailData(Context, long)}. */
    public static String long2StringDate(Context context, long time) {
        return relative(context, time);
    }

    /**
     * Relative time of a post: "Just now", "n min ago", "n h ago" today, "Yesterday HH:mm",
     * MM-dd HH:mm this year, yyyy-MM-dd HH:mm before.
     */
    public static String long2ChatterDetailData(Context context, long time) {
        return relative(context, time);
    }

    /**
     * As {@link #long2ChatterDetailData(Context, long)}, but the time is given in seconds.
     */
    public static String long2StringDateChater2(Context context, long seconds) {
        return relative(context, seconds * 1000L);
    }

    /** "Today HH:mm", "Yesterday HH:mm", otherwise yyyy-MM-dd HH:mm. */
    public static String long2StringDetailDate(Context context, long time) {
        return dayWord(context, time, "yyyy-MM-dd HH:mm");
    }

    /** "Today HH:mm", "Yesterday HH:mm", otherwise MM-dd HH:mm this year, yyyy-MM-dd HH:mm before. */
    public static String long2StringDetailDate1(Context context, long time) {
        return dayWord(context, time, isThisYear(time) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /** "Today HH:mm" for today, otherwise yy-MM-dd HH:mm. */
    public static String yyMMddhhmmToday(Context context, long time) {
        if (daysAgo(time) == 0) {
            return context.getString(R.string.util_time_today) + " " + format("HH:mm", time);
        }
        return format("yy-MM-dd HH:mm", time);
    }
}
