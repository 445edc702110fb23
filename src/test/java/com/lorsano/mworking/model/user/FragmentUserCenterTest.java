/*
 * Robolectric tests of the Me tab in the main tabs screen, against a stub server started before
 * each test and stopped after it. One test signs in, waits for the user's detail and checks the
 * profile rows and counters, then taps each entry and checks which activity it starts. The other
 * points the cloud host at an address where nothing answers, so loading the detail fails; the
 * entries that need the detail then show the service error toast and start nothing. meTab,
 * fromMeTab, text and find are helpers shared with other tests.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.category.Stores;
import com.lorsano.mworking.model.chatter.ChatterUserList;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.tag.YinXiangList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import mvp.model.database.SPHelper;
import mvp.usecase.net.Net;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentUserCenterTest {

    /**
     * Stub backend for one test; each test signs in itself.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The Me tab shows the user's profile and counters from the server; each entry opens its screen. */
    @Test
    public void showsTheUserAndOpensEachEntry() throws Exception {
        SignIn.as("chenlin", "chen2016");
        FragmentActivity tabs = meTab();
        FragmentUserCenter me = find(tabs, FragmentUserCenter.class);
        // The detail arrives asynchronously, so the rows are read only once mUserDetail is set.
        Backend.await(() -> me.mUserDetail != null);
        View view = me.getView();
        assertEquals("Chen Lin", text(view, R.id.my_card, R.id.line1));
        assertEquals("Management", text(view, R.id.my_card, R.id.line2));
        assertEquals("Average score: 88 points", text(view, R.id.my_exam, R.id.right_info));
        assertEquals("My ability radar", text(view, R.id.my_web, R.id.line1));
        assertEquals("3" + tabs.getString(R.string.ge2), text(view, R.id.honor, R.id.right_info));
        assertEquals("2/3", text(view, R.id.my_study, R.id.right_info));
        assertEquals("3" + tabs.getString(R.string.chatter_num), text(view, R.id.my_store, R.id.right_info));
        assertEquals("new", text(view, R.id.yinxiang, R.id.right_info));
        Screen.show(tabs, "me-tab");

        // rows and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] rows = {R.id.my_card, R.id.my_web, R.id.my_study, R.id.my_exam, R.id.my_colleague, R.id.my_store,
                R.id.honor, R.id.my_kaoqin, R.id.setting, R.id.yinxiang};
        Class<?>[] screens = {UserInfo.class, LeiDa.class, Studys.class, Exams.class, ChatterUserList.class,
                Stores.class, HonorMain.class, WebNoActionbarActivity.class, Settings.class, YinXiangList.class};
        for (int i = 0; i < rows.length; i++) {
            Taps.tap(view.findViewById(rows[i]));
            // Each tap's started intent is consumed here, so the next iteration sees only its own.
            Intent next = shadowOf(tabs).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The attendance entry opens a generic web screen, so its url extra is what tells it
            // apart.
            if (rows[i] == R.id.my_kaoqin) {
                assertEquals(Net.KAOQINTONGJI(), next.getStringExtra("url"));
            }
        }
    }

    /** Without an answer from the server the entries that need the user's detail refuse to open. */
    @Test
    public void entriesNeedingTheDetailRefuseWithoutTheServer() throws Exception {
        SignIn.as("chenlin", "chen2016");
        SPHelper.setCloudHost("127.0.0.1:1");
        Net.changeCloud(true);
        FragmentActivity tabs = meTab();
        // The failed detail load shows the service error toast once the tab opens.
        Backend.await(() -> ShadowToast.showedToast(tabs.getString(R.string.error_service)));
        for (int row : new int[]{R.id.my_study, R.id.my_exam, R.id.my_colleague}) {
            // Cleared so the latest toast can only come from this row's tap.
            ShadowToast.reset();
            Taps.tap(tabs.findViewById(row));
            assertEquals(tabs.getString(R.string.error_service), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(tabs).getNextStartedActivity());
        }
    }

    static FragmentActivity meTab() {
        // Builds MainTabs from its own intent, then selects the user center radio button to show
        // the Me tab.
        FragmentActivity tabs = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_user_center));
        return tabs;
    }

    /** The screen the row of the Me tab opens, started. */
    public static <T extends Activity> T fromMeTab(int row, Class<T> type) {
        FragmentActivity tabs = meTab();
        Taps.tap(tabs.findViewById(row));
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Looks up the row first, because rows share child ids such as line1 and right_info.
     */
    static String text(View root, int row, int id) {
        return ((TextView) root.findViewById(row).findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
