/*
 * Holds one OrmLite SQLite helper for doitem.db, which stores task details, search history, audio
 * tracks and albums. getInstance builds it on first use. Each DAO getter creates its DAO on the
 * first call and caches it in a field, so callers such as AlertService reuse one DAO per table.
 * onCreate creates any missing table. onUpgrade drops only the track and album tables and then
 * recreates them, so task and search rows survive a version change.
 */
package com.lorsano.mworking.receiver;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorsano.mworking.model.ximalayamusic.bean.Album2;
import com.lorsano.mworking.model.ximalayamusic.bean.Track2;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import mvp.model.bean.category.DoItem;
import mvp.model.bean.category.SearchHot;
import mvp.model.bean.task.TaskDetail2;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "doitem.db";
    /**
     * Raising this number makes SQLite call onUpgrade on the next open, which clears the cached
     * tracks and albums.
     */
    private static final int DATABASE_VERSION = 6;
    private static DBHelper mDbHelper;
    private Dao<TaskDetail2, Integer> mUserDao2;
    private Dao<Album2, Integer> mUserDao4;
    private Dao<Track2, Integer> mUserDao3;
    private Dao<SearchHot, Integer> mUserDao5;// 搜索记录

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * The context passed on the first call is the one the helper keeps; the contexts of later
     * calls are ignored.
     */
    public static DBHelper getInstance(Context globalContext) {
        if (mDbHelper == null) {
            mDbHelper = new DBHelper(globalContext);
        }
        return mDbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists lets onUpgrade call onCreate again without failing on the
            // tables it did not drop.
            TableUtils.createTableIfNotExists(connectionSource, TaskDetail2.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHot.class);
            TableUtils.createTableIfNotExists(connectionSource, Track2.class);
            TableUtils.createTableIfNotExists(connectionSource, Album2.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument makes dropTable ignore errors, such as the table not existing, so
            // the upgrade proceeds whatever the old schema was.
            TableUtils.dropTable(connectionSource, Track2.class, true);
            TableUtils.dropTable(connectionSource, Album2.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择过的模块，未建表，始终返回 null
     */
    public Dao<DoItem, Integer> getDoItems() throws SQLException {
        return null;
    }

    /**
     * 获取音频条目
     */
    public Dao<Track2, Integer> getTracks() throws SQLException {
        if (mUserDao3 == null) {
            mUserDao3 = getDao(Track2.class);
        }
        return mUserDao3;
    }

    /**
     * 喜马拉雅专辑缓存
     */
    public Dao<Album2, Integer> getAlbums() throws SQLException {
        if (mUserDao4 == null) {
            mUserDao4 = getDao(Album2.class);
        }
        return mUserDao4;
    }

    /**
     * 获取任务课程
     */
    public Dao<TaskDetail2, Integer> getTaskDetails() throws SQLException {
        if (mUserDao2 == null) {
            mUserDao2 = getDao(TaskDetail2.class);
        }
        return mUserDao2;
    }

    /**
     * 获取搜索记录
     */
    public Dao<SearchHot, Integer> getSearchHis() throws SQLException {
        if (mUserDao5 == null) {
            mUserDao5 = getDao(SearchHot.class);
        }
        return mUserDao5;
    }

}
