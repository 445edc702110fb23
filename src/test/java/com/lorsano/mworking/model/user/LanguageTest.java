/*
 * Switches the app language to Chinese and back to English through the Me tab's Settings, then
 * checks labels on the tabs each switch restarts. choose walks the whole path: Me tab, the
 * settings row, a Settings activity built from the recorded intent, the language dialog and its
 * row, and last the MainTabs that Settings started. Each switch returns a new MainTabs, and the
 * next switch has to start from that new instance, because the earlier one keeps its old labels.
 */
package com.lorsano.mworking.model.user;

import android.app.Dialog;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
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

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The language chosen in the settings is the one the restarted tabs show, Chinese and back to English. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {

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

    @Test
    public void chineseAndBackToEnglish() {
        // The first tabs are built from MainTabs' own intent factory, as the app would start them.
        MainTabs tabs = Robolectric.buildActivity(MainTabs.class, MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // chinese is the restarted instance; the tabs object is not used again after this.
        MainTabs chinese = choose(tabs, R.id.rl_lang_zh_wrapper);
        assertEquals("搜索", ((TextView) chinese.findViewById(R.id.home_search)).getText().toString());
        assertEquals("设置", settingsLabel(chinese));
        assertEquals("我", ((TextView) chinese.findViewById(R.id.radiobutton_main_user_center)).getText().toString());
        // The Me tab's rows are translated too, not only the bottom tabs and search field.
        assertEquals("我的能力雷达", FragmentUserCenterTest.text(chinese.getWindow().getDecorView(), R.id.my_web, R.id.line1));
        // The exam row's text comes from the server's average, which arrives later, so the check
        // waits for it instead of reading it at once.
        Backend.await(() -> "平均分：88分".equals(FragmentUserCenterTest.text(chinese.getWindow().getDecorView(), R.id.my_exam, R.id.right_info)));

        // Switching back starts from the Chinese tabs, since they hold the Me tab that is now
        // showing.
        MainTabs english = choose(chinese, R.id.rl_lang_en_wrapper);
        assertEquals("Search", ((TextView) english.findViewById(R.id.home_search)).getText().toString());
        assertEquals("Settings", settingsLabel(english));
        assertEquals("Me", ((TextView) english.findViewById(R.id.radiobutton_main_user_center)).getText().toString());
    }

    /** Me tab, Settings, Language, then the language of the row id; the tabs it restarts. */
    private static MainTabs choose(MainTabs tabs, int row) {
        // The settings row is on the Me tab, so that tab is selected before the row is tapped.
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_user_center));
        Taps.tap(tabs.findViewById(R.id.setting));
        // Robolectric only records the start, so Settings is built from the intent the tabs
        // recorded.
        Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        Taps.tap(settings.findViewById(R.id.tv_change_language));
        // The language dialog opened by the previous tap is the latest dialog shown.
        Dialog languages = Dialogs.latest();
        Taps.tap(languages.findViewById(row));
        // Settings itself starts the new tabs, so the restart intent is read from Settings' record
        // and not from the old tabs.
        return Robolectric.buildActivity(MainTabs.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private static String settingsLabel(MainTabs tabs) {
        // The settings row holds its label in an inner line1 view, which is the text compared
        // across languages.
        return ((TextView) tabs.findViewById(R.id.setting).findViewById(R.id.line1)).getText().toString();
    }
}
