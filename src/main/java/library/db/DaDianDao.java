/*
 * Records per-day view statistics for each class name in the da_dian table, through the shared
 * DaDianDBHelper. insertOrUpdateInfo reads the row for a date_key and class_name pair, then either
 * inserts a row with count 1 or writes back the incremented count and the summed view time.
 * selectDate lists past days, and selectDayDaDianInfo loads the rows for one day. clearTable
 * removes every day except today. Today is TimeUtil.dateNoSplit of the current time.
 */
package library.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import library.util.TimeUtil;

public class DaDianDao {
    private DaDianDBHelper dbHelper;

    public DaDianDao(Context context) {
        dbHelper = DaDianDBHelper.getInstance(context);
    }

    // Inserts a new record for the day and class, or accumulates count and view time into the existing one
    public void insertOrUpdateInfo(DaDianInfo daDianInfo) {
        // The lookup ignores account_id, so records from different accounts with the same date and
        // class are merged.
        DaDianInfo newDaDianInfo = selectInfo(daDianInfo.getDate_key(), daDianInfo.getClass_name());
        if (newDaDianInfo == null) {
            // The argument itself is changed, so after the call the caller's object holds the
            // stored count.
            daDianInfo.setCount(1);
            insertInfo(daDianInfo);
        } else {
            // For example, a stored row with count 4 and view_time 120, plus an incoming view_time
            // of 30, is written back as count 5 and view_time 150.
            daDianInfo.setCount(newDaDianInfo.getCount()+1);
            daDianInfo.setView_time(newDaDianInfo.getView_time()+daDianInfo.getView_time());
            updateInfo(daDianInfo);
        }
    }

    public void insertInfo(DaDianInfo daDianInfo) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only five columns are written; SQLite assigns _id, and update_time stays unset.
        db.execSQL("INSERT INTO " + DaDianDBHelper.TABLE_NAME + "( account_id "
                        + " , date_key "
                        + " ,class_name "
                        + " ,view_time "
                        + " , count "
                        + " ) VALUES (?,?,?,?,?)",
                new Object[]{
                        daDianInfo.getAccount_id(),
                        daDianInfo.getDate_key(),
                        daDianInfo.getClass_name(),
                        daDianInfo.getView_time(),
                        daDianInfo.getCount()});
    }

    public void updateInfo(DaDianInfo daDianInfo) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("view_time", daDianInfo.getView_time());
        cv.put("count", daDianInfo.getCount());

        // The update matches on date_key and class_name only, so every row with that pair receives
        // the same values.
        db.update(DaDianDBHelper.TABLE_NAME, cv, "date_key = ? AND class_name = ?", new String[]{daDianInfo.getDate_key(), daDianInfo.getClass_name()});
        db.close();
    }

    // Deletes all records not belonging to today
    public void clearTable() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Rows from earlier days are deleted, so a caller that needs them must read them with
        // selectDate and selectDayDaDianInfo before calling this.
        db.execSQL("DELETE FROM " + DaDianDBHelper.TABLE_NAME + " WHERE date_key <> ?",
                new Object[]{TimeUtil.dateNoSplit(System.currentTimeMillis())});
    }

    public DaDianInfo selectInfo(String date_key, String class_name) {
        DaDianInfo daDianInfo = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + DaDianDBHelper.TABLE_NAME + " WHERE date_key = ? AND class_name = ?",
                new String[]{date_key,class_name});
        // Only the first matching row is read. The method returns null when no row matches, and
        // _id and update_time are not loaded.
        if (c != null && c.moveToFirst()) {
            daDianInfo = new DaDianInfo();
            daDianInfo.setAccount_id(c.getString(c.getColumnIndex("account_id")));
            daDianInfo.setDate_key(c.getString(c.getColumnIndex("date_key")));
            daDianInfo.setClass_name(c.getString(c.getColumnIndex("class_name")));
            daDianInfo.setView_time(c.getInt(c.getColumnIndex("view_time")));
            daDianInfo.setCount(c.getInt(c.getColumnIndex("count")));
        }
        if (c != null) {
            c.close();
        }
        return daDianInfo;
    }

    // Distinct date keys other than today
    public List<String> selectDate() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // GROUP BY date_key returns each past date once.
        Cursor cursor = db.rawQuery("SELECT date_key FROM " + DaDianDBHelper.TABLE_NAME + " WHERE date_key <> ? GROUP BY date_key ",
                new String[]{TimeUtil.dateNoSplit(System.currentTimeMillis())});
        List<String> result = null;
        // With a non-null cursor the result is an empty list when no rows match, so null comes
        // back only when rawQuery gives no cursor.
        if (cursor != null) {
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                String date = cursor.getString(cursor.getColumnIndex("date_key"));
                result.add(date);
            }
            cursor.close();
        }
        db.close();
        return result;
    }

    public List<DaDianInfo> selectDayDaDianInfo(String date_key) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // It returns the rows for every class name and account on the given day.
        Cursor cursor = db.rawQuery("SELECT * FROM " + DaDianDBHelper.TABLE_NAME + " WHERE date_key = ? ",
                new String[]{date_key});
        List<DaDianInfo> result = null;
        if (cursor != null) {
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                DaDianInfo daDianInfo = new DaDianInfo();
                daDianInfo.setAccount_id(cursor.getString(cursor.getColumnIndex("account_id")));
                daDianInfo.setDate_key(cursor.getString(cursor.getColumnIndex("date_key")));
                daDianInfo.setClass_name(cursor.getString(cursor.getColumnIndex("class_name")));
                daDianInfo.setView_time(cursor.getInt(cursor.getColumnIndex("view_time")));
                daDianInfo.setCount(cursor.getInt(cursor.getColumnIndex("count")));
                result.add(daDianInfo);
            }
            cursor.close();
        }
        db.close();
        return result;
    }
}
