package com.lorsano.mworking.model.game;

import android.app.Application;
import android.app.Dialog;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** With enough activity the first box opens; claiming it adds its credit to the user's. */
    @Test
    public void openedBoxGivesItsCredit() {
        // today's tasks have already earned 30 activity points (the day's first visit clears them)
        SPHelper.setGameFirstToday();
        SPHelper.setGameHot(30);
        Games games = AppsTab.open("Games", Games.class);
        Backend.await(() -> games.list.size() == 5);

        Taps.tap(games.boxList.get(0));
        Backend.await(() -> games.list.get(0).getStatus() == 1);
        Dialog opened = ShadowDialog.getLatestDialog();
        Taps.tap(opened.findViewById(R.id.confirm));
        Backend.await(() -> games.list.get(0).getStatus() == 2);
        assertEquals(325, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());
    }
}
