/*
 * Adds a tag to another user's profile through the dialog opened from the first chip of the
 * profile's tag row, then checks the profile's full tag list. An empty entry is refused with a
 * toast; a named entry with the checkbox ticked is sent anonymously. The server is started fresh
 * for each test.
 */
package com.lorsano.mworking.model.tag;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.chatter.ChatterUserInfoTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import library.widget.FlowLayout;
import mvp.model.bean.user.TagBean;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogAddTagTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The add chip's dialog refuses an empty tag, and gives one anonymously when so ticked. */
    @Test
    public void anonymousTagAddedFromTheDialog() throws Exception {
        FragmentActivity profile = ChatterUserInfoTest.open("wangfei");
        FlowLayout tags = profile.findViewById(R.id.tag);
        // Two chips before adding: the add chip at index 0 plus the one existing tag. A successful
        // add makes three.
        Backend.await(() -> tags.getChildCount() == 2);

        Taps.tap(tags.getChildAt(0));
        Taps.tap(Dialogs.latest().findViewById(R.id.sure));
        // The toast is posted through the main looper, so pending work is run before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        Taps.tap(tags.getChildAt(0));
        Dialog add = Dialogs.latest();
        ((EditText) add.findViewById(R.id.et)).setText("Calm");
        // Ticking checkbox makes the tag anonymous, which the giver fields checked below show.
        Taps.tap(add.findViewById(R.id.checkbox));
        Taps.tap(add.findViewById(R.id.sure));
        Backend.await(() -> tags.getChildCount() == 3);

        Taps.tap(profile.findViewById(R.id.all_tags));
        YinXiangList his = Robolectric.buildActivity(YinXiangList.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The full list holds the existing tag and the new one; the new one is at index 1.
        Backend.await(() -> his.adapter.getItemCount() == 2);
        TagBean calm = his.adapter.getItem(1);
        assertEquals("Calm", calm.getName());
        // An anonymous giver has the flag 1 and an empty name.
        assertEquals(1, calm.getUser().get(0).getAnonymous());
        assertEquals("", calm.getUser().get(0).getName());
    }
}
