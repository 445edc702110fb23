/*
 * Opens the SQLite database that holds the da_dian table of per-day, per-class counters, and hands
 * out one shared helper through getInstance. onCreate builds the table for version 1, and
 * onUpgrade is empty, so a higher DB_VERSION runs no migration.
 */
package library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DaDianDBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "dadian_2017.db";
    public static final String TABLE_NAME = "da_dian";
    private static final int DB_VERSION = 1;

    /**
     * Nothing in the schema makes the date_key and class_name pair unique; DaDianDao keeps one row
     * per pair by selecting before it inserts.
     */
    private static final String SQL_CREATE_DA_DIAN_INFO_TABLE =
            "create table da_dian (_id integer primary key autoincrement,account_id text, date_key text,class_name text,view_time integer, count integer , update_time integer " +
                    ")";
    private DaDianDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_DA_DIAN_INFO_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    private static DaDianDBHelper sDbHelper = null;
    /**
     * Double-checked locking creates the helper once, and the Context from the first call is the
     * one kept.
     */
    public static DaDianDBHelper getInstance(Context context) {
        if (sDbHelper == null) {
            synchronized (DaDianDBHelper.class) {
                if (sDbHelper == null) {
                    sDbHelper = new DaDianDBHelper(context);
                }
            }
        }
        return sDbHelper;
    }
}
