/*
 * Tests a colleague's profile screen against a freshly started stub backend with an account signed
 * in. open follows the app's own route there: the circle tab, the hot button, the second tab of
 * the active-colleagues screen, then the row for the wanted employee ID. It returns the profile
 * once its user detail has loaded. The test reads the profile's department, counters and tags and
 * adds a tag through its dialog. It checks where the honor, radar and post links lead, building
 * the posts screen to see the colleague's single post.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.user.HonorListOther;
import com.lorsano.mworking.model.user.LeiDa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatterUserInfoTest {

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

    /** A colleague's profile, as a row of the active colleagues opens it. */
    public static ChatterUserInfo open(String eid) {
        return open(activeColleagues(), eid);
    }

    /** The active colleagues: the hot button of the circle tab, then the second tab. */
    private static ChatterHot activeColleagues() {
        ActivityController<MainTabs> main = AppsTab.main();
        Taps.tap(main.get().findViewById(R.id.radiobutton_main_circle));
        // The hot button acts on touches, so it gets a finger touch through Circle.tap.
        Circle.tap(main.get().findViewById(R.id.root1));
        // The main screen is paused and stopped so its timers do not run while the hot screen is
        // tested.
        main.pause().stop();
        ChatterHot hot = Robolectric.buildActivity(ChatterHot.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Tab index 1 is the second tab, the list of active colleagues.
        Fingers.tab(hot.findViewById(R.id.content_view_pager), 1);
        return hot;
    }

    private static ChatterUserInfo open(ChatterHot hot, String eid) {
        FragmentChatterHot people = FragmentChatterTest.find(hot, FragmentChatterHot.class);
        // The search below reads the adapter, so it waits until at least one person has loaded.
        Backend.await(() -> people.mHotPersonAdapter.getItemCount() > 0);
        // eid must be among the adapter's items, because the loop stops only on a match.
        int position = 0;
        while (!eid.equals(people.mHotPersonAdapter.getItem(position).getEmployee_id())) {
            position++;
        }
        // the list's first row is my own rank
        Taps.tap(Circle.row(people.mContentListView, position + 1));
        ChatterUserInfo info = Robolectric.buildActivity(ChatterUserInfo.class, shadowOf(hot).getNextStartedActivity()).setup().get();
        // The profile is returned only after its user detail has loaded and animations have
        // settled, so callers can read its fields right away.
        Backend.await(() -> info.FChatterInfo.userDetail != null);
        Circle.settle();
        return info;
    }

    /**
     * Wang Fei's profile: who he is and his circle counters, his impression tags (I add one), and
     * the ways on to his honors, his radar and his posts.
     */
    @Test
    public void colleaguesProfile() throws Exception {
        ChatterUserInfo info = open("wangfei");
        FragmentChatterInfo profile = info.FChatterInfo;
        List<String> shown = Screen.lines(info);
        assertTrue(shown.contains("[text] Wang Fei"));
        // The department name is shown after the dpt_fuhao prefix string.
        assertEquals(info.getString(R.string.dpt_fuhao) + "Sales", profile.dpt.getText().toString());
        assertEquals("2", profile.tvTopic.getText().toString());
        assertEquals("1", profile.tvFavorite.getText().toString());
        assertEquals("1", profile.tvComment.getText().toString());
        // second most active of the circle: the second hot icon instead of a number
        assertEquals(View.VISIBLE, profile.rankImageView.getVisibility());
        assertEquals("1", profile.tvCountStudy.getText().toString());
        // Two tags must be shown before one is added, so that the later count of three proves the
        // new tag was added.
        Backend.await(() -> profile.tag.getChildCount() == 2);
        Screen.show(info, "chatter-profile");

        // Tapping the first tag child opens a dialog with an et field and a sure button;
        // confirming adds a third tag.
        Taps.tap(profile.tag.getChildAt(0));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et)).setText("Helpful");
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Backend.await(() -> profile.tag.getChildCount() == 3);
        assertTrue(Screen.lines(info).stream().anyMatch(line -> line.contains("Helpful")));

        // The honors and radar links only record start intents, which are checked by target class;
        // the radar intent carries the colleague's eid.
        Taps.tap(profile.studyLayout);
        Intent honors = shadowOf(info).getNextStartedActivity();
        assertEquals(HonorListOther.class.getName(), honors.getComponent().getClassName());
        Taps.tap(profile.powerLayout);
        Intent radar = shadowOf(info).getNextStartedActivity();
        assertEquals(LeiDa.class.getName(), radar.getComponent().getClassName());
        assertEquals("wangfei", radar.getStringExtra("eid"));

        // The posts link's intent is built into ChatterUserList, whose list fragment must then
        // hold exactly the colleague's one post.
        Taps.tap(profile.circleLayout);
        ChatterUserList posts = Robolectric.buildActivity(ChatterUserList.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        FragmentChatterList list = FragmentChatterTest.find(posts, FragmentChatterList.class);
        Backend.await(() -> list.getDataCount() == 1);
        assertEquals("Visited three customers in the east district today, two orders signed.", list.getItem(0).getContent());
        Circle.settle();
        Screen.show(posts, "chatter-user-posts");
    }
}
