package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;
import stubs.server.AttendApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recognition among colleagues (praise, credit rewards and the lists of those received) and making up a missed sign. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendRewardsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A reward of 10 credits from the ranking moves them to the colleague, who sees it in the rewards tab. */
    @Test
    public void rewardGoesToTheColleagueAndIsListed() {
        SignIn.as("wangfei", "wang2016");
        FragmentFindList ranking = ranking(open());
        DialogShang dialog = rewardDialog(ranking, 0);
        Backend.await(() -> dialog.credit.getText().toString().endsWith("150"));
        Taps.tap(dialog.tv10);
        ShadowToast.reset();
        Taps.tap(dialog.shang);
        Backend.await(() -> !dialog.isShowing());
        assertEquals(app.getString(R.string.attend_dashang_success), ShadowToast.getTextOfLatestToast());
        assertEquals(140, credit("wangfei"));
        assertEquals(330, credit("chenlin"));

        SignIn.as("chenlin", "chen2016");
        FragmentZanShangList rewards = received(open(), PresenterZanShangList.AWARD);
        Backend.await(() -> rewards.getDataCount() == 1);
        assertEquals("Wang Fei", rewards.getItem(0).getName());
        assertEquals("+10" + app.getString(R.string.credit),
                ((TextView) row(rewards.mContentListView, 0).findViewById(R.id.shang)).getText().toString());
    }

    /** A praise from the ranking shows in the colleague's praise tab with the giver's department. */
    @Test
    public void praiseIsListedForTheColleague() {
        SignIn.as("wangfei", "wang2016");
        FragmentFindList ranking = ranking(open());
        Taps.tap(row(ranking.mContentListView, 0).findViewById(R.id.praise));
        Backend.await(() -> ranking.findA.getItem(0).getStatus() == 1);

        SignIn.as("chenlin", "chen2016");
        FragmentZanShangList praises = received(open(), PresenterZanShangList.PRAISE);
        Backend.await(() -> praises.getDataCount() == 1);
        assertEquals("Wang Fei", praises.getItem(0).getName());
        assertEquals("Sales", praises.getItem(0).getDpt());
    }

    /** The reward button waits for an amount: touched before one is chosen, it says nothing. */
    @Test
    public void rewardWaitsForAnAmount() {
        SignIn.as("wangfei", "wang2016");
        DialogShang dialog = rewardDialog(ranking(open()), 0);
        Backend.await(() -> dialog.credit.getText().toString().endsWith("150"));
        ShadowToast.reset();
        Fingers.touch(dialog.shang);
        assertNull(ShadowToast.getLatestToast());
        Taps.tap(dialog.tv5);
        assertTrue(dialog.shang.isEnabled());
    }

    /** A reward above the user's balance is not sent. */
    @Test
    public void rewardNeedsTheCredit() {
        server.store.userByAccount("wangfei").profile.addProperty("credit", 7);
        SignIn.as("wangfei", "wang2016");
        DialogShang dialog = rewardDialog(ranking(open()), 0);
        Backend.await(() -> dialog.credit.getText().toString().endsWith("7"));
        Taps.tap(dialog.tv10);
        Taps.tap(dialog.shang);
        assertEquals(app.getString(R.string.attend_jifen_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(7, credit("wangfei"));
        assertEquals(320, credit("chenlin"));
    }

    /** A request to make up yesterday's missed sign-in, with a reason and an approver, is stored. */
    @Test
    public void repairRequestIsStored() {
        SignIn.as("wangfei", "wang2016");
        long yesterday = System.currentTimeMillis() / 1000 - 24 * 3600;
        AttendBuqian repair = repair(yesterday);
        repair.comment.setText("Forgot my phone at home yesterday");
        pickApprover(repair, "chenlin");
        Taps.tap(repair.findViewById(R.id.request));
        // the answer's dialog, not the progress dialog shown while the request is out
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(repair.isFinishing());

        List<AttendApi.Apply> stored = AttendApi.of(server).repairsOf("wangfei");
        assertEquals(1, stored.size());
        assertEquals("sign_in", stored.get(0).type);
        assertEquals(yesterday, stored.get(0).start);
        assertEquals("Forgot my phone at home yesterday", stored.get(0).reason);
        assertEquals(Collections.singletonList("chenlin"), stored.get(0).approvers);
    }

    /** A short reason or a missing approver is refused by the screen, a time to come by the server. */
    @Test
    public void repairNeedsReasonApproverAndAPastTime() {
        SignIn.as("wangfei", "wang2016");
        AttendBuqian repair = repair(System.currentTimeMillis() / 1000 - 3600);
        repair.comment.setText("Forgot");
        Taps.tap(repair.findViewById(R.id.request));
        assertEquals(app.getString(R.string.zishu_between_10_140), ShadowToast.getTextOfLatestToast());
        repair.comment.setText("Forgot my phone at home");
        Taps.tap(repair.findViewById(R.id.request));
        assertEquals(app.getString(R.string.attend_request_shenpi), ShadowToast.getTextOfLatestToast());

        AttendBuqian future = repair(System.currentTimeMillis() / 1000 + 3600);
        future.comment.setText("Will forget my phone tomorrow");
        pickApprover(future, "chenlin");
        ShadowToast.reset();
        Taps.tap(future.findViewById(R.id.request));
        Backend.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(future.isFinishing());
        assertTrue(AttendApi.of(server).repairsOf("wangfei").isEmpty());
    }

    private int credit(String account) {
        return server.store.userByAccount(account).profile.get("credit").getAsInt();
    }

    /** The repair screen for a missed sign-in at time (epoch seconds), as its extras give it. */
    private AttendBuqian repair(long time) {
        Intent intent = new Intent(app, AttendBuqian.class).putExtra("time", String.valueOf(time)).putExtra("type", "sign_in");
        return Robolectric.buildActivity(AttendBuqian.class, intent).setup().get();
    }

    /** Picks the approver through the contacts picker, as its result comes back. */
    private static void pickApprover(AttendBuqian repair, String account) {
        ShadowLooper.idleMainLooper();
        Taps.tap(repair.memberList.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(repair).getNextStartedActivityForResult();
        User user = new User();
        user.setUsername2(account);
        user.setNick2(account);
        ArrayList<User> picked = new ArrayList<>(Collections.singletonList(user));
        shadowOf(repair).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("newmembers", picked));
    }

    /** The reward dialog of the ranking's row at position. */
    private static DialogShang rewardDialog(FragmentFindList ranking, int position) {
        Taps.tap(row(ranking.mContentListView, position).findViewById(R.id.shang));
        return (DialogShang) ShadowDialog.getLatestDialog();
    }

    /** The ranking tab of attendance, once it lists today's sign-ins (Chen Lin first). */
    private static FragmentFindList ranking(AttendMains attend) {
        FragmentFindList ranking = fragment(attend, FragmentFindList.class);
        attend.mViewPager.setCurrentItem(1);
        Backend.await(() -> ranking.findA.getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        return ranking;
    }

    /** The tab of praises or rewards received, from the attendance menu's recognition entry. */
    private static FragmentZanShangList received(AttendMains attend, String type) {
        AttendAuditsTest.menu(attend, R.id.zan);
        ZanShangBoth both = Robolectric.buildActivity(ZanShangBoth.class, shadowOf(attend).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (Fragment f : both.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentZanShangList && type.equals(f.getArguments().getString("type"))) {
                return (FragmentZanShangList) f;
            }
        }
        throw new AssertionError("no " + type + " tab");
    }

    /** Attendance from the apps tab of the main screen, once the Me tab has loaded the user's profile. */
    private AttendMains open() {
        MainTabs tabs = AppsTab.tabs();
        Backend.await(() -> SPHelper.getUserDetail() != null);
        return AppsTab.app(tabs, "Attendance", AttendMains.class);
    }

    private static <T extends Fragment> T fragment(AttendMains attend, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : attend.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
