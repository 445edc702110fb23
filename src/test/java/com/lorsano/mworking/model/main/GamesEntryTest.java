/*
 * Signs in as liuyang, opens Games from the apps tab of MainTabs and waits for its six tasks to
 * load. The test then taps the second task and uses Started.finishInto to return from Games to the
 * tabs, after which the pager must be on index 2, the colleague circle.
 */
package com.lorsano.mworking.model.main;

import android.support.v7.widget.RecyclerView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.game.Games;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The games from the apps tab: a task done in the colleague circle leads back to the circle tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesEntryTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("liuyang", "liu2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void circleTaskOfTheGamesOpensTheCircleTab() {
        MainTabs tabs = AppsTab.tabs();
        Games games = AppsTab.app(tabs, "Games", Games.class);
        RecyclerView tasks = games.findViewById(R.id.jifen_list);
        // The task list loads asynchronously, and six is the count the stub server serves.
        Backend.await(() -> tasks.getAdapter().getItemCount() == 6);
        // the second task: posting in the colleague circle
        Taps.tap(Started.item(tasks, 1));
        // After Games finishes back into the tabs, the pager's current item shows which tab the
        // task led to.
        Started.finishInto(games, tabs);
        assertEquals(2, tabs.mPager.getCurrentItem());
    }
}
