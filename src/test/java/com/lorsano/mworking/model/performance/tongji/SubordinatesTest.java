/*
 * Robolectric tests of the two people pickers, run while a manager is signed in against a stub
 * server. Both read the picker's text through Screen.lines, whose entries carry a "[text] "
 * prefix, and look for names in it. The member picker, opened from the deals header, lists the
 * user together with the subordinates and narrows as a query is typed. The subordinate picker
 * lists the subordinates without the user.
 */
package com.lorsano.mworking.model.performance.tongji;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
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

import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The pickers of a manager's people: me and my subordinates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubordinatesTest {

    /**
     * A new stub server is started for each test and stopped after it.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
        // The manager account whose team the pickers are expected to list.
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The member picker lists me and my two subordinates; typing a name narrows it. */
    @Test
    public void memberPickerListsMyTeam() throws Exception {
        // from the header of the deals of the performance data
        DataAcquisitionTest.storeProfile();
        DataAcquisitionActivity data = DataAcquisitionTest.open();
        RecyclerView deals = DataAcquisitionTest.page(data, 1);
        // This user has one deal, and waiting for it shows the deals page and its header have
        // loaded.
        Backend.await(() -> deals.getAdapter().getItemCount() == 1);
        Taps.tap(data.dealFragment.searchWrapper);
        PickClientActivityCopy picker = DataAcquisitionTest.start(data, PickClientActivityCopy.class);
        // The wait is for a subordinate's name, and only then is the user's own name checked, so
        // both parts of the list have arrived.
        Backend.await(() -> Screen.lines(picker).contains("[text] Liu Yang"));
        assertTrue(Screen.lines(picker).contains("[text] Wang Fei"));
        Screen.show(picker, "perf-pick-member");
        ((EditText) picker.findViewById(R.id.query)).setText("Liu");
        // Typing "Liu" should filter out the user's own name, so the test waits for it to
        // disappear before checking that the match stays.
        Backend.await(() -> !Screen.lines(picker).contains("[text] Wang Fei"));
        assertTrue(Screen.lines(picker).contains("[text] Liu Yang"));
    }

    /** The subordinate picker lists my subordinates only. */
    @Test
    public void subordinatePickerListsMySubordinates() {
        // Built straight from the picker's own getIntent, not through navigation; setup and
        // visible make its views ready to read.
        SelectXiaShu picker = Robolectric.buildActivity(SelectXiaShu.class,
                SelectXiaShu.getIntent(RuntimeEnvironment.getApplication())).setup().visible().get();
        Backend.await(() -> Screen.lines(picker).contains("[text] Wang Fei"));
        assertTrue(Screen.lines(picker).contains("[text] Liu Yang"));
        // Unlike the member picker, this one must leave out the signed-in user.
        assertFalse(Screen.lines(picker).contains("[text] Chen Lin"));
    }
}
