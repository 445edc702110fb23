/*
 * Schedules reminder alarms for stored tasks. onCreate gets the AlarmManager and the TaskDetail2
 * DAO from the DBHelper singleton. Each start command queries the tasks whose remind column is not
 * "0" and sets at most one RTC_WAKEUP alarm per task. Each alarm fires an AlarmReciver broadcast
 * carrying the task's oid, nid and title. The PendingIntent's request code is the oid, so starting
 * the service again replaces a task's alarm rather than adding a second one.
 */
package com.lorsano.mworking.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.task.TaskDetail2;

/**
 * 任务通知服务
 */
public class AlertService extends Service {
    private Dao<TaskDetail2, Integer> mLandDao;// dao

    public AlertService() {
    }

    public static final String ACTION="com.lorsano.mworking.receiver.AlertService";

    private AlarmManager manager;

    private DBHelper mDbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mDbHelper = DBHelper.getInstance(this);
        try {
            mLandDao = mDbHelper.getTaskDetails();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Starts as an empty list, so if the query throws, the loop schedules nothing.
        List<TaskDetail2> list=new ArrayList<>();
        try {
            list = mLandDao.queryBuilder().where().ne("remind", "0").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        for (TaskDetail2 task : list) {
            Intent i=new Intent(AlarmReciver.action);
            i.putExtra("oid",task.getOid());
            i.putExtra("nid",task.getDBNid());
            i.putExtra("name",task.getTitle());

            // The same oid gives the same PendingIntent, and FLAG_UPDATE_CURRENT swaps in the new
            // extras, so the cancel and set below replace any earlier alarm for this task.
            PendingIntent sendIntent = PendingIntent.getBroadcast(
                    this, task.getOid(), i,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // remind 为 1 时在开始时刻提醒，否则提前 remind 分钟提醒
            if (task.getRemind()==1&&task.getBegin()>=System.currentTimeMillis()){
                manager.cancel(sendIntent);
                manager.set(AlarmManager.RTC_WAKEUP, task.getBegin(), sendIntent);
            }else if(task.getRemind()!=0&&task.getBegin()-System.currentTimeMillis()>=task.getRemind()*60*1000){
                manager.cancel(sendIntent);
                manager.set(AlarmManager.RTC_WAKEUP, task.getBegin()-task.getRemind()*60*1000, sendIntent);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
