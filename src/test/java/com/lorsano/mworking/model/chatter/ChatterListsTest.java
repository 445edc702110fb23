/*
 * Tests two colleague-circle list screens under Robolectric, each against a stub backend started
 * and signed into before the test and stopped after it. One test opens the main screen's circle
 * tab and taps a post's scenario label to open the scenario screen. It then picks another scenario
 * from that screen's side list. The other test sends three push notices into the app and opens
 * them from the home message list. It follows one notice to the post detail, deletes one and
 * clears the rest. Both tests wait on background loading with Backend.await and let animations end
 * with Circle.settle before reading views or screen text.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;
import mvp.model.database.ResourseMangerMC;
import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatterListsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    /**
     * JUnit runs this after each test, even one that failed, so the server the test started is
     * always stopped.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A tap on a post's work scenario in the circle lists the posts of that scenario; the side
     * list switches to another scenario.
     */
    @Test
    public void postsByScenario() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist before the circle tab is tapped.
        FragmentActivity tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        FragmentChatterList all = FragmentChatterTest.find(tabs, FragmentChatterList.class);
        // Row 2 is read next, so at least three posts must be loaded and the refresh must have
        // ended; otherwise no view holder may be bound at that position.
        Backend.await(() -> all.getDataCount() > 2 && !all.isRefreshing());
        // Circle.row scrolls position 2 into sight and settles before it asks for the view holder,
        // so the third post's scenario label is bound.
        TextView label = (TextView) Circle.row(all.mContentListView, 2).findViewById(R.id.changjing_text_view);
        assertEquals("-Visiting-", label.getText().toString());
        Taps.tap(label);
        // The tap only records a start intent on the tabs activity's shadow, so the test builds
        // the scenario screen itself from that intent.
        ChatterChangJing scenario = Robolectric.buildActivity(ChatterChangJing.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        FragmentChatterList list = scenario.fChatterL;
        // Waiting for the refresh to end as well as for the count keeps a half-loaded list from
        // passing the one-post check.
        Backend.await(() -> list.getDataCount() == 1 && !list.isRefreshing());
        assertEquals("wangfei", list.getItem(0).getWhom());
        Circle.settle();
        assertTrue(Screen.lines(scenario).contains("[text] -Visiting-"));
        Screen.show(scenario, "chatter-scenario");

        ListView kinds = scenario.view_container;
        // The side list must hold its four scenario kinds before an item can be picked by index.
        Backend.await(() -> kinds.getAdapter().getCount() == 4);
        // the menu button of the title bar slides the kinds in
        Fingers.touch(Circle.titleButton(scenario));
        Circle.settle();
        // Index 1 is another scenario, which the title then shows as -Meeting-; its list is empty,
        // so the no-result view must show.
        Fingers.item(kinds, 1);
        Backend.await(() -> list.getDataCount() == 0 && !list.isRefreshing());
        Circle.settle();
        assertEquals(View.VISIBLE, list.mNoneResultView.getVisibility());
        assertTrue(Screen.lines(scenario).contains("[text] -Meeting-"));
    }

    /** The notices about my posts, as JPush hands them to the app: open one, delete one, clear the rest. */
    @Test
    public void noticesAboutMyPosts() throws Exception {
        // Circle.qid finds the post on the server by the start of its text and throws an
        // AssertionError if no post matches.
        String qid = Circle.qid(server, "#Teamwork# Thanks");
        long now = System.currentTimeMillis();
        for (String notice : new String[]{"Wang Fei praised your post", "Liu Yang commented on your post", "Wang Fei commented on your post"}) {
            JsonObject push = new JsonObject();
            push.addProperty("type", "post");
            push.addProperty("description", notice);
            push.addProperty("add", qid);
            // Each notice is stamped one second after the one before: now+1000, now+2000 and
            // now+3000, so the three never share a timestamp.
            push.addProperty("ts", now += 1000);
            // Each notice is a broadcast with the message-received action, the app's package as
            // category and the JSON as the message extra, the way the push library delivers it.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                    .addCategory("com.lorsano.mworking").putExtra(JPushInterface.EXTRA_MESSAGE, push.toString()));
        }
        // Runs the main looper so the three broadcasts are handled before the main screen opens.
        ShadowLooper.idleMainLooper();
        // the circle's box of the home tab's message list
        ActivityController<MainTabs> main = AppsTab.main();
        // The message list is opened only after the stored system notes are non-empty, that is,
        // after the notices have been saved.
        Backend.await(() -> !SPHelper.getSysNote().isEmpty());
        Taps.tap(main.get().findViewById(R.id.home_message));
        RecyclerView boxes = main.get().findViewById(R.id.home_message_list);
        Circle.settle();
        Taps.tap(boxes.findViewWithTag("chatter"));
        // The main screen is paused and stopped so its own timers do not run while the messages
        // screen is tested.
        main.pause().stop();
        ChatterMessages messages = Robolectric.buildActivity(ChatterMessages.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Circle.settle();
        assertEquals(3, messages.mContentAdapter.getItemCount());
        assertTrue(Screen.lines(messages).contains("[text] Wang Fei commented on your post"));
        Screen.show(messages, "chatter-messages");

        // Row 0 opens the post detail for the qid carried in the notices.
        Taps.tap(Circle.row(messages.contentListView, 0));
        ChatterDetail detail = Robolectric.buildActivity(ChatterDetail.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        Backend.await(() -> detail.mPresenter.getChatter() != null);
        assertEquals(qid, detail.mPresenter.getChatter().getQid());

        // Read newest first, the rows are the +3000 comment, the +2000 comment and the +1000
        // praise. Deleting row 1 removes the +2000 comment, so the praise notice moves up to row
        // 1.
        Fingers.longPress(Circle.row(messages.contentListView, 1));
        Dialogs.confirm();
        assertEquals(2, messages.mContentAdapter.getItemCount());
        assertEquals("Wang Fei praised your post", messages.mContentAdapter.getItem(1).getDescription());

        // The last title-bar button clears every notice once confirmed, emptying both the adapter
        // and the locally stored notes.
        Taps.tap(Circle.titleButton(messages));
        Dialogs.confirm();
        assertEquals(0, messages.mContentAdapter.getItemCount());
        assertEquals(View.VISIBLE, messages.noneResultView.getVisibility());
        assertEquals(0, ResourseMangerMC.getAllChatter2(messages).size());
    }
}
