/*
 * Robolectric tests of MainTabs after a sign-in against the stub server. They cover the home tab's
 * feed, banners, notes and message list; a feed item's page; search with hot searches and history;
 * every icon in the apps tab; the start-up checks (usage upload, system notes, update dialog); and
 * the unread dot that a pushed message sets. The tests read the activity's and fragments' fields
 * directly (fTabHome, its adapters, mPager). Because those fields fill in off the main thread, the
 * tests wait on them with Backend.await. Setup only starts the server and clears the static user,
 * so each test signs in as the account it needs.
 */
package com.lorsano.mworking.model.main;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.model.ask.AskMain;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.attend.AttendMains;
import com.lorsano.mworking.model.category.NoticeBase;
import com.lorsano.mworking.model.category.Searchs;
import com.lorsano.mworking.model.category.SwitchBoth;
import com.lorsano.mworking.model.category.SwitchSingle;
import com.lorsano.mworking.model.game.Games;
import com.lorsano.mworking.model.live.activity.LiveActivity;
import com.lorsano.mworking.model.meet.MeetingList;
import com.lorsano.mworking.model.microclass.MicroClassActivity;
import com.lorsano.mworking.model.news.NewsMain;
import com.lorsano.mworking.model.pan.PanList;
import com.lorsano.mworking.model.payroll.PayRollList;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.shop.ShopMain;
import com.lorsano.mworking.model.task.TaskMain;
import com.lorsano.mworking.model.ximalayamusic.activity.TingMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.db.DaDianDao;
import library.db.DaDianInfo;
import library.util.TimeUtil;
import mvp.model.bean.category.SearchHot;
import mvp.model.bean.home.HomeChat;
import mvp.model.bean.home.HomeData;
import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.server.MainApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Clears the static user so a sign-in from an earlier test in the same JVM does not carry
        // over.
        UserInfo.userInfo = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeTabShowsBannersNotesAndTheUsersHomeList() {
        SignIn.as("liuyang", "liu2016");
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().get();
        FragmentTabHome home = tabs.fTabHome;
        // Waits for feed, banners and stored system notes together, since each of them fills in
        // asynchronously.
        Backend.await(() -> home.mFeedAdapter.getItemCount() > 0 && home.mBannerAdapter.getCount() > 0
                && !SPHelper.getSysNote().isEmpty());
        assertTrue(tabs.radioButtonHome.isChecked());

        List<String> shown = Screen.lines(tabs);
        assertTrue(shown.contains("[text] Spring sales campaign starts Monday"));
        assertTrue(shown.contains("[text] Our new Shanghai office"));
        // everyone's items and those of Engineering, newest first
        List<String> feed = new ArrayList<>();
        for (HomeData item : home.mFeedAdapter.getItemList()) {
            feed.add(item.getSubject());
        }
        assertEquals(Arrays.asList("Quarterly results meeting", "Release process for engineers", "Team outing photos",
                "Safety training for all staff"), feed);

        // mMessage switches the home tab from its feed to the message list.
        Taps.tap(home.mMessage);
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.lines(tabs).contains("[text] Holiday schedule for May"));
        // The first message row opens the SystemNote screen.
        Taps.tap(home.mMessageList.getChildAt(0));
        Intent toNotes = shadowOf(tabs).getNextStartedActivity();
        SystemNote notes = Robolectric.buildActivity(SystemNote.class, toNotes).setup().get();
        List<String> noteLines = Screen.lines(notes);
        int holiday = noteLines.indexOf("[text] Holiday schedule for May");
        int maintenance = noteLines.indexOf("[text] Server maintenance on Saturday night");
        int welcome = noteLines.indexOf("[text] Welcome to mWorking");
        // indexOf returns -1 for a missing line; requiring holiday ≥ 0 together with the strict
        // ordering proves that all three notes are present and shown in this order.
        assertTrue(holiday >= 0 && holiday < maintenance && maintenance < welcome);
    }

    /** A home item opens its page, which this server serves. */
    @Test
    public void homeItemOpensItsServedPage() throws Exception {
        SignIn.as("liuyang", "liu2016");
        // visible() attaches the window so that the feed's rows are laid out and can be tapped.
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().visible().get();
        FragmentTabHome home = tabs.fTabHome;
        Backend.await(() -> home.mFeedAdapter.getItemCount() > 0);
        // the first item, below the banner header
        Taps.tap(Started.item(home.mFeedList, 1));
        Intent page = shadowOf(tabs).getNextStartedActivity();
        // The page URL points at the stub server, so the test fetches it over real HTTP and checks
        // the status and body.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(page.getStringExtra("url")).openConnection();
        assertEquals(200, http.getResponseCode());
        try (java.util.Scanner body = new java.util.Scanner(http.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes the Scanner return the whole stream as a single token.
            assertTrue(body.useDelimiter("\\A").next().contains("Quarterly results meeting"));
        }
    }

    /** A search made counts among the hot searches; its hit opens its item; the history keeps the words. */
    @Test
    public void searchShowsHotSearchesAndKeepsTheHistory() {
        SignIn.as("chenlin", "chen2016");
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().visible().get();
        FragmentTabHome home = tabs.fTabHome;
        Taps.tap(home.mSearch);
        // A freshly signed-in user has no search history.
        assertEquals(0, home.mHistoryAdapter.getItemCount());

        home.mSearchEdit.setText("canteen");
        // The IME search action starts Searchs with the typed word, rather than a separate button
        // doing so.
        home.mSearchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Searchs.class.getName(), search.getComponent().getClassName());
        assertEquals("canteen", search.getStringExtra(FragmentTabHome.KEY_KEYWORD));
        Searchs searchs = Robolectric.buildActivity(Searchs.class, search).setup().visible().get();
        StickyListHeadersListView hits = searchs.findViewById(R.id.list_view);
        // Two hits for "canteen"; the idle that follows lets the list lay out its rows before one
        // is tapped.
        Backend.await(() -> hits.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper();
        // The first hit is notice n3, which opens in NoticeBase with its id in the "rid" extra.
        Rows.tap(hits.getWrappedList(), 0);
        Intent open = shadowOf(searchs).getNextStartedActivity();
        assertEquals(NoticeBase.class.getName(), open.getComponent().getClassName());
        assertEquals("n3", open.getStringExtra("rid"));

        // Reopening the search panel reloads the hot and history lists, and both now hold only the
        // word just searched.
        Taps.tap(home.mSearch);
        Backend.await(() -> home.mHotAdapter.getItemCount() > 0);
        assertEquals(Arrays.asList("canteen"), contents(home.mHotAdapter.getItemList()));
        assertEquals(Arrays.asList("canteen"), contents(home.mHistoryAdapter.getItemList()));
    }

    @Test
    public void appsTabShowsTheShuffleIconsAndOpensEachScreen() {
        SignIn.as("chenlin", "chen2016");
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_apps));
        ShadowLooper.idleMainLooper();
        RecyclerView grid = tabs.fTabApps.mGrid;
        // Each row gives a grid position's label and the activity its icon opens, or null for the
        // icon that only switches MainTabs' pager.
        Object[][] expected = {
                {"Notices", SwitchBoth.class}, {"Training", SwitchBoth.class}, {"Exams", SwitchBoth.class},
                {"Assignments", SwitchBoth.class}, {"Schedule", TaskMain.class}, {"Attendance", AttendMains.class},
                {"Colleague circle", null}, {"News", NewsMain.class}, {"Micro-classes", MicroClassActivity.class},
                {"Meetings", MeetingList.class}, {"Performance", PerformanceM.class}, {"Payroll", PayRollList.class},
                {"Bookshelf", SwitchBoth.class}, {"Plans", SwitchSingle.class}, {"Surveys", SwitchSingle.class},
                {"Live", LiveActivity.class}, {"Listen", TingMain.class}, {"Shop", ShopMain.class},
                {"Games", Games.class}, {"Disk", PanList.class}, {"Q&A", AskMain.class}};
        // Checking the count first guarantees that no icon is missing or extra beyond the ones
        // walked through below.
        assertEquals(expected.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View cell = Started.item(grid, i);
            assertEquals(expected[i][0], ((TextView) cell.findViewById(R.id.apps_name)).getText().toString());
            Taps.tap(cell);
            if (expected[i][1] == null) {
                // the colleague circle is a tab of MainTabs
                assertEquals(2, tabs.mPager.getCurrentItem());
                continue;
            }
            Intent opened = shadowOf(tabs).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][1]).getName(), opened.getComponent().getClassName());
            // resolveActivity succeeds only if the manifest declares the target activity.
            assertTrue(app.getPackageManager().resolveActivity(opened, 0) != null);
        }
    }

    @Test
    public void startUpChecksReachTheServerAndTheirResultsShow() {
        // Registers a newer release on the stub server so that the start-up version check has
        // something to offer.
        MainApi.of(server).release("1.1", "A faster home tab.", "http://" + server.host() + "/mworking-1.1.apk", false);
        UserInfo user = SignIn.as("chenlin", "chen2016");
        String yesterday = TimeUtil.dateNoSplit(System.currentTimeMillis() - 24 * 3600 * 1000L);
        DaDianDao usage = new DaDianDao(app);
        // Two records with a view time of 3 each; the server is expected to count 2 opens and a
        // stay of 2 × 3 = 6.
        for (int i = 0; i < 2; i++) {
            DaDianInfo open = new DaDianInfo();
            open.setAccount_id(user.getUid());
            open.setDate_key(yesterday);
            open.setClass_name("com.lorsano.mworking.model.login.Splashs");
            open.setView_time(3);
            usage.insertOrUpdateInfo(open);
        }

        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().get();
        // MainTabs starts the same upload, so the test waits for both the server's count and the
        // emptied local table.
        Backend.await(() -> MainApi.of(server).opens(user.getUid(), yesterday) == 2 && usage.selectDate().isEmpty());
        assertEquals(6, MainApi.of(server).stay(user.getUid(), yesterday, "com.lorsano.mworking.model.login.Splashs"));
        // The update dialog and the stored system notes arrive independently, so the test waits
        // for both before reading the dialog.
        Backend.await(() -> !SPHelper.getSysNote().isEmpty() && isUpdateDialogShown());
        View dialog = Dialogs.latest().getWindow().getDecorView();
        assertEquals("A faster home tab.", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The close button is shown for this release, as set up above.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close).getVisibility());
        Taps.tap(tabs.fTabHome.mMessage);
        ShadowLooper.idleMainLooper();
        assertTrue(Screen.lines(tabs).contains("[text] Holiday schedule for May"));
    }

    /** Outside the private cloud a pushed notice marks the home tab and shows in its message list. */
    @Test
    public void pushedNoticeMarksTheHomeTab() {
        SignIn.as("liuyang", "liu2016");
        // pushes come only outside the private cloud; the app keeps talking to stubs/server
        SPHelper.setIsCloud(false);
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(app)).setup().get();
        // the home data names the apps whose message boxes the home list shows
        Backend.await(() -> tabs.fTabHome.mBannerAdapter.getCount() > 0);
        // the dots of the home, circle and me tabs show only when marked, and take no room
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), Arrays.asList(tabs.unread1.getVisibility(),
                tabs.unread3.getVisibility(), tabs.unread4.getVisibility()));
        // The tab bar is the home button's parent. Its bottom matching the pager's top shows that
        // the hidden dots take no room, and pagerTop is kept to check that showing a dot moves
        // nothing.
        View tabBar = (View) tabs.radioButtonHome.getParent();
        int pagerTop = tabs.mPager.getTop();
        assertEquals(tabBar.getBottom(), pagerTop);

        JsonObject push = new JsonObject();
        // The payload becomes the custom message's JSON string; its description is what the
        // circle's message box shows below.
        push.addProperty("type", "post");
        push.addProperty("description", "Wang Fei praised your post");
        push.addProperty("add", "q1");
        push.addProperty("ts", System.currentTimeMillis());
        // Delivered as the broadcast a JPush custom message arrives as, with the app's package as
        // its category.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory("com.lorsano.mworking")
                .putExtra(JPushInterface.EXTRA_MESSAGE, push.toString()));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tabs.unread1.getVisibility());
        // A second idle lets layout finish before screen positions are read.
        ShadowLooper.idleMainLooper();
        int[] dot = new int[2];
        int[] home = new int[2];
        tabs.unread1.getLocationOnScreen(dot);
        tabs.radioButtonHome.getLocationOnScreen(home);
        // The dot's horizontal span must lie inside the home button's. For example, with the
        // button at x 0 and width 200 and the dot at x 120 and width 20, both 120 > 0 and 140 <
        // 200 hold.
        assertTrue(dot[0] > home[0] && dot[0] + tabs.unread1.getWidth() < home[0] + tabs.radioButtonHome.getWidth());
        // Showing the dot does not push the pager down.
        assertEquals(pagerTop, tabs.mPager.getTop());
        Taps.tap(tabs.fTabHome.mMessage);
        ShadowLooper.idleMainLooper();
        HomeListAdapter boxes = tabs.fTabHome.mHomeListAdapter;
        // The circle's box is found by its app id "chatter" rather than by position.
        HomeChat circle = boxes.getItem(boxes.getItemPosByAid("chatter"));
        assertEquals("Wang Fei praised your post", circle.getDiscribe());
        // One push gives an unread count of 1.
        assertEquals(1, circle.getUnreadCount());
    }

    private static boolean isUpdateDialogShown() {
        try {
            // Only the update dialog is expected to have a view with id content. A missing dialog
            // shows up as an AssertionError from Dialogs.latest and becomes false, so the wait
            // keeps polling.
            return Dialogs.latest().findViewById(R.id.content) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Maps hot-search items to their text so they can be compared with a plain list of strings.
     */
    private static List<String> contents(List<SearchHot> items) {
        List<String> contents = new ArrayList<>();
        for (SearchHot item : items) {
            contents.add(item.getContent());
        }
        return contents;
    }
}
