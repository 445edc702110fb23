/*
 * Opens trainings and exams from the Me tab's study and exam lists and checks that each opens as a
 * NoticeBase page with the expected rid. Setup waits until the Me tab has loaded the user detail.
 * open carries out one tap from start to finish: it lets the list settle, taps a row, builds the
 * started NoticeBase, and checks the URL its web view loaded. It then hands a cancelled result
 * back to the list's screen, which is what the test of the training's read state depends on.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.category.NoticeBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static com.lorsano.mworking.model.user.FragmentUserCenterTest.find;
import static com.lorsano.mworking.model.user.FragmentUserCenterTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trainings and exams of the Me tab's study and exam screens open as the category items they are. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyItemsTest {

    private StubServer server;
    private FragmentActivity tabs;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
        tabs = meTab();
        FragmentUserCenter me = find(tabs, FragmentUserCenter.class);
        // Both list screens are opened from rows of the Me tab, so the test waits for its user
        // detail before it taps them.
        Backend.await(() -> me.mUserDetail != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * screen must be the activity that hosts list, because it receives the started intent and the
     * returned result; position is the row to tap, and rid is the id the page URL must end with.
     */
    private NoticeBase open(FragmentActivity screen, FragmentMyList list, int position, String rid) {
        // the person taps once the list's refresh header has slid away
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(row((RecyclerView) list.getView().findViewById(R.id.content_list_view), position));
        // Rows start their page for a result, so the for-result record is read.
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(NoticeBase.class.getName(), opened.intent.getComponent().getClassName());
        // The page is made visible and the test then waits for its web view, which it reads the
        // loaded URL from.
        NoticeBase item = Robolectric.buildActivity(NoticeBase.class, opened.intent).setup().visible().get();
        Backend.await(() -> item.findViewById(R.id.web_view) != null);
        String url = shadowOf((WebView) item.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is passed as the message so that a failure shows what was loaded.
        assertTrue(url, url.endsWith("/category/page?rid=" + rid));
        // Delivering the result by hand lets the list's screen handle the return from the page,
        // since Robolectric does not deliver it.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        return item;
    }

    /** An unread training opens its page and counts as read in my study list. */
    @Test
    public void aTrainingOpensAndIsRead() throws Exception {
        Taps.tap(tabs.findViewById(R.id.my_study));
        Studys studys = Robolectric.buildActivity(Studys.class, shadowOf(tabs).getNextStartedActivity()).setup().visible().get();
        FragmentMyList list = find(studys, FragmentMyList.class);
        // The first training has to be unread before opening it, or the later read check would
        // prove nothing.
        Backend.await(() -> list.getDataCount() == 3 && list.getItem(0).isUnread());
        // The first row's rid is tr3.
        Screen.show(open(studys, list, 0, "tr3"), "training");
        // The row turns read only after the result has been returned in open, so the test waits
        // for it.
        Backend.await(() -> !list.getItem(0).isUnread());
    }

    /** An exam of my exams opens its page. */
    @Test
    public void anExamOpens() {
        Taps.tap(tabs.findViewById(R.id.my_exam));
        Exams exams = Robolectric.buildActivity(Exams.class, shadowOf(tabs).getNextStartedActivity()).setup().visible().get();
        FragmentMyList list = find(exams, FragmentMyList.class);
        Backend.await(() -> list.getDataCount() == 3);
        // The exam's rid is taken from the loaded item itself rather than from a fixed value.
        open(exams, list, 1, list.getItem(1).getRid());
    }
}
