/*
 * Feeds incoming group messages into a live room and checks that its talk list shows them in
 * arrival order. The test opens the first running course from the Live screen and builds the play
 * activity from the intent the tap recorded. It waits until the viewer text and the SDK's room
 * state both show the room entered. It then hands the live manager two messages for that room id,
 * a custom command followed by a text, both from one sender. Finally it reads them back as
 * ChatEntity items from the ListView adapter before tearing the room down.
 */
package com.lorsano.mworking.model.live;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.live.activity.LiveActivity;
import com.lorsano.mworking.model.live.activity.LivePlayActivity;
import com.lorsano.mworking.model.live.fragment.LiveLivingFragment;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVLiveManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

import mvp.model.bean.live.ChatEntity;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What colleagues send to a live room shows in its talk: who came in, and their messages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomTalkTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("wangfei", "wang2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aColleaguesEnteringAndTextShow() {
        LiveActivity live = AppsTab.open("Live", LiveActivity.class);
        // The loop keeps the last matching fragment; if there is none, living stays null and the
        // wait below fails with a NullPointerException.
        LiveLivingFragment living = null;
        for (Fragment f : live.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveLivingFragment) {
                living = (LiveLivingFragment) f;
            }
        }
        // This copy exists because living is reassigned in the loop and so cannot be captured by
        // the lambda; list is effectively final.
        LiveLivingFragment list = living;
        Backend.await(() -> list.mDataList.size() == 1);
        Taps.tap(row((XRecyclerView) list.getView().findViewById(R.id.content_xrv), 0));
        // Robolectric records the started activity but does not launch it, so the room is built by
        // hand from that intent and taken through setup (create, start, resume).
        ActivityController<LivePlayActivity> room = Robolectric.buildActivity(LivePlayActivity.class,
                shadowOf(live).getNextStartedActivityForResult().intent).setup();
        LivePlayActivity play = room.get();
        TextView watchers = play.findViewById(R.id.watcher_num_text);
        // The viewer text ending in " 人" shows the room's report has arrived, and isEnterRoom
        // ensures the room id read next belongs to an entered room, which receiveGroupMessage
        // needs.
        Backend.await(() -> watchers.getText().toString().endsWith(" 人") && ILiveRoomManager.getInstance().isEnterRoom());
        int roomId = ILiveRoomManager.getInstance().getRoomId();

        // Liu Yang's device sends the enter command and a text to the room
        TIMMessage enter = new TIMMessage();
        TIMCustomElem command = new TIMCustomElem();
        // The custom element carries JSON with userAction 1 and an empty actionParam; the
        // assertions below show that the app turns it into an entry line, not a chat text.
        command.setData("{\"userAction\":1,\"actionParam\":\"\"}".getBytes(StandardCharsets.UTF_8));
        enter.addElement(command);
        ILVLiveManager.getInstance().receiveGroupMessage(roomId, enter, "u3", "Liu Yang");
        TIMMessage hello = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("Good morning");
        hello.addElement(text);
        // Both messages use the same sender id and name, so both talk entries carry that name.
        ILVLiveManager.getInstance().receiveGroupMessage(roomId, hello, "u3", "Liu Yang");

        ListView talk = play.findViewById(R.id.message_listView);
        // Waiting for a count of 2 covers both messages; index 0 is the command and index 1 is the
        // text, in the order they were sent.
        Backend.await(() -> talk.getAdapter().getCount() == 2);
        ChatEntity entered = (ChatEntity) talk.getAdapter().getItem(0);
        assertEquals("Liu Yang", entered.getName());
        assertEquals("进入直播间。", entered.getMsg());
        ChatEntity said = (ChatEntity) talk.getAdapter().getItem(1);
        assertEquals("Liu Yang", said.getName());
        assertEquals("Good morning", said.getMsg());
        // Ends the room's lifecycle inside the test, so the activity is destroyed before the
        // server stops.
        room.pause().stop().destroy();
    }
}
