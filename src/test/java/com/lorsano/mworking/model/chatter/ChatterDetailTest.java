/*
 * Tests for the circle post detail screen against a stub server started for each test. The open
 * helper goes from the main tabs to the circle tab, finds the row of a post by qid, backgrounds
 * the main activity and builds ChatterDetail from the recorded intent; send fills the comment box
 * and taps send. One test comments, replies, deletes a comment, praises, lists the praisers and
 * takes the praise back, then checks the counts returned in the result intent; the other deletes
 * the user's own post and reopens it.
 */
package com.lorsano.mworking.model.chatter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.main.MainTabs;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatterDetailTest {

    /**
     * Started in startServer and stopped in stopServer; Circle.qid looks posts up on it.
     */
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

    /** The post qid, opened from its row in the circle tab. */
    private ChatterDetail open(String qid) {
        // Keeps the controller rather than the activity, so open can pause and stop the main tabs
        // later.
        ActivityController<MainTabs> main = AppsTab.main();
        Taps.tap(main.get().findViewById(R.id.radiobutton_main_circle));
        FragmentChatterList list = FragmentChatterTest.find(main.get(), FragmentChatterList.class);
        // Waits until the first page is loaded and the refresh has ended, so positions are stable.
        Backend.await(() -> list.getDataCount() > 0 && !list.isRefreshing());
        int position = 0;
        // The qid must be among the loaded posts; the search stops only at a match.
        while (!qid.equals(list.getItem(position).getQid())) {
            position++;
        }
        Taps.tap(Circle.row(list.mContentListView, position));
        // The main tabs go through pause and stop before the detail activity is created.
        main.pause().stop();
        ChatterDetail detail = Robolectric.buildActivity(ChatterDetail.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The post is loaded when the presenter holds it and the refresh is over; the tests read
        // counts only after that.
        Backend.await(() -> detail.mPresenter.getChatter() != null && !detail.isRefreshing());
        return detail;
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.wg_send_edit)).setText(text);
        Taps.tap(activity.findViewById(R.id.wg_send_button));
    }

    /** A colleague's post: comment on it, reply to a comment, delete my comment, praise it (and see who did), take the praise back. */
    @Test
    public void commentReplyAndPraise() throws Exception {
        // The post is found on the server by its text; it belongs to a colleague, so its delete
        // link is hidden.
        ChatterDetail detail = open(Circle.qid(server, "Visited three customers"));
        assertEquals(2, detail.getAllCount());
        assertEquals(View.GONE, detail.mHeader.mDeleteTextView.getVisibility());

        send(detail, "Well done, Fei!");
        Backend.await(() -> detail.getAllCount() == 3);
        // New comments appear at position 0, with the poster's display name.
        assertEquals("Well done, Fei!", detail.getItem(0).getContent());
        assertEquals("Chen Lin", detail.getItem(0).getName());

        // a tap on Liu Yang's question makes the next comment a reply to him
        Taps.tap(Circle.row(detail.mContentListView, 2));
        send(detail, "Printers and toner.");
        Backend.await(() -> detail.getAllCount() == 4);
        // A comment sent after tapping a comment row is stored as a reply, prefixed with the name
        // of that comment's author.
        assertEquals("Reply to Liu Yang: Printers and toner.", detail.getItem(0).getContent());

        // Deletes a comment through its row's delete link and the confirm dialog.
        Taps.tap(Circle.row(detail.mContentListView, 2).findViewById(R.id.delete_text_view));
        Dialogs.confirm();
        // Both the total count and the loaded count drop to 3, and the reply stays on top.
        Backend.await(() -> detail.getAllCount() == 3 && detail.getDataCount() == 3);
        assertEquals("Reply to Liu Yang: Printers and toner.", detail.getItem(0).getContent());

        Taps.tap(detail.mHeader.mPraiseLayout);
        // The praise is done once the loaded post reports myPraise 1; the praise list label then
        // shows a count of 1.
        Backend.await(() -> detail.mPresenter.getChatter().getMyPraise() == 1);
        assertEquals(detail.getString(R.string.chatter_praise_list, 1), detail.mHeader.mPraiseListTextView.getText().toString());
        Screen.show(detail, "chatter-detail");

        Taps.tap(detail.mHeader.mPraiseListTextView);
        // Tapping the praise list opens PraiseList; Robolectric records the start, so it is built
        // here.
        PraiseList praisers = Robolectric.buildActivity(PraiseList.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Backend.await(() -> praisers.getDataCount() == 1);
        assertEquals("chenlin", praisers.getItem(0).getEid());
        Circle.settle();
        assertTrue(Screen.lines(praisers).contains("[text] Chen Lin"));

        Taps.tap(detail.mHeader.mPraiseLayout);
        Backend.await(() -> detail.mPresenter.getChatter().getMyPraise() == 0);
        // Reopening the post loads it from the server again, which confirms the withdrawn praise
        // there.
        assertEquals(0, open(detail.qid).mPresenter.getChatter().getPraiseNumber());
        Intent result = shadowOf(detail).getResultIntent();
        // The result tells the opener the final reply count (3) and praise count (0); -1 is only
        // the default for a missing extra.
        assertEquals(3, result.getIntExtra(ChatterDetail.KEY_REPLY, -1));
        assertEquals(0, result.getIntExtra(ChatterDetail.KEY_PRAISE, -1));
    }

    /** My own post can be deleted; afterwards it is gone for everyone. */
    @Test
    public void deleteMyPost() throws Exception {
        // The user's own post shows the delete link.
        ChatterDetail detail = open(Circle.qid(server, "#Teamwork# Thanks"));
        assertEquals(View.VISIBLE, detail.mHeader.mDeleteTextView.getVisibility());
        Taps.tap(detail.mHeader.mDeleteTextView);
        Dialogs.confirm();
        // The activity finishes once the server confirms the deletion, and its result says the
        // post was deleted.
        Backend.await(detail::isFinishing);
        assertTrue(shadowOf(detail).getResultIntent().getBooleanExtra(ChatterDetail.KEY_DELETED, false));

        ChatterDetail again = Robolectric.buildActivity(ChatterDetail.class,
                ChatterDetail.getIntent(RuntimeEnvironment.getApplication(), detail.qid, -2)).setup().get();
        // A deleted post shows the empty-result view with the chatter_post_gone text.
        Backend.await(() -> again.mNoneResultView.getVisibility() == View.VISIBLE);
        assertTrue(Screen.lines(again).contains("[text] " + again.getString(R.string.chatter_post_gone)));
    }
}
