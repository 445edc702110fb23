/*
 * Checks that the @-mention contact picker still fills when the stored address-book time marks the
 * contacts as over a day old. The main screen first loads three contacts, and the last-update time
 * is then set back. The test walks from the circle post button through the topic post screen to
 * PickContactsActivity. It builds each screen by hand from the intent the previous one started.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.performance.kaohe.PickContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import mvp.model.database.ResourseManagerChat;
import mvp.model.database.SPHelper;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The @-mention picker lists the colleagues also when the stored address book is over a day old. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MentionPickerTest {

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
    public void anOldAddressBookIsReloadedIntoThePicker() {
        ActivityController<MainTabs> main = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup();
        FragmentActivity tabs = main.get();
        // The main screen's own load puts three contacts in ResourseManagerChat; the picker must
        // end with the same three. The time set below is 25 * 3600 * 1000 = 90,000,000 ms back,
        // and the L keeps the product a long.
        Backend.await(() -> ResourseManagerChat.getContacts().size() == 3);
        // a day and an hour later
        SPHelper.setContactLastUpdateTime(tabs, Calendar.getInstance().getTimeInMillis() - 25 * 3600 * 1000L);
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        Circle.tap(tabs.findViewById(R.id.root2));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog's topic entry leads to the topic post screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.topic).performClick();
        // The main screen is paused and stopped, as when the next screen covers it.
        main.pause().stop();
        TopicSubmit submit = next(tabs, TopicSubmit.class);
        Backend.await(() -> submit.layout1.getVisibility() == View.VISIBLE);

        Taps.tap(submit.findViewById(R.id.tv_at_someone));
        PickContactsActivity pick = next(submit, PickContactsActivity.class);
        StickyListHeadersListView contacts = (StickyListHeadersListView) pick.findViewById(R.id.list);
        // The picker's adapter can still be null right after setup, hence the null test before the
        // count of 3.
        Backend.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 3);
    }

    /**
     * Asserts that the recorded intent targets the expected class before building it, so a wrong
     * screen fails on a clear class-name mismatch. getNextStartedActivity consumes the intent, so
     * each call reads the next screen started.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
