/*
 * A test of the circle tab's hot screen against a stub server started for the test. It builds the
 * main tabs, switches to the circle tab, taps the hot button and builds ChatterHot from the
 * recorded intent. The first pager page lists hot posts and opens a post's detail by qid; the
 * second ranks active colleagues, shows the user's own rank and opens a colleague's profile. The
 * title bar's right button opens a web page, and its back button finishes the screen.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.user.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatterHotTest {

    /**
     * Started in startServer and stopped in stopServer, once per test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The hot button of the circle tab: the hot tab lists the posts with most praise and comments
     * first, the other tab ranks the active colleagues.
     */
    @Test
    public void hotPostsAndActiveColleagues() throws Exception {
        // The main tabs are built directly from MainTabs.getIntent, with the controller kept for
        // pause and stop.
        ActivityController<MainTabs> main = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup();
        Taps.tap(main.get().findViewById(R.id.radiobutton_main_circle));
        Circle.tap(main.get().findViewById(R.id.root1));
        // The main tabs go through pause and stop before the hot screen is built from the intent
        // they started.
        main.pause().stop();
        ChatterHot hot = Robolectric.buildActivity(ChatterHot.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        FragmentHot posts = FragmentChatterTest.find(hot, FragmentHot.class);
        // Three hot posts; the first carries the Teamwork topic and the second is Wang Fei's.
        Backend.await(() -> posts.getDataCount() == 3);
        assertEquals("Teamwork", posts.getItem(0).getTopic());
        assertEquals("Wang Fei", posts.getItem(1).getName());
        Circle.settle();
        assertTrue(Screen.lines(hot).contains("[text] Teamwork"));
        Screen.show(hot, "chatter-hot");
        Taps.tap(Circle.row(posts.mContentListView, 1));
        Intent detail = shadowOf(hot).getNextStartedActivity();
        assertEquals(ChatterDetail.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with the qid of the tapped post under KEY_QID.
        assertEquals(posts.getItem(1).getQid(), detail.getStringExtra(ChatterDetail.KEY_QID));

        // Switches the view pager to page 1; the people fragment is looked up only after the
        // switch.
        Fingers.tab(hot.findViewById(R.id.content_view_pager), 1);
        FragmentChatterHot people = FragmentChatterTest.find(hot, FragmentChatterHot.class);
        // Three active colleagues are ranked, with Liu Yang first.
        Backend.await(() -> people.mHotPersonAdapter.getItemCount() == 3);
        assertEquals("Liu Yang", people.mHotPersonAdapter.getItem(0).getName());
        Circle.settle();
        // mSelfView is the row for the signed-in user; its rank text is chatter_rank formatted
        // with the string "3".
        TextView rank = (TextView) people.mSelfView.findViewById(R.id.rank_text_view);
        assertEquals(hot.getString(R.string.chatter_rank, "3"), rank.getText().toString());
        Screen.show(hot, "chatter-active");

        // Row 1 opens the colleague's profile with eid liuyang under KEY_USER_EID.
        Taps.tap(Circle.row(people.mContentListView, 1));
        Intent profile = shadowOf(hot).getNextStartedActivity();
        assertEquals(ChatterUserInfo.class.getName(), profile.getComponent().getClassName());
        assertEquals("liuyang", profile.getStringExtra(ChatterUserInfo.KEY_USER_EID));

        // the title bar: the rules, and back
        Circle.tap(hot.findViewById(R.id.right_rp));
        Intent rules = shadowOf(hot).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        // The left back button finishes the hot screen.
        Circle.tap(hot.findViewById(R.id.left_back_rp));
        assertTrue(hot.isFinishing());
    }
}
