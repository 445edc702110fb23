/*
 * A test of the favourites screen opened from the Me tab against a stub server, whose setup signs
 * in without calling SignIn.onDevice. Favourites list newest first; a training row is started for
 * a result, while a question row is started plainly. Delivering a result back to the favourites
 * screen sets that screen's own result to RESULT_OK.
 */
package com.lorsano.mworking.model.category;

import android.app.Activity;
import android.content.Intent;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.ask.AskDetail;
import com.lorsano.mworking.model.user.FragmentUserCenterTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoresTest {

    /**
     * Started in signIn and stopped in stopServer, once per test.
     */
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

    /** My favourites, newest first; each opens the screen of its kind, and coming back reloads the Me tab. */
    @Test
    public void favouritesOpenTheirScreens() throws Exception {
        // fromMeTab taps the my_store item of the Me tab and builds the Stores activity it starts.
        Stores stores = FragmentUserCenterTest.fromMeTab(R.id.my_store, Stores.class);
        Backend.await(() -> stores.getDataCount() == 3);
        assertEquals("Where is the printer on the third floor?", stores.getItem(0).getTitle());
        assertEquals("Our product range", stores.getItem(2).getTitle());
        Screen.show(stores, "favourites");

        // Row 2 is a training item; it opens NoticeBase for a result with rid tr1.
        Taps.tap(row(stores.mContentListView, 2));
        ShadowActivity.IntentForResult training = shadowOf(stores).getNextStartedActivityForResult();
        assertEquals(NoticeBase.class.getName(), training.intent.getComponent().getClassName());
        assertEquals("tr1", training.intent.getStringExtra("rid"));
        // Returning from the training, even as canceled, makes Stores set RESULT_OK for the Me
        // tab.
        shadowOf(stores).receiveResult(training.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());

        // Row 0 is a question; it opens AskDetail with aid q1 without asking for a result.
        Taps.tap(row(stores.mContentListView, 0));
        Intent question = shadowOf(stores).getNextStartedActivity();
        assertEquals(AskDetail.class.getName(), question.getComponent().getClassName());
        assertEquals("q1", question.getStringExtra("aid"));
    }
}
