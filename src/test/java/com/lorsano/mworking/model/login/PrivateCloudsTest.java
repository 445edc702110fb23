/*
 * Robolectric tests that drive the private-cloud screen, opened from the login screen's link,
 * against a stub server. Each test gets its own freshly started server, a cleared static user and
 * SignIn.onDevice(), and the server is stopped afterwards. One test checks what a valid company
 * code leaves behind: the result handed back to Logins, the cloud flag and host in SPHelper, and
 * Net's base URL, which a later login must then reach. The others check that an empty or unknown
 * code changes nothing, and that quitting the cloud resets those values.
 */
package com.lorsano.mworking.model.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import mvp.usecase.net.Net;
import stubs.server.MainApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivateCloudsTest {

    /**
     * Started in startServer and stopped in stopServer; the tests also read its host() to compare
     * against what the app stored.
     */
    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The user is a static field, so clearing it keeps a user signed in by an earlier test in
        // the same JVM out of this one.
        UserInfo.userInfo = null;
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void companyCodeStoresTheServersHostForLaterCalls() {
        // Not joined to a cloud yet; only the network layer already points at this machine.
        SPHelper.setIsCloud(false);
        // With the stored host removed, the later equality with server.host() shows that the
        // lookup wrote it, not leftover state.
        SPHelper.removeCloudHost();
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        Taps.tap(login.findViewById(R.id.cloud_text_view));
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once
        // here and used to build the cloud screen.
        Intent toCloud = shadowOf(login).getNextStartedActivity();
        PrivateClouds cloud = Robolectric.buildActivity(PrivateClouds.class, toCloud).setup().get();
        ((EditText) cloud.findViewById(R.id.cloud_text)).setText("lorsano");
        Taps.tap(cloud.findViewById(R.id.cloud_button));
        // The screen finishes only after the lookup's answer has come back, so waiting on
        // isFinishing waits out the network round trip.
        Backend.await(cloud::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(cloud).getResultCode());
        assertEquals(server.host(), shadowOf(cloud).getResultIntent().getStringExtra("host"));
        assertTrue(SPHelper.getIsCloud());
        assertEquals(server.host(), SPHelper.getCloudHost());
        assertEquals("http://" + server.host(), Net.Http_Host);

        // The login screen is still alive, and MainTabs opens only after a successful login, which
        // proves that calls now go to the stored host.
        SignIn.type(login, "chenlin", "chen2016");
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainTabs.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownCodeShowsTheServersErrorAndAnEmptyCodeSendsNothing() {
        PrivateClouds cloud = privateCloud();
        Taps.tap(cloud.findViewById(R.id.cloud_button));
        // With the field empty, the prompt toast appears at once and no request is sent; the
        // lookup count of 1 below confirms this.
        assertEquals(app.getString(R.string.cloud_qiye_code), ShadowToast.getTextOfLatestToast());

        // Runs the main looper's pending work from the first tap before the second tap.
        ShadowLooper.idleMainLooper();
        ((EditText) cloud.findViewById(R.id.cloud_text)).setText("nosuchcompany");
        Taps.tap(cloud.findViewById(R.id.cloud_button));
        // The lookup answers off the main thread, so this polls until the latest toast shows that
        // resource's text.
        Backend.await(() -> app.getString(R.string.error_code_50030).equals(ShadowToast.getTextOfLatestToast()));

        // Exactly one lookup: the unknown code. The empty attempt sent nothing.
        assertEquals(1, MainApi.of(server).cloudLookups());
        assertFalse(cloud.isFinishing());
        // After the failed lookup the stored host still equals the server's, so the failure
        // overwrote nothing.
        assertEquals(server.host(), SPHelper.getCloudHost());
    }

    @Test
    public void leavingTheCloudRestoresTheDefault() {
        PrivateClouds cloud = privateCloud();
        Taps.tap(cloud.findViewById(R.id.quit_button));
        ShadowLooper.idleMainLooper();

        // RESULT_QUIT is the result code Logins receives when the cloud is left, as distinct from
        // RESULT_OK.
        assertEquals(Logins.RESULT_QUIT, shadowOf(cloud).getResultCode());
        assertFalse(SPHelper.getIsCloud());
        // Leaving the cloud stores an empty string as the host rather than keeping the old one,
        // and Net goes back to its built-in public host.
        assertEquals("", SPHelper.getCloudHost());
        assertEquals("http://portal.example", Net.Http_Host);
    }

    /** The private-cloud screen, from the login screen's link. */
    private PrivateClouds privateCloud() {
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        Taps.tap(login.findViewById(R.id.cloud_text_view));
        // The intent the login link started is consumed here to build the cloud screen.
        return Robolectric.buildActivity(PrivateClouds.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }
}
