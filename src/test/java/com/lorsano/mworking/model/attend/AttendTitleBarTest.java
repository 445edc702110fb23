/*
 * Signs in as an account on a fresh stub backend, opens Attendance from the main screen's apps
 * tab, and drives its title bar with single touches, checking the menu flag, the cover's
 * visibility and whether the screen finishes.
 */
package com.lorsano.mworking.model.attend;

import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Attendance's title bar: the menu button on the right slides in the menu (its entries) and its
 * cover, a touch on the cover closes it, and back on the left leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendTitleBarTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new stub server, stopped in stopServer, so no state carries over
        // between tests.
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("wangfei", "wang2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void menuOpensAndBackLeaves() {
        MainTabs tabs = AppsTab.tabs();
        // Attendance is opened only once the user's detail has been saved.
        Backend.await(() -> SPHelper.getUserDetail() != null);
        AttendMains attend = AppsTab.app(tabs, "Attendance", AttendMains.class);
        View cover = attend.findViewById(R.id.classification_container);
        View request = attend.findViewById(R.id.shenqing);
        // Before any touch the cover is gone and the request entry is hidden, so the later checks
        // show that the touches changed them.
        assertEquals(View.GONE, cover.getVisibility());
        assertFalse(request.isShown());

        // Touching root2 sets show and makes the cover visible.
        Fingers.touch(attend.findViewById(R.id.root2));
        assertTrue(attend.show);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertTrue(request.isShown());
        Fingers.touch(cover);
        assertFalse(attend.show);

        // Touching root1 ends the activity, which isFinishing confirms.
        Fingers.touch(attend.findViewById(R.id.root1));
        assertTrue(attend.isFinishing());
    }
}
