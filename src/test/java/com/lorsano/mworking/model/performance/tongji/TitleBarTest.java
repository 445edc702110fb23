/*
 * Robolectric test of the title bar on the data collection screen. It checks that the back and
 * filter controls are at least 48 dp on each side, and that a touch on back closes the screen.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.os.Looper;
import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.server.StubServer;

import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.open;
import static com.lorsano.mworking.model.performance.tongji.DataAcquisitionTest.storeProfile;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The title bar the performance tab screens share (BaseTabFilterActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleBarTest {

    /**
     * A new stub server for each test, started before and stopped after.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        storeProfile();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Back and filter are finger-sized; a tap in the middle of back closes the screen. */
    @Test
    public void backClosesTheScreen() {
        DataAcquisitionActivity data = open();
        View back = data.findViewById(R.id.left_back_rp);
        View filter = data.findViewById(R.id.right_filter_rp);
        // 48 dp converted to pixels; at a density of 2 this gives 96 px, which the height and
        // width must reach.
        float finger = 48 * data.getResources().getDisplayMetrics().density;
        assertTrue(back.getHeight() >= finger && back.getWidth() >= finger);
        assertTrue(filter.getHeight() >= finger && filter.getWidth() >= finger);

        // Sends real touch events to back instead of calling its click handler.
        Fingers.touch(back);
        // Runs the main looper for a second so that any delayed click handling can finish before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(data.isFinishing());
    }
}
