/*
 * Exercises the circle tab of the main screen in Robolectric against a stub server, signed in as
 * chenlin. One test checks the post list's paging and pull-to-refresh. The other sets flags on the
 * stored user profile and checks that posting and the anonymous switch are withheld. Each test
 * gets a fresh StubServer from Backend.start before it runs and stops it afterwards. The static
 * find helper, also used by the other circle tests, picks a fragment of a given class out of an
 * activity.
 */
package com.lorsano.mworking.model.chatter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.model.main.MainTabs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentChatterTest {

    /**
     * Set before each test and stopped after it; the tests also reach into its store to add posts
     * and edit the profile.
     */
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

    /** The circle tab lists all posts, newest first, ten a page; pulling down shows a colleague's new post. */
    @Test
    public void allPostsPagedAndRefreshed() throws Exception {
        // Six new posts from liuyang, so note 6 is the newest and should head the list.
        for (int i = 1; i <= 6; i++) {
            Circle.post(server, "liuyang", "Stand-up note " + i);
        }
        FragmentActivity tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        FragmentChatterList list = find(tabs, FragmentChatterList.class);
        // The first page stops at ten entries although more posts exist; that is the page size
        // under test.
        Backend.await(() -> list.getDataCount() == 10);
        assertEquals("Stand-up note 6", list.getItem(0).getContent());

        // Pulling with true loads the next page: the count grows from 10 to 12. With six notes
        // among the 12, item 11, the oldest, is a post that was in the store before the test.
        Circle.pull(list.mPtrClassicFrameLayout, true);
        Backend.await(() -> list.getDataCount() == 12);
        assertEquals("#Teamwork# Thanks to everyone who stayed late for the quarterly stock count.", list.getItem(11).getContent());

        Circle.post(server, "wangfei", "Lunch is on me today");
        // Pulling with false refreshes from the top instead: the count falls back to one page of
        // 10, and wangfei's new post comes first.
        Circle.pull(list.mPtrClassicFrameLayout, false);
        Backend.await(() -> "Lunch is on me today".equals(list.getItem(0).getContent()));
        assertEquals(10, list.getDataCount());
        Circle.settle();
        assertTrue(Screen.lines(tabs).contains("[text] Lunch is on me today"));
        Screen.show(tabs, "chatter-list");
    }

    /**
     * A user the company barred from the circle gets no post screens; one barred from anonymous
     * posts gets no anonymous switch on them.
     */
    @Test
    public void barredUsers() throws Exception {
        Store.User me = server.store.userByAccount("chenlin");
        // With swt_gag at 1, tapping the post button (root2) gives this toast and opens no dialog;
        // the toast text is compared literally.
        me.profile.addProperty("swt_gag", 1);
        FragmentActivity tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        Circle.tap(tabs.findViewById(R.id.root2));
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您没有发布同事圈的权限", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // swt_gag is cleared and swt_anonymous set before either post screen is built from its
        // Circle.post intent.
        me.profile.addProperty("swt_gag", 0);
        me.profile.addProperty("swt_anonymous", 1);
        ChatterSubmit submit = Robolectric.buildActivity(ChatterSubmit.class, Circle.post(tabs, R.id.content)).setup().get();
        TopicSubmit topic = Robolectric.buildActivity(TopicSubmit.class, Circle.post(tabs, R.id.topic)).setup().get();
        // layout1 gone on both screens, and the switch left off on ChatterSubmit, show that the
        // anonymous option is withheld.
        Backend.await(() -> submit.layout1.getVisibility() == View.GONE && topic.layout1.getVisibility() == View.GONE);
        assertFalse(submit.check.isOn());
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type in the manager's list. The unchecked cast cannot
        // fail because isInstance just matched. With no match it throws AssertionError naming the
        // type, so the test fails instead of working on null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
