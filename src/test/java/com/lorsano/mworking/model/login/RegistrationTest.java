/*
 * Robolectric tests that walk through registration against a stub server: phone or email sign-up,
 * then the company form, then the main tabs. The register helper covers the steps RegisterPhone
 * and RegisterEmail share. It requests a code, reads the code the stub server recorded for that
 * number or address through MainApi, fills in a password and name, taps next and returns the
 * intent of the screen that was started. The tap helper idles the main looper after each tap so
 * the screen's posted work runs before the next step. Setup clears the static user and starts a
 * fresh server for each test, and teardown stops it.
 */
package com.lorsano.mworking.model.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;
import stubs.server.MainApi;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private StubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        // The user is static, so a user left over from an earlier test would otherwise carry into
        // this one.
        UserInfo.userInfo = null;
        SignIn.onDevice();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void registerByPhoneThenTheCompanyAndLogIn() {
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        // The "experience" link on the login screen leads to phone registration.
        tap(login, R.id.experience_text_view);
        RegisterPhone phone = Robolectric.buildActivity(RegisterPhone.class, next(login)).setup().get();
        // The returned intent opens RegisterQiye, carrying the account and uid as extras; the
        // email test below checks those extras.
        Intent toCompany = register(phone, "13900000007", "Zhao Min");

        RegisterQiye company = Robolectric.buildActivity(RegisterQiye.class, toCompany).setup().get();
        type(company, R.id.email_phone, "Zhao Trading");
        // Each chooser field opens a dialog; the entry with id t2 is picked here, and the entry
        // with id t1 for the next chooser.
        tap(company, R.id.email_psms);
        Taps.tap(Dialogs.latest().findViewById(R.id.t2));
        type(company, R.id.email_pas, "Retail");
        tap(company, R.id.email_laiyuan);
        Taps.tap(Dialogs.latest().findViewById(R.id.t1));
        tap(company, R.id.next);
        // The final dialog appears only after the server has answered. hasDialog turns "no dialog
        // yet" into false so the wait can keep polling.
        Backend.await(() -> hasDialog() && Dialogs.latest().findViewById(R.id.test) != null);
        Taps.tap(Dialogs.latest().findViewById(R.id.test));
        Backend.await(() -> shadowOf(company).peekNextStartedActivity() != null);

        assertEquals(MainTabs.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
        // The stored user combines both forms: the name from the phone form, the company from the
        // company form, and the phone number as the account.
        assertEquals("Zhao Min", SPHelper.getUserInfo().getName());
        assertEquals("Zhao Trading", SPHelper.getUserInfo().getCompany());
        assertEquals("13900000007", SPHelper.getUserInfo().getAccount());
    }

    @Test
    public void registerByEmailLeadsToTheCompanyForm() {
        RegisterPhone phone = registerPhone();
        // The email_r link switches from the phone form to the email form.
        tap(phone, R.id.email_r);
        RegisterEmail email = Robolectric.buildActivity(RegisterEmail.class, next(phone)).setup().get();
        Intent toCompany = register(email, "zhao@example.com", "Zhao Min");

        assertEquals(RegisterQiye.class.getName(), toCompany.getComponent().getClassName());
        assertEquals("zhao@example.com", toCompany.getStringExtra("username"));
        // The "data" extra holds the uid the server assigned to the new account, checked against
        // the stub server's own store.
        assertEquals(toCompany.getStringExtra("data"), server.store.userByAccount("zhao@example.com").uid);
    }

    @Test
    public void registrationRefusesATakenPhoneAndAWrongCode() {
        RegisterPhone phone = registerPhone();
        // 13800000002 already has an account on the stub server, so the code request is refused
        // with a dialog and no code is recorded.
        type(phone, R.id.email_phone, "13800000002");
        tap(phone, R.id.very);
        Backend.await(RegistrationTest::hasDialog);
        // Only the start of the dialog's message is compared.
        assertTrue(((TextView) Dialogs.latest().findViewById(android.R.id.message)).getText().toString().startsWith("该号码已经是兜行用户"));
        assertNull(MainApi.of(server).codeSentTo("13800000002"));

        type(phone, R.id.email_phone, "13900000008");
        tap(phone, R.id.very);
        Backend.await(() -> MainApi.of(server).codeSentTo("13900000008") != null);
        // Prefixing "1" keeps the typed code derived from the real one but wrong; for example, a
        // sent code of 123456 is typed as 1123456.
        type(phone, R.id.email_psms, "1" + MainApi.of(server).codeSentTo("13900000008"));
        type(phone, R.id.email_pas, "secret1");
        type(phone, R.id.email_name, "Qian Yu");
        tap(phone, R.id.next);
        // Waits for the error toast, then checks that no next screen was started and no account
        // was created.
        Backend.await(() -> app.getString(R.string.error_code_50010).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertNull(server.store.userByAccount("13900000008"));
    }

    /** Asks the server for a code, types it with a password and name, and returns the next screen. */
    private Intent register(Activity screen, String serial, String name) {
        type(screen, R.id.email_phone, serial);
        tap(screen, R.id.very);
        // The code request is asynchronous, so typing waits until the server has recorded a code
        // for this serial.
        Backend.await(() -> MainApi.of(server).codeSentTo(serial) != null);
        type(screen, R.id.email_psms, MainApi.of(server).codeSentTo(serial));
        type(screen, R.id.email_pas, "secret1");
        type(screen, R.id.email_name, name);
        tap(screen, R.id.next);
        // peekNextStartedActivity leaves the intent queued, so next(screen) can still take it on
        // the following line.
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** The phone registration, from the login screen's link. */
    private RegisterPhone registerPhone() {
        Logins login = Robolectric.buildActivity(Logins.class, Logins.getIntent(app)).setup().get();
        tap(login, R.id.experience_text_view);
        return Robolectric.buildActivity(RegisterPhone.class, next(login)).setup().get();
    }

    private static boolean hasDialog() {
        try {
            // Dialogs.latest fails with an AssertionError while no dialog is shown; catching it
            // lets Backend.await poll this method.
            return Dialogs.latest() != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    private static Intent next(Activity screen) {
        // Takes the intent off the queue, so each started screen can be read only once.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the screen handle it. */
    private static void tap(Activity screen, int id) {
        Taps.tap(screen.findViewById(id));
        ShadowLooper.idleMainLooper();
    }
}
