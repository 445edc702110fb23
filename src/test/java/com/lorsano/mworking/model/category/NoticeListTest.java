/*
 * Robolectric tests that sign a user in against a stub backend, open the Notices app from the apps
 * tab and check its notice lists, opening a notice, the notice's series dialog, the classification
 * filter and the lists of four other category apps. Every test runs on a server started by the
 * setup and stopped afterwards. Lists load asynchronously, so each step waits with Backend.await
 * for the adapter and the expected row count before it reads items.
 */
package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;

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

import java.util.concurrent.TimeUnit;

import stubs.server.CategoryApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeListTest {

    /**
     * One stub server per test: started in signIn, read by the tests through CategoryApi, stopped
     * in stopServer.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // SignIn.onDevice runs before the server starts and before signing in as the test user.
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The notices tab shows the company's notices, pinned first, and the unread tab only the
     * unread one; opening it shows its page and the series it belongs to and marks it read, which
     * the list shows on return.
     */
    @Test
    public void openingANoticeShowsItAndMarksItRead() throws Exception {
        // Opens the app titled "Notices" from the apps tab as a SwitchBoth activity; its
        // all-fragment and its unread fragment each hold their own list.
        SwitchBoth notices = AppsTab.app(AppsTab.tabs(), "Notices", SwitchBoth.class);
        FragmentListBBase all = (FragmentListBBase) notices.fragmentAll;
        // The list loads asynchronously; reading items before the adapter exists and three rows
        // are loaded would see an empty list.
        Backend.await(() -> all.mCategoryAdapter != null && all.getDataCount() == 3);
        assertEquals("Office rules for 2017", all.getItem(0).getSubject());
        assertEquals("New canteen opens", all.getItem(1).getSubject());
        assertEquals("Spring holiday dates", all.getItem(2).getSubject());
        // Row 1 is unread and row 2 is read, so the unread tab must hold only row 1's notice.
        assertTrue(all.getItem(1).isUnread());
        assertFalse(all.getItem(2).isUnread());
        FragmentListBBase unread = notices.fragmentUnread;
        Backend.await(() -> unread.mCategoryAdapter != null && unread.getDataCount() == 1);
        assertEquals("New canteen opens", unread.getItem(0).getSubject());
        // the person reads the list while its refresh header slides away
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screen.show(notices, "notices");

        // Row 1 is "New canteen opens"; its intent is kept so that receiveResult can later return
        // to the list through the same request.
        Taps.tap(row(all.mContentListView, 1));
        ShadowActivity.IntentForResult opened = shadowOf(notices).getNextStartedActivityForResult();
        assertEquals(NoticeBase.class.getName(), opened.intent.getComponent().getClassName());
        // Robolectric only records started activities, so the test builds the notice activity
        // itself from the recorded intent.
        NoticeBase notice = Robolectric.buildActivity(NoticeBase.class, opened.intent).setup().visible().get();
        Backend.await(() -> notice.findViewById(R.id.web_view) != null);
        String url = shadowOf((WebView) notice.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The loaded page names the notice by rid, so the notice in row 1 is n3 on the server.
        assertTrue(url, url.endsWith("/category/page?rid=n3"));
        // Opening the notice records the read on the server before the list learns of it.
        assertTrue(CategoryApi.of(server).isRead("n3", "chenlin"));
        Screen.show(notice, "notice");

        // the notice is one of a series: its button lists the series with this one marked
        Backend.await(() -> notice.findViewById(R.id.next).isShown());
        Taps.tap(notice.findViewById(R.id.next));
        // The series button opens an AlertDialog whose ListView holds the series titles.
        ListView series = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, series.getCount());
        assertEquals("Office rules for 2017", series.getItemAtPosition(0));
        // Checked position 1 marks the opened notice as the second of the two, after "Office rules
        // for 2017" at position 0.
        assertEquals(1, series.getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();

        // A canceled result is enough for the list to update; the unread flag clears
        // asynchronously, hence the wait.
        shadowOf(notices).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        Backend.await(() -> !all.getItem(1).isUnread());
    }

    /** A classification picked in the filter shows only its notices. */
    @Test
    public void aClassificationShowsOnlyItsNotices() {
        SwitchBoth notices = AppsTab.app(AppsTab.tabs(), "Notices", SwitchBoth.class);
        FragmentListBBase all = (FragmentListBBase) notices.fragmentAll;
        Backend.await(() -> all.mCategoryAdapter != null && all.getDataCount() == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Filters by the value 32 through the presenter; the stub server answers with a single
        // notice, "Spring holiday dates".
        all.getmPresenter().onFilter(32);
        Backend.await(() -> all.getDataCount() == 1);
        assertEquals("Spring holiday dates", all.getItem(0).getSubject());
    }

    /** The apps of check-in tasks, the shelf, plans and surveys each list the company's items. */
    @Test
    public void theOtherCategoriesListTheirItems() {
        // Parallel arrays: for index i, the app title, the expected row count and the subject of
        // its first row.
        String[] subjects = {"Monthly sales meeting", "Staff handbook", "First month plan", "How do you like the new canteen?"};
        String[] apps = {"Assignments", "Bookshelf", "Plans", "Surveys"};
        int[] counts = {1, 1, 2, 1};
        MainTabs tabs = AppsTab.tabs();
        for (int i = 0; i < apps.length; i++) {
            FragmentListBBase list;
            // Indexes 2 and 3 (Plans, Surveys) open as SwitchSingle with one fragment; indexes 0
            // and 1 open as SwitchBoth and use their all-fragment.
            if (i >= 2) {
                list = AppsTab.app(tabs, apps[i], SwitchSingle.class).fragment;
            } else {
                list = (FragmentListBBase) AppsTab.app(tabs, apps[i], SwitchBoth.class).fragmentAll;
            }
            // Copied to a local so the lambda below can capture it, as it must be effectively
            // final.
            int count = counts[i];
            Backend.await(() -> list.mCategoryAdapter != null && list.getDataCount() == count);
            assertEquals(subjects[i], list.getItem(0).getSubject());
        }
    }
}
