package com.lorsano.mworking.model.attend;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.chat.GroupPickContactsActivity;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.user.Settings;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;
import stubs.server.AttendApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendMainsTest {

    /** About 60 m from the company's place in seed/attend.json. */
    private static final String AT_THE_OFFICE = "31.2309,121.4741,People's Square, Shanghai";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        System.setProperty("mworking.location", AT_THE_OFFICE);
    }

    @After
    public void stopServer() {
        System.clearProperty("mworking.location");
        server.stop();
    }

    /** Signing in on a bound device at the office: the result dialog ranks it, and the screen counts it. */
    @Test
    public void signInAtTheOfficeIsRankedAndCounted() throws Exception {
        server.store.userByAccount("wangfei").profile.addProperty("devid", DigestUtils.md5Hex("robolectric"));
        SignIn.as("wangfei", "wang2016");
        AttendMains attend = open();
        TextView count = attend.findViewById(R.id.t1_count);
        Backend.await(() -> loaded(attend));
        assertEquals(View.GONE, count.getVisibility());
        assertEquals("09:00", ((TextView) attend.findViewById(R.id.time_begin)).getText().toString());
        Screen.show(attend, "attend-sign");

        Taps.tap(attend.findViewById(R.id.circle1));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof DialogTask);
        DialogTask result = (DialogTask) Dialogs.latest();
        // chenlin and liuyang signed in earlier today (seed)
        assertEquals(attend.getString(R.string.attend_nijintianshi) + "3 " + attend.getString(R.string.attend_geqiandaode),
                result.count.getText().toString());
        Taps.tap(result.findViewById(R.id.ikonw));
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(attend.getString(R.string.attend_yidaka) + 1 + attend.getString(R.string.cishu), count.getText().toString());

        List<AttendApi.Sign> signs = AttendApi.of(server).signsOf("wangfei");
        assertEquals(1, signs.size());
        assertEquals("sign_in", signs.get(0).type);
        assertEquals("People's Square, Shanghai", signs.get(0).address);
    }

    /** Without a bound device the screen offers to bind one in Settings; far from the office it shows the distance; neither signs. */
    @Test
    public void signInNeedsABoundDeviceAndTheOffice() {
        SignIn.as("wangfei", "wang2016");
        AttendMains unbound = open();
        Backend.await(() -> loaded(unbound));
        Taps.tap(unbound.findViewById(R.id.circle1));
        Dialogs.confirm();
        assertEquals(Settings.class.getName(), shadowOf(unbound).getNextStartedActivity().getComponent().getClassName());

        FragmentTask task = signFar();
        assertTrue(task.mMorePop != null && task.mMorePop.isShowing());
        assertTrue(AttendApi.of(server).signsOf("wangfei").isEmpty());
    }

    /** Far from the office a leave sign is taken with the reason typed where the form asks for it, without photos. */
    @Test
    public void leaveSignAwayFromTheOfficeIsTaken() {
        SignDistance leave = awayFromTheOffice(R.id.qingjia);
        assertFalse(leave.findViewById(R.id.image_grid_view).isShown());
        field(leave.getWindow().getDecorView(), leave.getString(R.string.attend_request_liyou)).setText("Seeing the doctor this morning");
        Taps.tap(leave.findViewById(R.id.daka));
        Backend.await(() -> !AttendApi.of(server).signsOf("wangfei").isEmpty());
        AttendApi.Sign sign = AttendApi.of(server).signsOf("wangfei").get(0);
        assertEquals("sign_in", sign.type);
        assertEquals("leave", sign.mode);
        assertEquals("Seeing the doctor this morning", sign.reason);
    }

    /** A field-work sign keeps every photo taken for it. */
    @Test
    public void fieldWorkSignKeepsEveryPhoto() {
        SignDistance fieldWork = awayFromTheOffice(R.id.waiqin);
        for (int i = 0; i < 2; i++) {
            Fingers.item(fieldWork.imageGridView, i);  // the add cell, then the camera's Take
            Dialogs.confirm();
        }
        fieldWork.content.setText("Visiting the client in Zhabei");
        Taps.tap(fieldWork.findViewById(R.id.daka));
        Backend.await(() -> !AttendApi.of(server).signsOf("wangfei").isEmpty());
        assertEquals(2, AttendApi.of(server).signsOf("wangfei").get(0).photos.size());
    }

    /** The ranking tab lists today's sign-ins, earliest first; praising a colleague is kept. */
    @Test
    public void rankingListsTheDaysSignInsAndKeepsAPraise() throws Exception {
        SignIn.as("wangfei", "wang2016");
        AttendMains attend = open();
        FragmentFindList ranking = (FragmentFindList) fragment(attend, FragmentFindList.class);
        attend.mViewPager.setCurrentItem(1);
        Backend.await(() -> ranking.findA.getItemCount() == 2);
        assertEquals("Chen Lin", ranking.findA.getItem(0).getName());
        assertEquals("Liu Yang", ranking.findA.getItem(1).getName());
        assertEquals(0, ranking.findA.getItem(0).getStatus());
        Screen.show(attend, "attend-ranking");

        Taps.tap(row(ranking.mContentListView, 0).findViewById(R.id.praise));
        Backend.await(() -> ranking.findA.getItem(0).getStatus() == 1);

        AttendMains again = open();
        FragmentFindList reloaded = (FragmentFindList) fragment(again, FragmentFindList.class);
        Backend.await(() -> reloaded.findA.getItemCount() == 2);
        assertEquals(1, reloaded.findA.getItem(0).getStatus());
        assertEquals(0, reloaded.findA.getItem(1).getStatus());
    }

    /** A leave request with a reason and an approver is stored, and the request screen closes. */
    @Test
    public void leaveRequestIsStored() {
        SignIn.as("wangfei", "wang2016");
        AttendMains attend = open();
        AttendAuditsTest.menu(attend, R.id.shenqing);
        Intent opened = shadowOf(attend).getNextStartedActivity();
        assertEquals(KQRequest.class.getName(), opened.getComponent().getClassName());
        KQRequest request = Robolectric.buildActivity(KQRequest.class, opened).setup().get();
        Taps.tap(request.actionbarTitle);
        Taps.tap(request.findViewById(R.id.qingjia));
        request.comment.setText("Moving house, two days off");

        Taps.tap(request.request);
        assertTrue(AttendApi.of(server).appliesOf("wangfei").isEmpty());  // no approver yet

        pickApprover(request, "chenlin");
        Taps.tap(request.request);
        Backend.await(() -> !AttendApi.of(server).appliesOf("wangfei").isEmpty());
        AttendApi.Apply apply = AttendApi.of(server).appliesOf("wangfei").get(0);
        assertEquals("leave", apply.type);
        assertEquals("Moving house, two days off", apply.reason);
        assertEquals(Collections.singletonList("chenlin"), apply.approvers);
        assertEquals(24 * 3600, apply.end - apply.start);
        // the reply comes back after the server has stored the request; the screen closes shortly after
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return request.isFinishing();
        });
    }

    /** A tap on sign-in with a bound device far from the office; its task page. */
    private FragmentTask signFar() {
        SPHelper.setBindOption(true);
        System.setProperty("mworking.location", "31.2600,121.4737,Zhabei, Shanghai");
        AttendMains far = open();
        FragmentTask task = (FragmentTask) fragment(far, FragmentTask.class);
        Backend.await(() -> loaded(far));
        Taps.tap(far.findViewById(R.id.circle1));
        return task;
    }

    /** The sign form of the entry (field work, leave, trip) of the menu that signing far from the office opens. */
    private SignDistance awayFromTheOffice(int entry) {
        SignIn.as("wangfei", "wang2016");
        FragmentTask task = signFar();
        Taps.tap(task.mMorePop.getContentView().findViewById(entry));
        SignDistance form = Started.forResult(task.getActivity(), SignDistance.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return form;
    }

    /** The shown field whose hint reads hint, where a person types what it asks for. */
    private static EditText field(View view, String hint) {
        if (view instanceof EditText && view.isShown() && hint.equals(String.valueOf(((EditText) view).getHint()))) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the sign-in tab shows the day's rule (its sign-in time). */
    private static boolean loaded(AttendMains attend) {
        return ((TextView) attend.findViewById(R.id.time_begin)).getText().length() > 0;
    }

    /** Picks the approver through the contacts picker, as its result comes back. */
    private static void pickApprover(KQRequest request, String account) {
        ShadowLooper.idleMainLooper();
        Taps.tap(request.memberList.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(request).getNextStartedActivityForResult();
        assertEquals(GroupPickContactsActivity.class.getName(), picker.intent.getComponent().getClassName());
        User user = new User();
        user.setUsername2(account);
        user.setNick2(account);
        ArrayList<User> picked = new ArrayList<>(Collections.singletonList(user));
        shadowOf(request).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("newmembers", picked));
        assertEquals(" 1", request.memberCount.getText().toString());
    }

    /** Attendance from the apps tab of the main screen, once the Me tab has loaded the user's profile. */
    private AttendMains open() {
        MainTabs tabs = AppsTab.tabs();
        Backend.await(() -> SPHelper.getUserDetail() != null);
        return AppsTab.app(tabs, "Attendance", AttendMains.class);
    }

    private static Fragment fragment(AttendMains attend, Class<?> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : attend.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
