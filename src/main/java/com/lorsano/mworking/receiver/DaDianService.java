/*
 * Uploads locally recorded usage data. Each start reads every recorded day from DaDianDao and
 * builds a DoActStay per day, with the app-open count taken from the splash screen's record and a
 * map from screen class name to view time. The day-keyed map is sent through DoActU. The table and
 * the SPHelper markers are cleared, and the service stopped, only after a successful response, so
 * the data remains for the next start if the upload fails.
 */
package com.lorsano.mworking.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lorsano.mworking.base.BaseSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import library.db.DaDianDao;
import library.db.DaDianInfo;

import mvp.model.bean.home.DoActStay;
import mvp.model.database.SPHelper;
import mvp.usecase.domain.main.DoActU;
import mvp.usecase.net.BaseNetEntity3;

/**
 * 后台打点任务，上传用户操作数据
 */
public class DaDianService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Q_M:", "启动打点服务");

        final DaDianDao dao = new DaDianDao(this);
        List<String> days = dao.selectDate();

        Map<String, DoActStay> day_map = new LinkedHashMap<>();

        DoActU useCase = new DoActU();

        for (String day : days) {
            DoActStay Stay = new DoActStay();
            DaDianInfo appInfo = dao.selectInfo(day, "com.lorsano.mworking.model.login.Splashs");
            // Days with no splash record are left out of the upload entirely.
            if (appInfo == null) continue;
            Stay.setOpen(appInfo.getCount());// APP打开次数

            List<DaDianInfo> daDianInfos = dao.selectDayDaDianInfo(day);

            Map<String, Integer> stayins = new LinkedHashMap<>();
            for (DaDianInfo info : daDianInfos) {
                // If a class name repeats within a day, put keeps only its last view time.
                stayins.put(info.getClass_name(), info.getView_time());
            }
            Stay.setStay(stayins);

            day_map.put(day, Stay);
        }

        useCase.setMap(day_map);
        useCase.execute(new BaseSubscriber<BaseNetEntity3>(this) {
            @Override
            public void onResponseSuccess(BaseNetEntity3 data) {
                dao.clearTable();
                SPHelper.clearDadian();
                SPHelper.setDadianFirstToday();
                Log.d("Q_M:", "打点完成");
                DaDianService.this.stopSelf();
            }
        });
        // START_STICKY asks the system to restart the service if it is killed before stopSelf
        // runs.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
