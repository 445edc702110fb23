/*
 * Puts a link to the stub server on the clipboard, then opens the plain post screen from the
 * circle tab's post button. The test accepts the dialog that offers the copied link, then follows
 * the link post screen that replaces the plain one until the post is sent. The server is started
 * and an account signed in before the test, and stopped after it.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link the user copied is offered on a new post (ChatterUrl) and goes out as the post's link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatterUrlTest {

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
    public void copiedLinkIsOfferedAndPosted() throws Exception {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "http://" + server.host() + "/news/new-office.html"));
        ActivityController<MainTabs> main = Robolectric.buildActivity(MainTabs.class,
                MainTabs.getIntent(RuntimeEnvironment.getApplication())).setup();
        FragmentActivity tabs = main.get();
        Taps.tap(tabs.findViewById(R.id.radiobutton_main_circle));
        Circle.tap(tabs.findViewById(R.id.root2));
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.content));
        // The plain post screen is built from the intent recorded by the dialog choice; during
        // setup it offers the clipboard link in a dialog.
        ChatterSubmit plain = Robolectric.buildActivity(ChatterSubmit.class, shadowOf(tabs).getNextStartedActivity()).setup().get();

        Dialog offer = Dialogs.latest();
        assertEquals("http://" + server.host() + "/news/new-office.html",
                ((android.widget.TextView) offer.findViewById(R.id.dialog_content)).getText().toString());
        // Confirming the offer finishes the plain screen and starts a second post screen that
        // carries the link.
        Taps.tap(offer.findViewById(R.id.confirm));
        // the link post takes the plain post's place
        assertTrue(plain.isFinishing());
        Intent linkPost = shadowOf(plain).getNextStartedActivity();
        ChatterSubmit submit = Robolectric.buildActivity(ChatterSubmit.class, linkPost).setup().get();
        // Same readiness sign that ChatterSubmitTest.open waits for: layout1 becomes visible once
        // the screen is set up.
        Backend.await(() -> submit.layout1.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, submit.mUrlContentView.getVisibility());
        submit.mContentEditText.setText("Our new office opens");
        Taps.tap(Circle.titleButton(submit));
        Backend.await(submit::isFinishing);
        // Circle.qid throws an AssertionError when no post on the server starts with this text, so
        // this line checks that the post arrived.
        Circle.qid(server, "Our new office opens");
    }
}
