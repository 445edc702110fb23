/*
 * Exercises the Settings screen, reached in each test through open from the Me tab, against a stub
 * server restarted for every test. Sign-in is done by each test instead of in setup, because
 * accountBound sets the device id first and then signs in two accounts in turn. The tests flip and
 * persist the switches, change the language, run the update check before and after a release is
 * published, bind the device, send feedback and clear caches. Each reads the result in both places
 * where it is kept: local preferences or views, and the stub server's store.
 */
package com.lorsano.mworking.model.user;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Collections;

import library.util.FileUtil2;
import mvp.model.database.SPHelper;
import stubs.server.MainApi;
import stubs.server.MeApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Setup only starts the server; each test picks the account and device it needs.
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Tapping the push and data-saving rows switches them; the push switch of a portal user (not a
     * private cloud) is kept on the server, and both show so when Settings opens again.
     */
    @Test
    public void switchesKept() throws Exception {
        SignIn.as("chenlin", "chen2016");
        // Marking the user as not on a private cloud selects the path in which the push choice is
        // written to the server.
        SPHelper.setIsCloud(false);
        Settings settings = open();
        // The defaults before any tap are push on and data saving off.
        assertTrue(settings.mPushCheckBox.isOn());
        assertFalse(settings.mSaveCheckBox.isOn());
        // layout1 is the push row and layout2 the data-saving row, as the switched assertions
        // below show.
        Taps.tap(settings.findViewById(R.id.layout1));
        Taps.tap(settings.findViewById(R.id.layout2));
        // The push preference turns off only after the change has been handled, so the test waits
        // for it before reading the server's copy.
        Backend.await(() -> !SPHelper.getPushOption());
        assertFalse(server.store.userByAccount("chenlin").profile.get("push").getAsBoolean());
        assertTrue(SPHelper.getSaveInternetOption());

        // A second Settings instance reads the kept values again, which shows they were stored and
        // not only drawn.
        Settings again = open();
        assertFalse(again.mPushCheckBox.isOn());
        assertTrue(again.mSaveCheckBox.isOn());
    }

    /** Choosing English keeps it as the user's language and restarts the tabs in it. */
    @Test
    public void languageSwitched() throws Exception {
        SignIn.as("chenlin", "chen2016");
        Settings settings = open();
        Taps.tap(settings.findViewById(R.id.tv_change_language));
        Dialog languages = Dialogs.latest();
        Taps.tap(languages.findViewById(R.id.rl_lang_en_wrapper));
        // The choice is kept in the stored user info as well as in the screen's resource
        // configuration.
        assertEquals("en", SPHelper.getUserInfo().getLang());
        assertEquals("en", settings.getResources().getConfiguration().locale.getLanguage());
        // Settings restarts the tabs so that they show the new language.
        assertEquals(MainTabs.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(languages.isShowing());
    }

    /** The update check says the app is up to date, and offers a newer release once there is one. */
    @Test
    public void updateChecked() throws Exception {
        SignIn.as("chenlin", "chen2016");
        Settings settings = open();
        Taps.tap(settings.findViewById(R.id.check_update_layout));
        // The check's answer arrives later as a support AlertDialog, so the test waits for that
        // type of dialog before reading its message.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        TextView message = Dialogs.latest().findViewById(android.R.id.message);
        assertEquals(settings.getString(R.string.result_update_check_noneed), message.getText().toString());
        // The first answer is dismissed before a release is published and the check runs again.
        Dialogs.confirm();

        // Publishing a 9.0 release on the stub server turns the next check into an offer, with a
        // download URL on this server's host.
        MainApi.of(server).release("9.0", "Faster sign-in", "http://" + server.host() + "/mworking-9.0.apk", false);
        Taps.tap(settings.findViewById(R.id.check_update_layout));
        // The offer dialog is told apart from the earlier answer by its confirm view, and its
        // release notes are shown in the content view.
        Backend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("Faster sign-in", content.getText().toString());
        Screen.show(settings, "settings");
    }

    /** The account is bound to this phone after confirming; a phone bound to a colleague is refused. */
    @Test
    public void accountBound() throws Exception {
        // The device id is set before both sign-ins, so both accounts ask to bind the same device.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a3c9e0b7d2f4618");
        SignIn.as("wangfei", "wang2016");
        Settings colleagues = open();
        // layout0 is the bind row; tapping it asks for confirmation before anything is sent.
        Taps.tap(colleagues.findViewById(R.id.layout0));
        Dialogs.confirm();
        Backend.await(SPHelper::getBindOption);
        assertTrue(colleagues.mBindCheckBox.isOn());
        // The server keeps the binding as the integer 1 on that account's profile.
        assertEquals(1, server.store.userByAccount("wangfei").profile.get("bind").getAsInt());

        // The second account signs in on the same device, whose id the first account has already
        // bound.
        SignIn.as("chenlin", "chen2016");
        Settings settings = open();
        Taps.tap(settings.findViewById(R.id.layout0));
        Dialogs.confirm();
        // A progress dialog appears while the request runs, so the wait skips it and stops at the
        // first showing dialog of another type, which carries the refusal.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        TextView message = Dialogs.latest().findViewById(android.R.id.message);
        assertEquals("This device is bound to another account", message.getText().toString());
        // After the refusal, both the check box and the stored preference remain off.
        assertFalse(settings.mBindCheckBox.isOn());
        assertFalse(SPHelper.getBindOption());
    }

    /** Settings, from its row on the Me tab. */
    private static Settings open() {
        // open starts from a fresh Me tab each time, so every call builds a new Settings.
        FragmentActivity tabs = FragmentUserCenterTest.meTab();
        Taps.tap(tabs.findViewById(R.id.setting));
        // The Settings intent is the one the tabs recorded when the row was tapped.
        return Robolectric.buildActivity(Settings.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
    }

    /** Feedback written in Settings reaches the company; empty feedback is not sent. */
    @Test
    public void feedbackSent() throws Exception {
        SignIn.as("chenlin", "chen2016");
        Settings settings = open();
        Taps.tap(settings.findViewById(R.id.fankui_layout));
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Submitting with nothing typed only shows a toast; the final assertion confirms that
        // nothing reached the server.
        Taps.tap(feedback.findViewById(R.id.submit));
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        feedback.mContentEditText.setText("Please add a dark theme");
        Taps.tap(feedback.findViewById(R.id.submit));
        // The feedback screen finishes once the server has accepted the text.
        Backend.await(feedback::isFinishing);
        // Exactly one entry shows that the earlier empty submit sent nothing.
        assertEquals(Collections.singletonList("Please add a dark theme"), MeApi.of(server).feedbackOf("chenlin"));
    }

    /** The caches show their sizes; clearing one frees its files. */
    @Test
    public void cachesCleared() throws Exception {
        SignIn.as("chenlin", "chen2016");
        File train = new File(FileUtil2.getTrainCacheDir(RuntimeEnvironment.getApplication()));
        // setLength gives the file 1572864 bytes, which is 1.5 × 1024 × 1024, so the training
        // cache is expected to read 1.5M.
        try (RandomAccessFile lesson = new RandomAccessFile(new File(train, "lesson.mp4"), "rw")) {
            lesson.setLength(1572864);
        }
        Settings settings = open();
        Taps.tap(settings.findViewById(R.id.clear_cache_layout));
        Caches caches = Robolectric.buildActivity(Caches.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("1.5M", caches.mTraining.getText().toString());
        // Nothing was written to the chatter cache, so it shows 0.0M.
        assertEquals("0.0M", caches.mChatter.getText().toString());

        Taps.tap(caches.findViewById(R.id.weipeixun_cache_del));
        // Clearing asks for confirmation before any file is removed.
        Dialogs.confirm();
        assertEquals("0.0M", caches.mTraining.getText().toString());
        // The whole parent directory of the training cache is measured, so nothing may remain
        // anywhere beneath it.
        assertEquals(0, FileUtil2.getFileSize(train.getParentFile()));
    }
}
