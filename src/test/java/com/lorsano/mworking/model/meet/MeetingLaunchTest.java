package com.lorsano.mworking.model.meet;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.receiver.PushReceiverTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import mvp.model.bean.chat.User;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting a meeting in a free room: the launch screen opens the meeting on the server, starts it
 * in Zoom (the stand-in's meeting dialog) and tells the server its Zoom number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeetingLaunchTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Chen Lin starts "Budget review" with Wang Fei in Room Huangshan; Wang Fei then finds it running. */
    @Test
    public void startedMeetingShows() {
        MeetingLaunch launch = launchInFreeRoom();
        launch.name.setText("Budget review");
        invite(launch, "wangfei");
        Taps.tap(launch.tomeet);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Backend.await(() -> !progressShowing());
        Dialogs.confirm();  // leave the meeting
        Backend.await(launch::isFinishing);

        SignIn.as("wangfei", "wang2016");
        MeetingList list = openList();
        assertEquals("Budget review", list.adapter.getItem(1).getTitle());
        assertEquals(1, list.adapter.getItem(1).getStatus_meet());
        assertEquals("100000001", list.adapter.getItem(1).getZoom_id());
        // the meeting opens from its pushed notice
        MeetingDetail detail = PushReceiverTest.opened(list.adapter.getItem(1).getMid());
        Backend.await(() -> "2人".equals(detail.memeber_count.getText().toString()));
        assertEquals("Budget review", detail.name.getText().toString());
    }

    /** No meeting opens without a title, with a title of 20 characters or more, or without a guest. */
    @Test
    public void launchNeedsTitleAndGuest() {
        MeetingLaunch launch = launchInFreeRoom();
        Taps.tap(launch.tomeet);
        assertEquals("请输入会议标题", ShadowToast.getTextOfLatestToast());
        launch.name.setText("A title far longer than twenty");
        Taps.tap(launch.tomeet);
        assertEquals("会议标题字数超过20", ShadowToast.getTextOfLatestToast());
        launch.name.setText("Budget review");
        Taps.tap(launch.tomeet);
        assertEquals("请邀请至少1个人来参加会议吧", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    /** Leaving the launch screen without a meeting frees the room again. */
    @Test
    public void unusedRoomIsFreed() {
        ActivityController<MeetingLaunch> launch = launchInFreeRoom(openList());
        assertEquals(2, openList().adapter.getItem(1).getStatus_meet());
        launch.pause().stop().destroy();
        Backend.await(() -> openList().adapter.getItem(1).getStatus_meet() == 0);
    }

    /** Taps the free Room Huangshan in the meeting list; the launch screen it opens. */
    private static MeetingLaunch launchInFreeRoom() {
        return launchInFreeRoom(openList()).get();
    }

    private static ActivityController<MeetingLaunch> launchInFreeRoom(MeetingList list) {
        Taps.tap(row(list.mContentListView, 1));
        Backend.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MeetingLaunch.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    private static MeetingList openList() {
        MeetingList list = AppsTab.app(AppsTab.tabs(), "Meetings", MeetingList.class);
        // the list shows the rooms it cached at once; the server's answer is in once the title
        // bar's progress (shown while the list refreshes) is gone
        View progress = list.findViewById(R.id.base_title_progress);
        Backend.await(() -> list.adapter.getItemCount() == 3 && progress.getVisibility() == View.GONE);
        return list;
    }

    /** Taps the invite entry and picks the colleague in the contacts picker. */
    private static void invite(MeetingLaunch launch, String account) {
        ShadowLooper.idleMainLooper();
        Taps.tap(launch.mContentListView.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(launch).getNextStartedActivityForResult();
        assertEquals(GroupPickContactsActivity.class.getName(), picker.intent.getComponent().getClassName());
        User user = new User();
        user.setUsername2(account);
        user.setNick2(account);
        ArrayList<User> picked = new ArrayList<>();
        picked.add(user);
        shadowOf(launch).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("newmembers", picked));
        assertEquals(" 2", launch.memberCount.getText().toString());
    }

    private static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
