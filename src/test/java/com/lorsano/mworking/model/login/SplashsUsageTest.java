/*
 * Tests the usage upload: the test seeds the local usage table with three opens of Splashs dated
 * yesterday for a signed-in user, then starts Splashs. Robolectric records started services
 * without running them, so the test searches the started-service queue for DaDianService and runs
 * it by hand with create and startCommand. It then waits until the stub server counts the opens
 * and the local table is empty, and checks the total screen time.
 */
package com.lorsano.mworking.model.login;

import android.app.Application;
import android.content.Intent;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.receiver.DaDianService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import library.db.DaDianDao;
import library.db.DaDianInfo;
import library.util.TimeUtil;
import mvp.model.bean.user.UserInfo;
import stubs.server.MainApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app with a stored user sends the app opens and screen times of the past days up
 * (DaDianService).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashsUsageTest {

    /**
     * Initialized per test instance; the Robolectric runner has already set up the application by
     * then.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startUploadsThePastDaysOpens() {
        UserInfo user = SignIn.as("wangfei", "wang2016");
        // Yesterday is now minus 86,400,000 ms, formatted as a date key without separators; the
        // server query below uses the same key.
        String yesterday = TimeUtil.dateNoSplit(System.currentTimeMillis() - 24 * 3600 * 1000L);
        DaDianDao usage = new DaDianDao(app);
        // Three records share account, date and screen, each with a view time of 2; the checks
        // below expect 3 opens and a stay of 2 × 3 = 6.
        for (int i = 0; i < 3; i++) {
            DaDianInfo open = new DaDianInfo();
            open.setAccount_id(user.getUid());
            open.setDate_key(yesterday);
            open.setClass_name("com.lorsano.mworking.model.login.Splashs");
            open.setView_time(2);
            usage.insertOrUpdateInfo(open);
        }

        Robolectric.buildActivity(Splashs.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        // Splashs may start other services first; this loop discards them until it reaches
        // DaDianService or the queue runs out.
        while (started != null && !DaDianService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(DaDianService.class.getName(), started.getComponent().getClassName());
        // Drives the service's lifecycle by hand with flags 0 and startId 1.
        Robolectric.buildService(DaDianService.class, started).create().startCommand(0, 1);
        // Both conditions must hold: the server has counted all three opens, and the local table
        // has been emptied.
        Backend.await(() -> MainApi.of(server).opens(user.getUid(), yesterday) == 3 && usage.selectDate().isEmpty());
        assertEquals(6, MainApi.of(server).stay(user.getUid(), yesterday, "com.lorsano.mworking.model.login.Splashs"));
    }
}
