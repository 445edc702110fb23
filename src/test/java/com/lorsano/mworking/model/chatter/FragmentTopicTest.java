/*
 * Opens the topics page of the circle tab against a fresh stub server as chenlin and checks the
 * topic list and its highlighted topic. It then taps one topic and builds the ChatterTopic screen
 * by hand from the intent the tap recorded, to check that topic's posts. It borrows find from
 * FragmentChatterTest to reach the fragments.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorsano.mworking.Backend;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentTopicTest {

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

    /** The topics tab lists the topics (the one most colleagues joined on top); a topic opens its posts. */
    @Test
    public void topicsAndOneTopicsPosts() throws Exception {
        FragmentActivity tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        // Page 1 of the view pager is the topics page.
        Fingers.tab(tabs.findViewById(R.id.view_pager), 1);
        FragmentTopic topics = FragmentChatterTest.find(tabs, FragmentTopic.class);
        // Three topics: Weekend comes first, and the second topic has a count of 2.
        Backend.await(() -> topics.mChatterAdapter.getItemCount() == 3);
        assertEquals("Weekend", topics.mChatterAdapter.getItem(0).getTopicname());
        assertEquals(2, topics.mChatterAdapter.getItem(1).getCount());
        Circle.settle();
        // The highlighted topic shown above the list is Teamwork, and the empty-result view stays
        // hidden.
        assertEquals("#Teamwork#", topics.topic.getText().toString());
        assertEquals(View.GONE, topics.mNoneResultView.getVisibility());
        Screen.show(tabs, "chatter-topics");

        // List row 2 is adapter item 1, because the list's row 0 is the highlighted topic. That
        // item has a count of 2, which matches the two posts awaited below.
        Taps.tap(Circle.row(topics.mContentListView, 2));
        // Robolectric only records the started intent, so the topic screen is built from it here.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        ChatterTopic topic = Robolectric.buildActivity(ChatterTopic.class, open).setup().get();
        FragmentChatterList posts = FragmentChatterTest.find(topic, FragmentChatterList.class);
        Backend.await(() -> posts.getDataCount() == 2);
        // Newest first: liuyang's post comes before chenlin's.
        assertEquals("liuyang", posts.getItem(0).getWhom());
        assertEquals("chenlin", posts.getItem(1).getWhom());
        Circle.settle();
        assertTrue(Screen.lines(topic).contains("[text] #Teamwork#"));
        Screen.show(topic, "chatter-topic");
    }
}
