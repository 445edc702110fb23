/*
 * Drives the app's web page screens under Robolectric, with a local server started before each
 * test and stopped after it, and a user signed in. One test opens pages from the Me tab and checks
 * the address each WebView loads, and what it loads when Back is pressed. The other reaches a note
 * page through the home tab's message list and checks the page's title and address, and the intent
 * its title-bar button sends. Helpers imported from FragmentUserCenterTest and LeiDaTest find the
 * fragment and read texts and titles.
 */
package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.main.SystemNote;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import mvp.model.database.SPHelper;
import mvp.usecase.net.Net;
import stubs.server.StubServer;

import static com.lorsano.mworking.model.user.FragmentUserCenterTest.find;
import static com.lorsano.mworking.model.user.FragmentUserCenterTest.meTab;
import static com.lorsano.mworking.model.user.FragmentUserCenterTest.text;
import static com.lorsano.mworking.model.user.LeiDaTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebTest {

    /**
     * Set in signIn and stopped in stopServer, so each test runs against its own server.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        // The server is started first, so the sign-in runs against it.
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A portal user's Me tab shows his credit; it and the attendance entry open their pages (Net's
     * addresses for the user) full screen, where Back goes to the page's own quit script.
     */
    @Test
    public void creditAndAttendancePages() throws Exception {
        // Cloud mode is turned off before meTab() builds the tab, so the tab is built with it off.
        SPHelper.setIsCloud(false);
        FragmentActivity tabs = meTab();
        FragmentUserCenter me = find(tabs, FragmentUserCenter.class);
        // The credit row is read only after mUserDetail has been loaded.
        Backend.await(() -> me.mUserDetail != null);
        // The expected text is the credit value, a space, then the ci_fen string. It is read from
        // the right_info view inside the my_credit row.
        assertEquals("320 " + tabs.getString(R.string.ci_fen), text(me.getView(), R.id.my_credit, R.id.right_info));

        Taps.tap(tabs.findViewById(R.id.my_credit));
        // The credit row starts its page for a result, so the intent comes from the for-result
        // queue. The attendance row below is read with the plain getNextStartedActivity.
        WebNoActionbarActivity credit = Robolectric.buildActivity(WebNoActionbarActivity.class,
                shadowOf(tabs).getNextStartedActivityForResult().intent).setup().get();
        WebView page = credit.findViewById(R.id.web_view);
        // The address is Net.JFSC with the user's id appended, u1001 for this user.
        assertEquals(Net.JFSC + "u1001", shadowOf(page).getLastLoadedUrl());
        // Back does not close the page here; the same WebView is made to load the quit script
        // instead.
        credit.onBackPressed();
        assertEquals("javascript:window.APP_QUIT();", shadowOf(page).getLastLoadedUrl());

        Taps.tap(tabs.findViewById(R.id.my_kaoqin));
        WebNoActionbarActivity attendance = Robolectric.buildActivity(WebNoActionbarActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The attendance address comes from the method Net.KAOQINTONGJI(), not from a field like
        // JFSC.
        assertEquals(Net.KAOQINTONGJI(), shadowOf((WebView) attendance.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** A page with the browser button shows its title and address, and opens the address in the browser. */
    @Test
    public void pageOpensInTheBrowser() throws Exception {
        // a system note, from the message list of the home tab
        MainTabs tabs = AppsTab.tabs();
        // The tap waits until system notes have been stored, so the message list has a row to
        // open.
        Backend.await(() -> !SPHelper.getSysNote().isEmpty());
        Taps.tap(tabs.findViewById(R.id.home_message));
        Taps.tap(Started.item(tabs.findViewById(R.id.home_message_list), 0));
        SystemNote notes = Robolectric.buildActivity(SystemNote.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        RecyclerView list = notes.findViewById(R.id.content_list_view);
        // The server returns three notes; the first is opened.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        Taps.tap(Started.item(list, 0));
        Web web = Robolectric.buildActivity(Web.class, shadowOf(notes).getNextStartedActivity()).setup().get();
        assertEquals("Holiday schedule for May", title(web));
        String page = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the end of the path is checked, which leaves the start of the address free.
        assertTrue(page, page.endsWith("notes/holidays.html"));
        // The browser button is the first child of the title bar's right area.
        Taps.tap(((ViewGroup) web.findViewById(R.id.base_title_right)).getChildAt(0));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries exactly the address the WebView loaded.
        assertEquals(page, browser.getDataString());
    }
}
