/*
 * Tests attendance approvals end to end on one stub server, with several accounts signing in one
 * after another inside a test. A requester files a leave or make-up request from Attendance's
 * menu, choosing the approver by handing a made-up contacts picker result straight back, and the
 * server's stored request is checked through AttendApi. The test then switches users by clearing
 * UserInfo.userInfo and signing in again, delivers the push the server recorded, and works the
 * approvals screen, whose tab helper finds the list of a role. The location is fixed through a
 * system property for the whole test. open, approvals, menu and tab are static and visible outside
 * the class for reuse.
 */
package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.Pushes;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.ResourseMangerMC;
import mvp.model.database.SPHelper;
import stubs.server.AttendApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attendance approvals in Attendance's menu: a request made there reaches its approver, who
 * decides it; the decision reaches the requester. The make-up sign-in is asked from the same menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendAuditsTest {

    /** About 60 m from the company's place in seed/attend.json. */
    private static final String AT_THE_OFFICE = "31.2309,121.4741,People's Square, Shanghai";

    /**
     * Used to read the app's local to-do store once a request is decided.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        // System properties are shared by the whole JVM, so @After clears this one to keep it out
        // of later tests.
        System.setProperty("mworking.location", AT_THE_OFFICE);
    }

    @After
    public void stopServer() {
        System.clearProperty("mworking.location");
        server.stop();
    }

    /** Wang Fei asks for leave; Chen Lin, told by a push, passes it; Wang Fei sees it passed. */
    @Test
    public void requestReachesItsApproverAndTheDecisionTheRequester() {
        SignIn.as("wangfei", "wang2016");
        AttendMains attend = open();
        menu(attend, R.id.shenqing);
        // The menu starts the request screen with a plain start, so it is built from the recorded
        // intent.
        KQRequest request = Robolectric.buildActivity(KQRequest.class, shadowOf(attend).getNextStartedActivity()).setup().get();
        // The title shows the request types; qingjia then chooses leave.
        Taps.tap(request.actionbarTitle);
        Taps.tap(request.findViewById(R.id.qingjia));
        request.comment.setText("Moving house, two days off");
        pick(request, request.memberList, "chenlin");
        Taps.tap(request.request);
        // The request is stored asynchronously, so the test waits until the server holds one for
        // the requester.
        Backend.await(() -> !AttendApi.of(server).appliesOf("wangfei").isEmpty());

        // Clears the static current user before the approver signs in, so the user switch starts
        // from no cached user.
        UserInfo.userInfo = null;
        SignIn.as("chenlin", "chen2016");
        // Delivers the last to-do push the server sent to the approver, as the device would
        // receive it; this is what badges the menu.
        Pushes.receive(Pushes.last(server, "chenlin", "process_todo"));
        AttendMains approver = open();
        // the to-do badges the menu
        assertEquals(View.VISIBLE, approver.red.getVisibility());
        AttendAudits audits = approvals(approver);
        // tab takes the to-approve list; the current item of 1 shows the screen itself opened on
        // that tab.
        FragmentAudit toApprove = tab(audits, PresenterAuditList.SHENPI);
        assertEquals(1, audits.getmContentViewPager().getCurrentItem());
        // Four rows: the new request first, ahead of seeded ones.
        Backend.await(() -> toApprove.getDataCount() == 4);
        assertEquals("Moving house, two days off", toApprove.getItem(0).getDesc());
        Taps.tap(row(toApprove.mContentListView, 0).findViewById(R.id.tongguo));
        // Passing changes the row's status to 1 once the server replies.
        Backend.await(() -> toApprove.getItem(0).getStatus() == 1);
        // a decided request shows its result, not the buttons
        assertFalse(row(toApprove.mContentListView, 0).findViewById(R.id.tongguo).isShown());
        // finish makes isFinishing true at once, so finishInto returns the result to Attendance
        // without waiting; the local to-do store must then be empty and the badge gone.
        Started.finishInto(finish(audits), approver);
        assertTrue(ResourseMangerMC.getAllKaoqin(app).isEmpty());
        assertEquals(View.GONE, approver.red.getVisibility());

        UserInfo.userInfo = null;
        SignIn.as("wangfei", "wang2016");
        // the decision's notice opens his requests
        FragmentAudit mine = tab(Pushes.open(Pushes.last(server, "wangfei", "process_done"), AttendAudits.class),
                PresenterAuditList.FAQI);
        // Three of the requester's requests are listed; the newest, just decided, shows status 1
        // and the approver's name.
        Backend.await(() -> mine.getDataCount() == 3);
        assertEquals(1, mine.getItem(0).getStatus());
        assertEquals("Chen Lin", mine.getItem(0).getSuperior().get(0).getName());
    }

    /** A make-up of the last sign time passed goes to the chosen approver. */
    @Test
    public void makeUpSignInReachesItsApprover() {
        SignIn.as("liuyang", "liu2016");
        AttendMains attend = open();
        // Waits for the day's rule to show before opening the menu, so the make-up has a sign time
        // to refer to.
        Backend.await(() -> ((TextView) attend.findViewById(R.id.time_begin)).getText().length() > 0);
        menu(attend, R.id.buqian);
        AttendBuqian buqian = Robolectric.buildActivity(AttendBuqian.class, shadowOf(attend).getNextStartedActivity()).setup().get();
        buqian.comment.setText("The phone had no battery");
        pick(buqian, buqian.memberList, "chenlin");
        Taps.tap(buqian.findViewById(R.id.request));
        Backend.await(() -> !AttendApi.of(server).repairsOf("liuyang").isEmpty());
        AttendApi.Apply repair = AttendApi.of(server).repairsOf("liuyang").get(0);
        // start is in seconds, so the clock is divided by 1000; a make-up must not lie in the
        // future.
        assertTrue(repair.start <= System.currentTimeMillis() / 1000);

        UserInfo.userInfo = null;
        SignIn.as("chenlin", "chen2016");
        FragmentAudit toApprove = tab(approvals(open()), PresenterAuditList.SHENPI);
        Backend.await(() -> toApprove.getDataCount() == 4);
        // The newest to-approve row is the make-up, carrying the typed reason.
        assertEquals(5, toApprove.getItem(0).getCategory());
        assertEquals("The phone had no battery", toApprove.getItem(0).getDesc());
    }

    /** Attendance from the apps tab of the main screen. */
    static AttendMains open() {
        MainTabs tabs = AppsTab.tabs();
        // Attendance needs the user's profile, which the main screen loads asynchronously.
        Backend.await(() -> SPHelper.getUserDetail() != null);
        return AppsTab.app(tabs, "Attendance", AttendMains.class);
    }

    /** The approvals from Attendance's menu. */
    static AttendAudits approvals(AttendMains attend) {
        menu(attend, R.id.shenpi);
        return Started.forResult(attend, AttendAudits.class);
    }

    /** Taps the entry of Attendance's menu, which the title bar's menu button slides in. */
    static void menu(AttendMains attend, int entry) {
        // Touching root2 slides the menu in; without it the entry is not shown and Taps refuses
        // it.
        Fingers.touch(attend.findViewById(R.id.root2));
        Taps.tap(attend.findViewById(entry));
    }

    /** The list of the role (the tab shown first is the one the screen opened on), once shown. */
    public static FragmentAudit tab(AttendAudits audits, int role) {
        // The to-approve list sits at pager index 1 and the other role at 0; the strip is tapped
        // only when the wrong page is shown, e.g. SHENPI with index 0 gives true != false, so
        // strip child 1 is tapped.
        if ((role == PresenterAuditList.SHENPI) != (audits.getmContentViewPager().getCurrentItem() == 1)) {
            // The tab layout's first child is the strip holding one tab view per page, in pager
            // order.
            ViewGroup strip = (ViewGroup) ((ViewGroup) audits.findViewById(R.id.fragment_images_tab_smart)).getChildAt(0);
            Taps.tap(strip.getChildAt(role == PresenterAuditList.SHENPI ? 1 : 0));
        }
        // Idling lets the pager create the page's fragment before it is searched for.
        ShadowLooper.idleMainLooper();
        // Fragments are matched by their role field, not by position, since the manager's order
        // need not follow the pager.
        for (Fragment f : audits.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentAudit && ((FragmentAudit) f).role == role) {
                return (FragmentAudit) f;
            }
        }
        throw new AssertionError("no list of role " + role);
    }

    /**
     * Returns the screen so finish and finishInto fit in one expression.
     */
    private static Activity finish(Activity screen) {
        screen.finish();
        return screen;
    }

    /** Picks the approver through the contacts picker, as its result comes back. */
    private static void pick(Activity screen, RecyclerView members, String account) {
        // Idling lays out the member list, so that its first child, the cell that opens the
        // picker, exists.
        ShadowLooper.idleMainLooper();
        Taps.tap(members.getChildAt(0));
        // The picker is never run: its intent is checked, and its result is handed back directly
        // with one User under "newmembers".
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GroupPickContactsActivity.class.getName(), picker.intent.getComponent().getClassName());
        User user = new User();
        // Both the user name and the nick are set to the account.
        user.setUsername2(account);
        user.setNick2(account);
        ArrayList<User> picked = new ArrayList<>(Collections.singletonList(user));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("newmembers", picked));
    }
}
