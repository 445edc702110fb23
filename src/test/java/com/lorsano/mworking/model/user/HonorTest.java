/*
 * Drives the Me tab's honor screens under Robolectric against a stub server that is started before
 * each test and stopped after it. Setup signs in and opens HonorMain from its Me-tab row. Each
 * test finds a fragment inside it and waits for its data, which loads asynchronously. It then taps
 * a row and builds the activity that tap started from the recorded intent, because Robolectric
 * records a started activity instead of launching it. One test follows my honor wall into a
 * detail; the other follows the ranking into a colleague's honors and then into one of them.
 */
package com.lorsano.mworking.model.user;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;

import library.util.TimeUtil;
import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static com.lorsano.mworking.model.user.FragmentUserCenterTest.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HonorTest {

    /**
     * A fresh stub server is started for every test and stopped in stopServer, so no test sees
     * another's changes.
     */
    private StubServer server;
    /**
     * The HonorMain activity opened by setup; both tests look up their fragment inside it.
     */
    private HonorMain honors;

    @Before
    public void signIn() throws Exception {
        // The server comes first; the sign-in and the screen opened after it both run against it.
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
        honors = FragmentUserCenterTest.fromMeTab(R.id.honor, HonorMain.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** My honor wall lists the honors I hold with their count; one opens its detail, which I can share. */
    @Test
    public void honorWallOpensAnHonor() throws Exception {
        FragmentHonorListOther wall = find(honors, FragmentHonorListOther.class);
        // The wall's adapter fills after its load answers, so reading items before the count
        // reaches 2 would find an empty list.
        Backend.await(() -> wall.undoA.getItemCount() == 2);
        assertEquals("Top Seller", wall.undoA.getItem(0).getTitle());
        assertEquals(2, wall.undoA.getItem(0).getCnt());
        assertEquals("Team Star", wall.undoA.getItem(1).getTitle());
        Screen.show(honors, "honor-wall");

        Taps.tap(row(wall.undoListView, 0));
        // The wall starts the detail for a result, so the intent is taken from the for-result
        // record and then used to build HonorDetail by hand.
        Intent open = shadowOf(honors).getNextStartedActivityForResult().intent;
        HonorDetail detail = Robolectric.buildActivity(HonorDetail.class, open).setup().get();
        // The detail loads its own data; its name text is the sign that the load has finished.
        Backend.await(() -> "Top Seller".equals(detail.name.getText().toString()));
        // The expected text is the reward label with the number 50 appended, so it follows the
        // string resource instead of fixing a wording.
        assertEquals(detail.getString(R.string.honor_jifen_jiangli) + 50, detail.credit.getText().toString());
        // The expected date is formatted with the same TimeUtil call as the stub's timestamp, so
        // the check holds in any time zone.
        assertEquals(detail.getString(R.string.honor_huodeshijian) + TimeUtil.yyyyMMdd(1498867200000L),
                detail.time.getText().toString());
        // The title bar's right container holds one view on my own honor, which is the share
        // action; the colleague's honor in the next test has none.
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.base_title_right)).getChildCount());
    }

    /** The ranking puts the colleague with most honors first and me second; a row opens his honors. */
    @Test
    public void rankingOpensAColleaguesHonors() throws Exception {
        FragmentHonorRange range = find(honors, FragmentHonorRange.class);
        // Three ranked rows are expected once the ranking's load has answered.
        Backend.await(() -> range.getDataCount() == 3);
        // second place shows the second medal in place of the number
        assertEquals(R.drawable.icon_chatter_hot_2, shadowOf(range.meIv.getDrawable()).getCreatedFromResId());
        // The count text is the number of honors prefixed with "x".
        assertEquals("x3", range.count.getText().toString());

        Taps.tap(row(range.mContentListView, 0));
        // A ranking row starts its activity plainly, not for a result, so the plain record is read
        // here.
        Intent his = shadowOf(honors).getNextStartedActivity();
        HonorListOther list = Robolectric.buildActivity(HonorListOther.class, his).setup().get();
        // The title is the colleague's name followed by a suffix string resource, so it is built
        // from that resource.
        assertEquals("Liu Yang" + list.getString(R.string.honor_de_qiang),
                ((TextView) list.findViewById(R.id.base_title_text)).getText().toString());
        Backend.await(() -> list.honorAdapter.getItemCount() == 2);
        assertEquals("Helping Hand", list.honorAdapter.getItem(0).getTitle());

        // Row 1 is the colleague's second honor, which the next line expects to be named "Fast
        // Learner".
        Taps.tap(row(list.contentListView, 1));
        HonorDetail detail = Robolectric.buildActivity(HonorDetail.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        Backend.await(() -> "Fast Learner".equals(detail.name.getText().toString()));
        // No child in the right container means no share action on an honor that belongs to
        // someone else.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.base_title_right)).getChildCount());
    }
}
