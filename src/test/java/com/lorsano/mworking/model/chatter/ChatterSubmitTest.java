/*
 * Tests posting to the colleague circle through the post screen, each test against a freshly
 * started stub backend with an account signed in. One test reaches the post screen from the circle
 * tab's post button and checks that an empty post is refused with a toast. It then sends text and
 * checks that the post tops the main list. Another shares a micro-class as a link post and reads
 * it back on the detail screen. The third hands in a JPEG file and checks that the server serves
 * back bytes that begin with the JPEG marker. Every test opens the post screen through the private
 * helper open.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.model.microclass.MicroClassActivity;
import com.lorsano.mworking.model.microclass.MicroClassDetailsActivity;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import library.util.FileUtil1;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatterSubmitTest {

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

    /**
     * Builds the post screen from the intent and returns it only after layout1 is visible, which
     * the tests take as the sign that the screen has finished setting up.
     */
    private static ChatterSubmit open(Intent intent) {
        ChatterSubmit submit = Robolectric.buildActivity(ChatterSubmit.class, intent).setup().get();
        Backend.await(() -> submit.layout1.getVisibility() == View.VISIBLE);
        return submit;
    }

    /** A text post from the post button of the circle tab shows at the top of the list; an empty one is refused. */
    @Test
    public void textPostFromThePostButton() throws Exception {
        ActivityController<MainTabs> main = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup();
        FragmentActivity tabs = main.get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        // The post button acts on touches, so it gets a finger touch through Circle.tap rather
        // than a plain click.
        Circle.tap(tabs.findViewById(R.id.root2));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        // The button opens a choice dialog, and R.id.content there is the plain-post choice.
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.content));
        // Pausing and stopping the main screen halts its timers while the post screen runs. It
        // also lets restart().resume() bring the main screen back later, as a return from the post
        // screen would.
        main.pause().stop();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        ChatterSubmit submit = open(intent);

        // With neither text nor picture, submitting only shows the please_pic_or_text toast and
        // keeps the screen open.
        Taps.tap(Circle.titleButton(submit));
        assertEquals(submit.getString(R.string.please_pic_or_text), ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());

        submit.mContentEditText.setText("The new price list is on the shared drive.");
        Taps.tap(Circle.titleButton(submit));
        // The screen finishes only once the post has been sent, so waiting on isFinishing waits
        // for the upload.
        Backend.await(submit::isFinishing);
        main.restart().resume();
        // Activities built separately get no results from each other, so the post screen's result
        // code and intent are fed to the tabs activity by hand.
        shadowOf(tabs).receiveResult(intent, shadowOf(submit).getResultCode(), shadowOf(submit).getResultIntent());
        FragmentChatterList list = FragmentChatterTest.find(tabs, FragmentChatterList.class);
        Backend.await(() -> list.getDataCount() > 0
                && "The new price list is on the shared drive.".equals(list.getItem(0).getContent()));
        assertEquals("chenlin", list.getItem(0).getWhom());
        assertEquals(7, list.getDataCount());
    }

    /**
     * A micro-class shared to the circle from its share sheet goes out as a link with the text and
     * shows as the post's link.
     */
    @Test
    public void sharedLink() throws Exception {
        MicroClassActivity square = AppsTab.open("Micro-classes", MicroClassActivity.class);
        Backend.await(() -> Screen.lines(square).contains("[text] Writing a clear weekly report"));
        // Touching the row with the class title records a start intent whose ID extra must be mc2.
        Fingers.row(square.getWindow().getDecorView(), "Writing a clear weekly report");
        Intent toClass = shadowOf(square).getNextStartedActivity();
        assertEquals("mc2", toClass.getStringExtra("ID"));
        MicroClassDetailsActivity course = Robolectric.buildActivity(MicroClassDetailsActivity.class, toClass).setup().get();
        // The title view may be missing or empty until the class details load, so the wait checks
        // both.
        Backend.await(() -> course.findViewById(R.id.title_tv) != null
                && ((TextView) course.findViewById(R.id.title_tv)).getText().length() > 0);
        // forward_ll opens the share sheet, and button4 in it starts the post screen for a result,
        // which is why the intent is read from getNextStartedActivityForResult.
        Taps.tap(course.findViewById(R.id.forward_ll));
        Taps.tap(Dialogs.latest().findViewById(R.id.button4));
        ChatterSubmit submit = open(shadowOf(course).getNextStartedActivityForResult().intent);
        // A shared link shows in the post screen's url content view before any text is typed.
        assertEquals(View.VISIBLE, submit.mUrlContentView.getVisibility());
        submit.mContentEditText.setText("Worth a read before Monday");
        Screen.show(submit, "chatter-submit-link");
        Taps.tap(Circle.titleButton(submit));
        Backend.await(submit::isFinishing);

        // The detail screen is built straight from ChatterDetail.getIntent, using the qid that
        // Circle.qid finds by the post's opening words on the server.
        ChatterDetail detail = Robolectric.buildActivity(ChatterDetail.class, ChatterDetail.getIntent(submit,
                Circle.qid(server, "Worth a read"), 0)).setup().get();
        Backend.await(() -> detail.mPresenter.getChatter() != null);
        assertEquals("Worth a read before Monday", detail.mPresenter.getChatter().getContent());
        // The stored link is the web page of class mc2, the ID checked at the start of the test.
        assertEquals("http://share.example/webapp/#/wechatpage/mc2", detail.mPresenter.getChatter().getUrlContent().getUrl());
        assertEquals(View.VISIBLE, detail.mHeader.mUrlContentView.getVisibility());
    }

    /** A picture handed in by another screen (a sign-in result) is posted with the post and served back. */
    @Test
    public void sharedPicture() throws Exception {
        // The millisecond clock in the name gives each run a new file under the app's root path;
        // mkdirs creates the folder when it is missing.
        File picture = new File(FileUtil1.getRootPath() + System.currentTimeMillis() + ".JPEG");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 200 by 120 bitmap compressed as JPEG at quality 90 writes a real JPEG file for the
            // post screen to pick up.
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Given the picture's path, getIntent opens the screen with exactly one bitmap already
        // chosen.
        ChatterSubmit submit = open(ChatterSubmit.getIntent(RuntimeEnvironment.getApplication(), picture.getPath()));
        assertEquals(1, submit.getCurrentBitmap().size());
        Taps.tap(Circle.titleButton(submit));
        Backend.await(submit::isFinishing);

        // Circle.posts lists the server's posts newest first, so element 0 is this post; its
        // content is empty because only the picture was sent.
        JsonObject post = Circle.posts(server).get(0).getAsJsonObject();
        assertEquals("", post.get("content").getAsString());
        String url = post.getAsJsonArray("pics").get(0).getAsString();
        // The first three bytes must be 0xFF 0xD8 0xFF, the JPEG start-of-image marker followed by
        // the next marker's prefix. A short read of fewer than three bytes fails the count check
        // first.
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = new byte[3];
            assertEquals(3, in.read(head));
            assertTrue(head[0] == (byte) 0xFF && head[1] == (byte) 0xD8 && head[2] == (byte) 0xFF);
        }
    }
}
