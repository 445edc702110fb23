/*
 * Checks the performance home's header and results for two accounts, one with subordinates and one
 * without. The stub server is started for each test, but each test signs in itself because the two
 * tests use different users. Results arrive in stages on the main looper, so each test advances
 * the looper clock before it reads them.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.os.Looper;
import android.view.View;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerformanceMTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The overview shows who I am, my month's score and my two subordinates' results. */
    @Test
    public void overviewShowsMyResultsAndMyTeam() throws Exception {
        // The manager account, whose team holds the two subordinates listed below.
        SignIn.as("chenlin", "chen2016");
        // the intent the apps tab builds for button_performance
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        // The header's name comes from the server's answer and is polled before the other header
        // fields are read.
        Backend.await(() -> "Chen Lin".equals(home.name.getText().toString()));
        // Department and position are joined by a bar with two spaces on each side.
        assertEquals("Management  |  Manager", home.dpt.getText().toString());

        // the own results show a second after the answer, the team's a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One team row for each subordinate.
        Backend.await(() -> home.jiXiaoLA.getItemCount() == 2);
        // The score line is the resource label followed by score/100, here 91/100.
        assertEquals(home.getString(R.string.per_zongjixiao) + "91/100", home.zongjixiao.getText().toString());
        assertEquals("下属绩效 (共2)", home.xiashu_count.getText().toString());
        assertEquals("Wang Fei", home.jiXiaoLA.getItem(0).getName());
        Screen.show(home, "performance-home");
    }

    /** Without subordinates the overview shows only my own month and quarter results, no team. */
    @Test
    public void overviewWithoutTeam() {
        // An account without subordinates.
        SignIn.as("wangfei", "wang2016");
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        Backend.await(() -> "Wang Fei".equals(home.name.getText().toString()));
        // Three seconds covers the staged delays that the first test waits out in two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(home.getString(R.string.per_zongjixiao) + "86/100", home.zongjixiao.getText().toString());
        // Without a team, rightRadioBtn stays shown while lastRadioBtn and the subordinate count
        // are hidden. The team adapter exists but holds 0 rows.
        assertEquals(View.VISIBLE, home.rightRadioBtn.getVisibility());
        assertEquals(View.GONE, home.lastRadioBtn.getVisibility());
        assertEquals(View.GONE, home.xiashu_count.getVisibility());
        assertEquals(0, home.jiXiaoLA.getItemCount());
    }
}
