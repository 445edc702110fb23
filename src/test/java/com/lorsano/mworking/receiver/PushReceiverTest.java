/*
 * Sends JPush broadcasts to the app by hand and checks what they start. The opened-notice payload
 * is a JSON object with a type, a description, the item id under add, and a timestamp. It is sent
 * under EXTRA_EXTRA, while a custom message carries the whole object under EXTRA_MESSAGE. After
 * each broadcast the main looper is idled, and the activity the receiver started is read from the
 * application's shadow. One test follows the meeting detail screen to its member list; the other
 * builds the meeting call screen. Both opened helpers are public and static.
 */
package com.lorsano.mworking.receiver;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.meet.MeetingCall;
import com.lorsano.mworking.model.meet.MeetingDetail;
import com.lorsano.mworking.model.meet.MeetingMemberList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.jpush.android.api.JPushInterface;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushed meeting notices: opened, the notice opens its meeting; received, the meeting calls the
 * user in with its mid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushReceiverTest {

    /**
     * The Robolectric application both sends the broadcasts and records, through its shadow, the
     * activities they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Each test starts its own server before signing in, and stopServer stops it afterwards.
        server = Backend.start();
        SignIn.as("wangfei", "wang2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void openedMeetingNoticeOpensTheMeeting() {
        // m501 is the meeting id sent in the push; its title shows once the detail has loaded.
        MeetingDetail detail = opened("m501");
        Backend.await(() -> Screen.lines(detail).contains("[text] Weekly sales review"));
        // its members, from the member row
        Backend.await(() -> Screen.lines(detail).contains("[text] 2人"));
        Taps.tap(detail.findViewById(R.id.member_layout));
        Intent members = shadowOf(detail).getNextStartedActivity();
        assertEquals(MeetingMemberList.class.getName(), members.getComponent().getClassName());
        MeetingMemberList list = Robolectric.buildActivity(MeetingMemberList.class, members).setup().get();
        // The member list header is the meet_member_count string with the number 2 appended by
        // string concatenation.
        assertTrue(Screen.lines(list).contains("[text] " + list.getString(R.string.meet_member_count) + 2));
    }

    @Test
    public void meetingMessageCallsTheUserIntoThatMeeting() {
        // The category is the app's package. The message body is the whole meeting JSON as a
        // string, under EXTRA_MESSAGE rather than EXTRA_EXTRA.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.lorsano.mworking")
                .putExtra(JPushInterface.EXTRA_MESSAGE, meeting("m501").toString()));
        // Idling the looper runs the broadcast's receiver, so the activity it starts gets
        // recorded.
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(MeetingCall.class.getName(), call.getComponent().getClassName());
        // the ringtone the call plays, as the platform's player knows it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.outgoing),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The screen is built only after the ringtone's info is added, because Robolectric's
        // MediaPlayer shadow rejects a data source with no registered info. The info sets a
        // duration of 3000 ms and a preparation delay of 0.
        MeetingCall screen = Robolectric.buildActivity(MeetingCall.class, call).setup().get();
        Backend.await(() -> Screen.lines(screen).contains("[text] Weekly sales review"));
    }

    /** The meeting that a pushed meeting notice about mid opens when tapped. */
    public static MeetingDetail opened(String mid) {
        // With the type meeting, the receiver is expected to open MeetingDetail.
        Intent opened = opened("meeting", mid);
        assertEquals(MeetingDetail.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(MeetingDetail.class, opened).setup().get();
    }

    /** What a pushed notice of the type about the item add opens when tapped. */
    public static Intent opened(String type, String add) {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject push = meeting(add);
        // Replaces the type that meeting() set and keeps the other fields.
        push.addProperty("type", type);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.lorsano.mworking")
                .putExtra(JPushInterface.EXTRA_EXTRA, push.toString()));
        ShadowLooper.idleMainLooper();
        // Returns null if the receiver started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static JsonObject meeting(String mid) {
        JsonObject push = new JsonObject();
        push.addProperty("type", "meeting");
        push.addProperty("description", "Chen Lin invites you to a meeting");
        push.addProperty("add", mid);
        // ts is the current time in milliseconds.
        push.addProperty("ts", System.currentTimeMillis());
        return push;
    }
}
