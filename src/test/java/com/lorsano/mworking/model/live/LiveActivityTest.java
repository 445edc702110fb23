/*
 * Drives the live-course list screen against a stub server that each test starts and then stops,
 * with a seeded account signed in on the simulated device. Each test opens the Live app from the
 * apps tab and finds the running and recorded fragments in the activity's support fragment
 * manager. It waits until their lists hold the counts the server seeds, then checks the rows, the
 * play intent and the title-bar buttons. The collection check reuses LiveRoomTest's helper, which
 * taps the collection button and builds the activity that the tap started.
 */
package com.lorsano.mworking.model.live;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.live.activity.LiveActivity;
import com.lorsano.mworking.model.live.activity.LiveCollectionActivity;
import com.lorsano.mworking.model.live.activity.LivePlayActivity;
import com.lorsano.mworking.model.live.fragment.LiveLivingFragment;
import com.lorsano.mworking.model.live.fragment.LivePlayBackFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveActivityTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("wangfei", "wang2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The live tab shows the running course, which opens to play; the playback tab shows the recorded ones. */
    @Test
    public void liveAndRecordedCoursesShow() {
        LiveActivity live = AppsTab.open("Live", LiveActivity.class);
        LiveLivingFragment living = fragment(live, LiveLivingFragment.class);
        LivePlayBackFragment playBack = fragment(live, LivePlayBackFragment.class);
        // Both fragments load on their own, so the wait covers both counts together (1 running, 2
        // recorded); reading get(0) before the lists fill would throw.
        Backend.await(() -> living.mDataList.size() == 1 && playBack.mDataList.size() == 2);
        assertEquals("Quarterly kick-off", living.mDataList.get(0).getTitle());
        assertEquals("Chen Lin", living.mDataList.get(0).getActor_name());
        assertEquals("Product training: the new catalogue", playBack.mDataList.get(0).getTitle());
        assertEquals("Safety at work", playBack.mDataList.get(1).getTitle());

        XRecyclerView list = living.getView().findViewById(R.id.content_xrv);
        Taps.tap(row(list, 0));
        // The row starts the play screen for a result, so the intent is read from the for-result
        // record and not from getNextStartedActivity.
        Intent play = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        // The room id travels under the extra "rid"; "r1" is the running course that LiveRoomTest
        // polls for its online count.
        assertEquals("r1", play.getStringExtra("rid"));

        Fingers.touch(live.findViewById(R.id.left_back_rp));
        // The back control finishes the live screen itself rather than starting another, so
        // isFinishing is what shows it worked.
        assertTrue(live.isFinishing());
    }

    /** The collection shows only the courses this user collected. */
    @Test
    public void collectionShowsMine() {
        LiveCollectionActivity collection = LiveRoomTest.collection(AppsTab.open("Live", LiveActivity.class));
        // The wait on the collected title ensures the list has loaded before the next two lines
        // check for the playback label and the absence of the uncollected course.
        Backend.await(() -> Screen.lines(collection).contains("[text] Product training: the new catalogue"));
        assertTrue(Screen.lines(collection).contains("[text] 回放"));
        assertFalse(Screen.lines(collection).contains("[text] Safety at work"));
    }

    /**
     * Returns the first attached fragment of the requested type. If none is attached, it throws an
     * AssertionError naming the type, so a missing tab fails here with a clear message and not as
     * a null later.
     */
    private static <T extends Fragment> T fragment(LiveActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
