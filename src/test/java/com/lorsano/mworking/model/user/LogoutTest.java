/*
 * Covers two ways out of an account, both of which must end on the login screen with no user info
 * left in preferences or in the static user field. In the first, the user taps quit on the account
 * screen. In the second, the account is removed from the stub server's store after the tabs have
 * started, so that the server answers a later call with a logout. Setup clears the static user
 * field, so that neither test starts with a value left over from another.
 */
package com.lorsano.mworking.model.user;

import android.app.Application;
import android.content.Intent;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.login.Logins;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // This static field lives beyond one test, so it is set to null before each test begins.
        mvp.model.bean.user.UserInfo.userInfo = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logOutOfTheAccountReturnsToLogin() {
        SignIn.as("chenlin", "chen2016");
        UserInfo account = FragmentUserCenterTest.fromMeTab(R.id.my_card, UserInfo.class);
        Taps.tap(account.findViewById(R.id.quit_login));

        // Quitting starts the Logins activity from the account screen itself.
        assertEquals(Logins.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertNull(SPHelper.getUserInfo());
        assertNull(mvp.model.bean.user.UserInfo.userInfo);
    }

    @Test
    public void aLogoutAnswerToAnyCallReturnsToLogin() {
        SignIn.as("chenlin", "chen2016");
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().get();
        // This waits until the tabs' start-up has stored a main timestamp, so the account is
        // removed only after those first calls have been answered.
        Backend.await(() -> SPHelper.getMainTs() != -1);
        // the account is gone on the server: its next call answers Net.LOGOUT
        synchronized (server.store) {
            // u1001 is the signed-in account's uid, the one the radar rules URL carries in
            // LeiDaTest.
            server.store.users.removeIf(user -> user.uid.equals("u1001"));
        }
        // Any call after the removal serves to trigger the logout; tapping search makes one.
        Taps.tap(tabs.findViewById(R.id.home_search));
        // Cleared preferences are the sign that the logout answer has been handled.
        Backend.await(() -> SPHelper.getUserInfo() == null);

        // This Logins start is recorded on the application rather than on the tabs, so it is read
        // from the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Logins.class.getName(), next.getComponent().getClassName());
        assertNull(mvp.model.bean.user.UserInfo.userInfo);
        // The tabs are finished as well, so back navigation cannot return to them.
        assertTrue(tabs.isFinishing());
    }
}
