/*
 * Covers the login screen against a stub server started for each test, with the static user
 * cleared and the device prepared. A good login starts the main tabs, stores the user, and logs
 * into the live SDK. Building the main tabs then logs into IM and loads the address book, and a
 * later splash skips login. A wrong password shows the toast for the server's error code. An
 * account bound to another device gets a dialog. In both failure cases nothing is started.
 */
package com.lorsano.mworking.model.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.widget.CommonDialog;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.ResourseManagerChat;
import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginsTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // UserInfo.userInfo is static, so it is reset here; otherwise a user from an earlier test
        // would carry into this one.
        UserInfo.userInfo = null;
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void seededAccountLogsInAndALaterStartGoesStraightToMainTabs() {
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        SignIn.type(login, "wangfei", "wang2016");
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainTabs.class.getName(), next.getComponent().getClassName());
        assertEquals("u1002", SPHelper.getUserInfo().getUid());
        assertEquals("Wang Fei", SPHelper.getUserInfo().getName());
        // the live room login follows the login, the IM login comes with the main tabs
        Backend.await(() -> "u1002".equals(ILiveLoginManager.getInstance().getMyUserId()));
        // Building the main tabs from the login's intent is what sets off the IM login; the IM
        // user is the account name, not the uid.
        Robolectric.buildActivity(MainTabs.class, next).setup();
        Backend.await(() -> "wangfei".equals(EMChatManager.getInstance().getCurrentUser()));
        // and the company's address book comes from the server
        Backend.await(() -> ResourseManagerChat.getContacts().size() == 3);
        assertEquals(3, ResourseManagerChat.getDepartments().size());

        // Clearing the static user again means the splash cannot go by the in-memory user, yet it
        // still goes straight to the main tabs.
        UserInfo.userInfo = null;
        Activity splash = Robolectric.buildActivity(Splashs.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(MainTabs.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheErrorOfTheServersCode() {
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        SignIn.type(login, "chenlin", "chen2017");
        // A wrong password comes back as error code 50001, shown as a toast with that code's
        // string resource.
        Backend.await(() -> app.getString(R.string.error_code_50001).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The failed login stores no user and starts no screen.
        assertNull(SPHelper.getUserInfo());
    }

    @Test
    public void anAccountBoundToAnotherDeviceCannotLogInHere() {
        // Writes a devid into the account's server profile that is not this device's, so the
        // server refuses the login.
        server.store.userByAccount("chenlin").profile.addProperty("devid", "3b5d5c3712955042212316173ccf37be");
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        SignIn.type(login, "chenlin", "chen2016");
        // The refusal shows as a CommonDialog, not a toast; its title holds the already-bound
        // message.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals(app.getString(R.string.bing_already_cannot_login),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
