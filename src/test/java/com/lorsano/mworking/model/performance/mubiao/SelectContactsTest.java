package com.lorsano.mworking.model.performance.mubiao;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.model.bean.chat.User;
import mvp.model.database.ResourseManagerChat;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectContactsTest {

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
     * The people of a plan's row or a task are picked among themselves (the "more" tile opens the
     * picker once a row holds nine): a tapped row leaves, and the title bar's confirm hands the
     * rest back.
     */
    @Test
    public void confirmHandsBackTheCheckedPeople() {
        // the main screen keeps the company's contacts
        AppsTab.tabs();
        Backend.await(() -> ResourseManagerChat.getContacts().size() == 3);
        SelectContactsActivity pick = Robolectric.buildActivity(SelectContactsActivity.class, SelectContactsActivity.getIntent(
                RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("chenlin", "wangfei")))).setup().get();
        assertEquals(2, pick.listView.getAdapter().getCount());

        // Chen Lin, then Wang Fei
        Rows.tap(pick.listView, 1);
        Taps.tap(((ViewGroup) pick.findViewById(R.id.base_title_right)).getChildAt(0));
        Started.awaitFinish(pick);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        List<User> picked = shadowOf(pick).getResultIntent().getParcelableArrayListExtra("newmembers");
        assertEquals(1, picked.size());
        assertEquals("chenlin", picked.get(0).getUsername());
    }
}
