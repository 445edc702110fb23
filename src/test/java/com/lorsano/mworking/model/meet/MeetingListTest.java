/*
 * Robolectric tests of the meeting room list, run against a stub server that each test gets new
 * from Backend.start() and stops afterwards. Setup signs in, opens the list through the apps tab
 * and waits until its adapter holds three rooms, so both tests can address rows 0 to 2 by
 * position. One test checks each room's status and then follows a pushed notice to the detail
 * screen, where it counts the enter and leave calls the server receives. The other test claims the
 * free room twice and checks the launch intent the first time and the toast the second time.
 */
package com.lorsano.mworking.model.meet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.receiver.PushReceiverTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingListTest {

    private StubServer server;
    private MeetingList list;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
        // the intent the apps tab builds for button_meeting
        list = AppsTab.app(AppsTab.tabs(), "Meetings", MeetingList.class);
        // Setup is not finished until the rooms have arrived, because the tests below read the
        // adapter and tap rows directly.
        Backend.await(() -> list.adapter.getItemCount() == 3);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The rooms show my running meeting (to join), a free room and a room busy with another meeting; mine opens. */
    @Test
    public void listShowsMyMeetingAndItOpens() throws Exception {
        assertEquals("Weekly sales review", list.adapter.getItem(0).getTitle());
        // The status values 1, 0 and 2 follow the row order named in the test's doc: my running
        // meeting, the free room, then the busy room.
        assertEquals(1, list.adapter.getItem(0).getStatus_meet());
        assertEquals(0, list.adapter.getItem(1).getStatus_meet());
        assertEquals(2, list.adapter.getItem(2).getStatus_meet());
        assertTrue(Screen.lines(list).contains("[text] Room Huangshan"));
        Screen.show(list, "meeting-list");

        // the meeting opens from its pushed notice
        MeetingDetail detail = PushReceiverTest.opened(list.adapter.getItem(0).getMid());
        // The member count is filled in asynchronously, so the test waits for it before it reads
        // the other fields.
        Backend.await(() -> "2人".equals(detail.memeber_count.getText().toString()));
        assertEquals("Weekly sales review", detail.name.getText().toString());
        assertEquals("chenlin", detail.person.getText().toString());
        assertEquals("(Management)", detail.dpt.getText().toString());
        assertEquals(detail.getString(R.string.meet_state_doing), detail.state.getText().toString());
        assertEquals(View.VISIBLE, detail.tomeet.getVisibility());

        // joined twice, with a leave between: each entry is reported once
        AtomicInteger entries = new AtomicInteger();
        AtomicInteger leaves = new AtomicInteger();
        // The handlers are registered only after the detail screen has loaded, so they count just
        // the taps in the loop below.
        server.on("/meet/enter_meeting", r -> entries.incrementAndGet());
        server.on("/meet/leave_meeting", r -> leaves.incrementAndGet());
        for (int i = 1; i <= 2; i++) {
            Taps.tap(detail.tomeet);
            // i is copied into an effectively final local because the lambda below captures it.
            int joins = i;
            // The condition waits until this round's entry has been reported and until the latest
            // dialog is no longer a ProgressDialog, which means the leave prompt is showing rather
            // than a loading indicator.
            Backend.await(() -> entries.get() >= joins && ShadowDialog.getLatestDialog() != null
                    && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
            Dialogs.confirm();  // leave the meeting
        }
        Backend.await(() -> leaves.get() >= 2);
        // After two rounds, exactly 2 entries were seen, not 3 or 4, so no single tap reported its
        // entry twice.
        assertEquals(2, entries.get());
    }

    /** A free room is claimed once and opens the meeting launch; a second claim finds it taken. */
    @Test
    public void freeRoomIsClaimedOnce() {
        // Row 1 is the free room with status 0.
        Taps.tap(row(list.mContentListView, 1));
        Backend.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent launch = shadowOf(list).getNextStartedActivity();
        assertEquals(MeetingLaunch.class.getName(), launch.getComponent().getClassName());
        // The default of 0 is returned when the extra is missing, so a launch without a room id
        // fails against 102.
        assertEquals(102L, launch.getLongExtra("room_id", 0));

        // The second tap on the same row reaches a server on which the room is now claimed.
        Taps.tap(row(list.mContentListView, 1));
        Backend.await(() -> "会议室已被占用。".equals(ShadowToast.getTextOfLatestToast()));
    }
}
