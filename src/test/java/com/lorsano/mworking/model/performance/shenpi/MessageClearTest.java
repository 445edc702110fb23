/*
 * Drives the home tab's message list to the performance inbox and checks that clearing it empties
 * both SPHelper's stored performance messages and the shown rows. inbox() is the shared route into
 * that inbox and is also used by ApprovalTest. It builds the main tabs screen, opens the message
 * list, finds the row showing the exact text Performance with the recursive shows helper, and
 * builds the activity that row starts. The stub backend is started before each test and stopped
 * after it.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The performance inbox of the home tab's message list, cleared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageClearTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Clearing the inbox empties both the stored messages and the rows shown. */
    @Test
    public void clearedInboxShowsNoRows() {
        SignIn.as("wangfei", "wang2016");
        MessageListActivity inbox = inbox();
        RecyclerView messages = inbox.findViewById(R.id.content_list_view);
        // The asker's seeded performance inbox holds exactly one message.
        Backend.await(() -> messages.getAdapter().getItemCount() == 1);

        ViewGroup right = inbox.findViewById(R.id.base_title_right);
        // The clear action is the last child of the title's right area; Dialogs.confirm accepts
        // the confirmation it raises.
        Taps.tap(right.getChildAt(right.getChildCount() - 1));
        Dialogs.confirm();
        // Clearing is checked in three places: the stored list, the adapter count and the visible
        // empty-state view.
        assertTrue(SPHelper.getJixiaoXiao().isEmpty());
        assertEquals(0, messages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.none_result_view).getVisibility());
    }

    /** The performance inbox, from the message list of the home tab. */
    public static MessageListActivity inbox() {
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Taps.tap(tabs.findViewById(R.id.home_message));
        RecyclerView boxes = tabs.findViewById(R.id.home_message_list);
        View performance = null;
        // The loop does not stop at a match, so the last row showing that text is the one kept.
        for (int i = 0; i < boxes.getAdapter().getItemCount(); i++) {
            View row = Started.item(boxes, i);
            if (shows(row, "Performance")) {
                performance = row;
            }
        }
        Taps.tap(performance);
        // The inbox is built from the intent that the row tap started, because Robolectric does
        // not launch it itself.
        return Robolectric.buildActivity(MessageListActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
    }

    /**
     * Depth-first search: a TextView matches on exact text, a ViewGroup matches when any
     * descendant does, and any other view never matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
