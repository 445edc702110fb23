package com.lorsano.mworking.model.game;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.attend.AttendMains;
import com.lorsano.mworking.model.attend.DialogTask;
import com.lorsano.mworking.model.category.CategoryJobsTest;
import com.lorsano.mworking.model.category.SwitchBoth;
import com.lorsano.mworking.model.chatter.ChatterSubmit;
import com.lorsano.mworking.model.chatter.Circle;
import com.lorsano.mworking.model.main.MainTabs;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        System.clearProperty("mworking.location");
        server.stop();
    }

    /**
     * A box opens only when today's activity on the server reaches its points: a post of today
     * (15) is not enough for the first box (25); with a training studied (20) it opens, and
     * claiming it adds its credit to the user's.
     */
    @Test
    public void openedBoxGivesItsCredit() {
        // the app's own count of today's points already allows the first box
        SPHelper.setGameFirstToday();
        SPHelper.setGameHot(30);
        postToday();
        Games early = AppsTab.open("Games", Games.class);
        Backend.await(() -> early.list.size() == 5);
        AtomicInteger opens = Backend.handled(server, "/game/chest_open");
        Taps.tap(early.boxList.get(0));
        Backend.await(() -> opens.get() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(0, early.list.get(0).getStatus());

        studyToday(early);

        Games games = AppsTab.open("Games", Games.class);
        Backend.await(() -> games.list.size() == 5);
        Taps.tap(games.boxList.get(0));
        Backend.await(() -> games.list.get(0).getStatus() == 1);
        Dialog opened = ShadowDialog.getLatestDialog();
        Taps.tap(opened.findViewById(R.id.confirm));
        Backend.await(() -> games.list.get(0).getStatus() == 2);
        // 300, with 2 for reading the training and 25 from the box
        assertEquals(327, server.store.userByAccount("chenlin").profile.get("credit").getAsInt());
    }

    /**
     * Today's tasks count where their taps lead: a training studied from the first task (20), a
     * post (15), four praises (10) and three comments (10) reach the box of 45, which the server
     * opens too; signing in counts for none, and the share of my progress still opens its screen.
     */
    @Test
    public void todaysTasksReachTheirBoxes() {
        server.store.userByAccount("wangfei").profile.addProperty("devid", DigestUtils.md5Hex("robolectric"));
        SignIn.as("wangfei", "wang2016");
        System.setProperty("mworking.location", "31.2309,121.4741,People's Square, Shanghai");
        MainTabs tabs = AppsTab.tabs();
        Backend.await(() -> SPHelper.getUserDetail() != null);
        AttendMains attend = AppsTab.app(tabs, "Attendance", AttendMains.class);
        Backend.await(() -> ((TextView) attend.findViewById(R.id.time_begin)).getText().length() > 0);
        Taps.tap(attend.findViewById(R.id.circle1));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof DialogTask);
        assertEquals(0, SPHelper.getGameFinish("1"));
        studyToday(AppsTab.open("Games", Games.class));
        postToday();
        Circle.praise(0, "Congratulations", "Nice view", "See you there");
        for (int position = 1; position < 4; position++) {
            Circle.praise(position);
        }

        Games games = AppsTab.open("Games", Games.class);
        Backend.await(() -> games.list.size() == 5);
        assertEquals(55, SPHelper.getGameHot());
        assertEquals(4, Games.state.stream().filter(task -> task.getState() == 1 && task.getPor() <= 4).count());
        Taps.tap(games.boxList.get(1));
        Backend.await(() -> games.list.get(1).getStatus() == 1);
        Taps.tap(task(games, 6));
        assertEquals(GameShare.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    }

    /** A training studied from the games' first task: its list, then the first training. */
    static void studyToday(Games games) {
        Taps.tap(task(games, 1));
        CategoryJobsTest.openUnread(Started.forResult(games, SwitchBoth.class));
        Backend.await(() -> SPHelper.getGameFinish("1") == 1);
    }

    /** The row of the task whose tap leads where por says. */
    static View task(Games games, int por) {
        Backend.await(() -> games.list.size() == 5);
        int position = 0;
        while (Games.state.get(position).getPor() != por) {
            position++;
        }
        return Started.item(games.findViewById(R.id.jifen_list), position);
    }

    /** A post of today, from the post button of the colleague circle. */
    static void postToday() {
        MainTabs tabs = AppsTab.tabs();
        Backend.await(() -> SPHelper.getUserDetail() != null);
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        ChatterSubmit post = Robolectric.buildActivity(ChatterSubmit.class, Circle.post(tabs, R.id.content)).setup().get();
        Backend.await(() -> post.findViewById(R.id.layout1).getVisibility() == View.VISIBLE);
        ((EditText) post.findViewById(R.id.content_edit_text)).setText("Our new office opens");
        ViewGroup right = post.findViewById(R.id.base_title_right);
        Taps.tap(right.getChildAt(right.getChildCount() - 1));
        Backend.await(post::isFinishing);
    }
}
