package com.lorsano.mworking.model.category;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.receiver.PushReceiverTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.server.CategoryApi;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category jobs beyond the lists: the credit for reading an item, the search over every
 * category, the live list, and a PDF's reading times.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryJobsTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        SignIn.onDevice();
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private int credit() {
        return server.store.userByAccount("chenlin").profile.get("credit").getAsInt();
    }

    /** The first item of the list's "unread" tab, opened from that tab. */
    public static NoticeBase openUnread(SwitchBoth list) {
        Fingers.tab(list.getmContentViewPager(), 1);
        FragmentListBBase unread = list.fragmentUnread;
        Backend.await(() -> unread.mCategoryAdapter != null && unread.getDataCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Taps.tap(row(unread.mContentListView, 0));
        return Started.forResult(list, NoticeBase.class);
    }

    /** Opening a notice earns the credit the company gives for reading (action 10002: 2). */
    @Test
    public void readingAnItemEarnsCredit() {
        SwitchBoth notices = AppsTab.app(AppsTab.tabs(), "Notices", SwitchBoth.class);
        FragmentListBBase all = (FragmentListBBase) notices.fragmentAll;
        Backend.await(() -> all.mCategoryAdapter != null && all.getDataCount() == 3);
        Taps.tap(row(all.mContentListView, 2));
        NoticeBase notice = Started.forResult(notices, NoticeBase.class);
        Backend.await(() -> credit() == 322);
        assertTrue(notice.findViewById(R.id.bottom_view).getVisibility() == View.VISIBLE);
    }

    /** The search of the home screen finds the items of every category, grouped by category. */
    @Test
    public void theSearchFindsEveryCategory() throws Exception {
        Searchs searchs = search("office");
        StickyListHeadersListView list = searchs.FSearch.getView().findViewById(R.id.list_view);
        ListAdapter hits = list.getAdapter();
        Backend.await(() -> hits.getCount() == 2);
        assertEquals("Office rules for 2017", searchs.FSearch.getItem(0).subject);
        assertEquals(0, searchs.FSearch.getItem(0).type);
        assertEquals("Fire safety at the office", searchs.FSearch.getItem(1).subject);
        assertEquals(1, searchs.FSearch.getItem(1).type);
        Screen.show(searchs, "category_search");
    }

    /** The live list shows the broadcasts on now, then those to come, then those over. */
    @Test
    public void theLiveListShowsTheBroadcasts() throws Exception {
        LiveList lives = Robolectric.buildActivity(LiveList.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveList.class)).setup().visible().get();
        Backend.await(() -> lives.mAdapter.getItemCount() == 3);
        assertEquals("Product Q&A live", lives.mAdapter.getItem(0).getSubject());
        assertEquals("Year-end party stream", lives.mAdapter.getItem(1).getSubject());
        assertEquals("Spring kick-off broadcast", lives.mAdapter.getItem(2).getSubject());
        Screen.show(lives, "lives");
    }

    /**
     * A PDF of the shelf is downloaded from the server; leaving it sends the seconds read on each
     * page (none here: Robolectric has no PdfRenderer, so the file does not open and is reported
     * damaged).
     */
    @Test
    public void aPdfSendsItsReadingTimes() throws Exception {
        SwitchBoth shelf = AppsTab.app(AppsTab.tabs(), "Bookshelf", SwitchBoth.class);
        FragmentListBBase all = (FragmentListBBase) shelf.fragmentAll;
        Backend.await(() -> all.mCategoryAdapter != null && all.getDataCount() == 1);
        Taps.tap(row(all.mContentListView, 0));
        ShadowActivity.IntentForResult opened = shadowOf(shelf).getNextStartedActivityForResult();
        ActivityController<NoticeBase> controller = Robolectric.buildActivity(NoticeBase.class, opened.intent).setup().visible();
        Backend.await(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof FragmentPDF);
        FragmentPDF pdf = (FragmentPDF) controller.get().getSupportFragmentManager().findFragmentById(R.id.content_container);
        Backend.await(() -> !pdf.downloadPath.isEmpty());
        assertEquals(shelf.getString(R.string.category_file_crashed), ShadowToast.getTextOfLatestToast());
        Screen.show(controller.get(), "pdf");

        controller.pause().stop();
        CategoryApi category = CategoryApi.of(server);
        Backend.await(() -> category.pdfSeconds("s1", "chenlin") != null);
    }

    /** A search nothing matches says so; an item that is gone says so. */
    @Test
    public void aSearchWithoutHitsOrAGoneItemSaysSo() {
        Searchs searchs = search("zebra");
        View none = searchs.FSearch.getView().findViewById(R.id.none_result_view);
        Backend.await(() -> none.getVisibility() == View.VISIBLE);

        // a pushed notice about an item deleted since
        Intent gone = PushReceiverTest.opened("notice", "n9");
        assertEquals(NoticeBase.class.getName(), gone.getComponent().getClassName());
        Robolectric.buildActivity(NoticeBase.class, gone).setup().get();
        Backend.await(() -> searchs.getString(R.string.error_code_40404).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The search of the home tab, for the words typed and sent with the keyboard's search key. */
    private static Searchs search(String words) {
        MainTabs tabs = AppsTab.tabs();
        Taps.tap(tabs.findViewById(R.id.home_search));
        EditText edit = tabs.findViewById(R.id.home_search_edit);
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Robolectric.buildActivity(Searchs.class, shadowOf(tabs).getNextStartedActivity()).setup().visible().get();
    }
}
