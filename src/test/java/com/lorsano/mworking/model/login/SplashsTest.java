/*
 * Robolectric test of the splash screen's timed hand-off to Logins, run with native graphics so
 * that Screen.show can capture the login screen. The server starts in private-cloud mode, or in
 * public mode when the system property mworking.public is true. It is shut down through
 * Backend.stop, and the expected visibility of "Forgot password?" follows whichever mode was
 * chosen.
 */
package com.lorsano.mworking.model.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashsTest {

    private StubServer server;

    /** In private-cloud mode, or with -Dmworking.public=true as a user who entered no company code. */
    @Before
    public void startServer() throws Exception {
        // Boolean.getBoolean reads a JVM system property and is false when the property is unset,
        // so private-cloud mode is the default.
        server = Boolean.getBoolean("mworking.public") ? Backend.startPublic() : Backend.start();
    }

    @After
    public void stopServer() {
        Backend.stop(server);
    }

    @Test
    public void freshInstallLandsOnLoginAfterTheSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(Splashs.class).setup().get();
        // Nothing has started after 1400 ms, but Logins has started after another 100 ms, so the
        // splash delay falls after 1400 ms and no later than 1500 ms.
        ShadowLooper.idleMainLooper(1400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Logins.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(Logins.class, next).setup().get();
        // Gives the login screen a second of main-looper time so its posted work is done before
        // its views are checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // "Forgot password?" is offered outside a company's private cloud only
        assertEquals(SPHelper.getIsCloud() ? View.GONE : View.VISIBLE, login.findViewById(R.id.forget_text_view).getVisibility());
        Screen.show(login, "start");
    }
}
