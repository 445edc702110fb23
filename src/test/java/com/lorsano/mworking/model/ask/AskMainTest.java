/*
 * Tests the Q&A list reached from the apps tab, against a stub server started and signed into
 * before each test. One test opens the seeded question, then posts a new one through the submit
 * screen and checks that it moves to the top, ahead of the seeded one. The other taps the tag
 * buttons in turn and watches the list narrow and widen.
 */
package com.lorsano.mworking.model.ask;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Q&A list from the apps tab: its questions open, and a question asked from it heads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AskMainTest {

    /**
     * A fresh server per test keeps every test on the seeded data.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        // The server must run before SignIn.as, whose login call goes to it.
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void questionsOpenAndAnAskedOneHeadsTheList() throws Exception {
        MainTabs tabs = AppsTab.tabs();
        AskMain ask = AppsTab.app(tabs, "Q&A", AskMain.class);
        FragmentAskList all = ask.mLists[0];
        // The list loads asynchronously; the seed holds one question, so a count of 1 means the
        // load is done.
        Backend.await(() -> all.getDataCount() == 1);
        assertTrue(Screen.lines(ask).contains("[text] Where is the printer on the third floor?"));
        Screen.show(ask, "ask-list");

        // The row starts AskDetail for a result; forResult asserts the started class and builds
        // it.
        Taps.tap(row(all.mContentListView, 0));
        AskDetail detail = Started.forResult(ask, AskDetail.class);
        Backend.await(() -> Screen.lines(detail).contains("[text] Where is the printer on the third floor?"));

        // root2 on the list screen starts the submit screen for a result.
        Taps.tap(ask.findViewById(R.id.root2));
        AskSubmit submit = Started.forResult(ask, AskSubmit.class);
        submit.mSubjectTextView.setText("Who orders the office coffee?");
        submit.mContentTextView.setText("We ran out again.");
        // the tag the user picks in the classification popup
        submit.tmpTag = 1;
        Taps.tap(submit.findViewById(R.id.pub));
        // Handing the submit screen's result back makes the list reload; the new question must
        // then come first and the seeded one second.
        Started.finishInto(submit, ask);
        Backend.await(() -> all.getDataCount() == 2 && "Who orders the office coffee?".equals(all.getItem(0).getSubject()));
        assertEquals("Where is the printer on the third floor?", all.getItem(1).getSubject());
    }

    /** The tags under the list narrow it to the questions of one tag, and "All" widens it again. */
    @Test
    public void tagsNarrowTheList() {
        MainTabs tabs = AppsTab.tabs();
        AskMain ask = AppsTab.app(tabs, "Q&A", AskMain.class);
        FragmentAskList all = ask.mLists[0];
        // The tag bar has a single child holding the tag views, so both conditions are waited on
        // before reading it.
        Backend.await(() -> all.getDataCount() == 1 && all.mTagBar.getChildCount() == 1);
        ViewGroup tags = (ViewGroup) all.mTagBar.getChildAt(0);
        assertEquals("Life", ((TextView) tags.getChildAt(2)).getText().toString());
        Taps.tap(tags.getChildAt(2));
        // The seeded question is not tagged "Life", so that tag empties the list, while the tag at
        // position 1 shows it again.
        Backend.await(() -> all.getDataCount() == 0);
        Taps.tap(tags.getChildAt(1));
        Backend.await(() -> all.getDataCount() == 1);
        Taps.tap(tags.getChildAt(2));
        Backend.await(() -> all.getDataCount() == 0);
        // Position 0 widens the list back to every question.
        Taps.tap(tags.getChildAt(0));
        Backend.await(() -> all.getDataCount() == 1);
    }
}
