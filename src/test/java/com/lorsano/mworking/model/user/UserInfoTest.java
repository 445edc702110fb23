/*
 * Edits the signed-in user's account screen: head picture, signature, birthday and sex, phone
 * binding and password. Each result is checked both on the screen and in the stub server's record,
 * which setup keeps in the field chen and which profile reads. Setup waits for the signature to
 * show, so every test starts from a loaded profile. Edit screens started for a result are built
 * from the recorded intent, and their result is handed back with receiveResult, because
 * Robolectric does not deliver it on its own.
 */
package com.lorsano.mworking.model.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mvp.model.database.SPHelper;
import stubs.server.MainApi;
import stubs.server.Store;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    private StubServer server;
    /**
     * The server-side record of the signed-in account; the tests read what the server stored from
     * it.
     */
    private Store.User chen;
    /**
     * The account screen, opened from the Me tab's card row in setup.
     */
    private UserInfo account;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
        chen = server.store.userByAccount("chenlin");
        account = FragmentUserCenterTest.fromMeTab(R.id.my_card, UserInfo.class);
        // The signature is the last sign that the profile has loaded into the screen.
        Backend.await(() -> "Plan the work, work the plan.".equals(account.myQianmingRight.getText().toString()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A picture chosen from the album is uploaded as the head picture, which the profile then shows. */
    @Test
    public void headPictureUploadedAndShownAgain() throws Exception {
        Taps.tap(account.findViewById(R.id.head_iv));
        // The head picture dialog lists the sources; item 1 opens the album, as the get-content
        // action checked next shows.
        Rows.tap(((android.app.AlertDialog) Dialogs.latest()).getListView(), 1);
        ShadowActivity.IntentForResult album = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The album's answer is the URI of the picture written by picture.
        shadowOf(account).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        // The upload has finished once its success toast has been shown.
        Backend.await(() -> ShadowToast.showedToast(account.getString(R.string.user_detail_icon_upload_success)));

        String url = profile("headimg");
        try (InputStream in = new URL(url).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // The picture was chosen at 400 × 300, yet the stored one is 300 wide.
            assertEquals(300, uploaded.getWidth());
        }
        UserInfo again = FragmentUserCenterTest.fromMeTab(R.id.my_card, UserInfo.class);
        // The reopened screen reloads the user detail; the test waits until the cached detail
        // holds the uploaded URL.
        Backend.await(() -> SPHelper.getUserDetail() != null && url.equals(SPHelper.getUserDetail().getHeadimg()));
        again.finish();
    }

    /** The signature is edited in UserSign, saved on the server and shown; an empty one is not sent. */
    @Test
    public void signatureSaved() throws Exception {
        Taps.tap(account.findViewById(R.id.my_qianming));
        ShadowActivity.IntentForResult edit = shadowOf(account).getNextStartedActivityForResult();
        UserSign sign = Robolectric.buildActivity(UserSign.class, edit.intent).setup().get();
        EditText content = sign.findViewById(R.id.content);
        assertEquals("Plan the work, work the plan.", content.getText().toString());

        // An empty signature only shows a toast, and the screen stays open.
        content.setText("");
        Taps.tap(sign.findViewById(R.id.save));
        assertEquals(sign.getString(R.string.user_sign_please), ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());

        content.setText("Customers first");
        Taps.tap(sign.findViewById(R.id.save));
        Backend.await(sign::isFinishing);
        assertEquals("Customers first", profile("sign"));
        // The result of UserSign is handed back by hand, which is what updates the signature row
        // on the account screen.
        shadowOf(account).receiveResult(edit.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("Customers first", account.myQianmingRight.getText().toString());
    }

    /** Birthday and sex are picked in their pickers and kept on the server. */
    @Test
    public void birthdayAndSexPicked() throws Exception {
        // The birthday kept on the server at the start of the test.
        assertEquals("1985-03-12", account.myBirthdayRight.getText().toString());
        Taps.tap(account.findViewById(R.id.my_birthday));
        // pickers finds them in layout order, taken here as year, month and day.
        List<NumberPicker> date = pickers(Dialogs.latest().getWindow().getDecorView());
        date.get(0).setValue(1986);
        date.get(1).setValue(4);
        date.get(2).setValue(15);
        Dialogs.confirm();
        // The server keeps the date as yyyyMMdd with no separators, while the screen shows it with
        // dashes.
        Backend.await(() -> "19860415".equals(profile("birthday")));
        Backend.await(() -> "1986-04-15".equals(account.myBirthdayRight.getText().toString()));

        assertEquals(account.getString(R.string.woman), account.mySexRight.getText().toString());
        Taps.tap(account.findViewById(R.id.my_sex));
        // The sex dialog has a single picker, in which value 1 shows as man.
        pickers(Dialogs.latest().getWindow().getDecorView()).get(0).setValue(1);
        Dialogs.confirm();
        Backend.await(() -> account.getString(R.string.man).equals(account.mySexRight.getText().toString()));
        // The server keeps the gender as the integer 1, the value picked.
        assertEquals(1, chen.profile.get("gender").getAsInt());
        Screen.show(account, "user-info");
    }

    /** A new phone is bound once the code texted to it is entered. */
    @Test
    public void phoneBoundWithItsCode() throws Exception {
        Taps.tap(account.findViewById(R.id.my_phone));
        ShadowActivity.IntentForResult edit = shadowOf(account).getNextStartedActivityForResult();
        UserPhone phone = Robolectric.buildActivity(UserPhone.class, edit.intent).setup().get();
        ((EditText) phone.findViewById(R.id.phone_et)).setText("13900000009");
        Taps.tap(phone.findViewById(R.id.get_code));
        // The stub records each code it texts, so the test reads the real code instead of guessing
        // it.
        Backend.await(() -> MainApi.of(server).codeSentTo("13900000009") != null);
        ((EditText) phone.findViewById(R.id.code_et)).setText(MainApi.of(server).codeSentTo("13900000009"));
        Taps.tap(phone.findViewById(R.id.submit));
        Backend.await(phone::isFinishing);
        assertEquals("13900000009", profile("phone"));
        // The result of UserPhone is handed back so that the account screen shows the new number.
        shadowOf(account).receiveResult(edit.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13900000009", account.myPhoneRight.getText().toString());
    }

    /** A code binds the phone once: entered again, the same code is refused. */
    @Test
    public void phoneCodeIsUsedOnce() throws Exception {
        Taps.tap(account.findViewById(R.id.my_phone));
        UserPhone phone = Robolectric.buildActivity(UserPhone.class,
                shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) phone.findViewById(R.id.phone_et)).setText("13900000009");
        Taps.tap(phone.findViewById(R.id.get_code));
        Backend.await(() -> MainApi.of(server).codeSentTo("13900000009") != null);
        // The code is kept so that it can be entered a second time below.
        String code = MainApi.of(server).codeSentTo("13900000009");
        ((EditText) phone.findViewById(R.id.code_et)).setText(code);
        Taps.tap(phone.findViewById(R.id.submit));
        Backend.await(phone::isFinishing);
        assertEquals("13900000009", profile("phone"));

        Taps.tap(account.findViewById(R.id.my_phone));
        UserPhone again = Robolectric.buildActivity(UserPhone.class,
                shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) again.findViewById(R.id.phone_et)).setText("13900000009");
        ((EditText) again.findViewById(R.id.code_et)).setText(code);
        // The same number and code are entered again; the code was spent on the first bind.
        Taps.tap(again.findViewById(R.id.submit));
        // The server refuses the reused code with error 50010, the same error as for a wrong code.
        Backend.await(() -> ShadowToast.showedToast(again.getString(R.string.error_code_50010)));
        assertFalse(again.isFinishing());
    }

    /** No code is asked for an empty phone; a wrong code is refused and the phone stays. */
    @Test
    public void phoneRefusedWithoutItsCode() throws Exception {
        Taps.tap(account.findViewById(R.id.my_phone));
        // The plain started-activity record serves here, since this test hands no result back.
        UserPhone phone = Robolectric.buildActivity(UserPhone.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        Taps.tap(phone.findViewById(R.id.get_code));
        // With no number entered, tapping for a code only shows a toast.
        assertEquals(phone.getString(R.string.act_yanZheng_phone_notnull), ShadowToast.getTextOfLatestToast());

        ((EditText) phone.findViewById(R.id.phone_et)).setText("13900000009");
        Taps.tap(phone.findViewById(R.id.get_code));
        Backend.await(() -> MainApi.of(server).codeSentTo("13900000009") != null);
        ((EditText) phone.findViewById(R.id.code_et)).setText("wrong");
        Taps.tap(phone.findViewById(R.id.submit));
        Backend.await(() -> ShadowToast.showedToast(phone.getString(R.string.error_code_50010)));
        assertFalse(phone.isFinishing());
        // The refused code leaves the phone that the server held before.
        assertEquals("13800000001", profile("phone"));
    }

    /** The server refuses a wrong current password; after a change the new password logs in. */
    @Test
    public void passwordChanged() throws Exception {
        Taps.tap(account.findViewById(R.id.change_password));
        ChangePassword change = Robolectric.buildActivity(ChangePassword.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        Taps.tap(change.findViewById(R.id.btn_change_password));
        // Submitting with empty fields only shows a toast for the missing current password.
        assertEquals(change.getString(R.string.change_error_empty_password_original), ShadowToast.getTextOfLatestToast());

        type(change, "guess2016", "fresh2017", "fresh2017");
        // The server refuses a wrong current password, and the screen stays open.
        Backend.await(() -> ShadowToast.showedToast(change.getString(R.string.change_error_incorrect_password)));
        assertFalse(change.isFinishing());

        type(change, "chen2016", "fresh2017", "fresh2017");
        Backend.await(change::isFinishing);
        // A sign-in with the new password that returns this account proves the change was saved on
        // the server.
        assertEquals("chenlin", SignIn.as("chenlin", "fresh2017").getAccount());
    }

    /** The field of the user's profile as the server holds it. */
    private String profile(String field) {
        // Returns null when the server record has no such field, for instance before it has been
        // set.
        return chen.profile.has(field) ? chen.profile.get(field).getAsString() : null;
    }

    private static void type(ChangePassword change, String original, String next, String confirm) {
        ((EditText) change.findViewById(R.id.et_original)).setText(original);
        ((EditText) change.findViewById(R.id.et_new)).setText(next);
        ((EditText) change.findViewById(R.id.et_confirm)).setText(confirm);
        // The three fields are filled in order (current, new, confirm), and then the form is
        // submitted.
        Taps.tap(change.findViewById(R.id.btn_change_password));
    }

    /** A 400 x 300 picture in the app's files, as the album hands it over. */
    private static Uri picture() throws Exception {
        // A 400 × 300 bitmap filled with one color and written as a PNG into the app's files dir;
        // the returned file URI stands for the album's pick.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Collects number pickers depth-first in child order, so the year, month and day of the date
     * dialog come out in the order they are laid out.
     */
    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(pickers(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
