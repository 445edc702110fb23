/*
 * Robolectric tests of the micro-class square and its details screen, run against a new stub
 * server in each test. Setup signs in, opens the square through the apps tab, waits for four
 * adapter items and scrolls. The tests tap rows and take the started intent from the shadow
 * activity. The open() helper then builds the details screen from that intent and waits until it
 * has loaded. A like, comment or reward goes through the server and is confirmed in one of two
 * ways: by building a fresh details screen from the same intent, or by reading the server's store.
 */
package com.lorsano.mworking.model.microclass;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

import static com.lorsano.mworking.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MicroClassActivityTest {

    /**
     * This is a new instance from Backend.start() in each test; its store holds the users' credit
     * that the reward test reads.
     */
    private StubServer server;
    private MicroClassActivity square;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        SignIn.onDevice();
        SignIn.as("wangfei", "wang2016");
        // the intent the apps tab builds for button_weike
        square = AppsTab.open("Micro-classes", MicroClassActivity.class);
        // two classes plus the banner header and the load-more footer
        Backend.await(() -> square.fGuangChang.microClassRv.getAdapter().getItemCount() == 4);
        // the banner header fills the small test screen; the classes are below it
        square.fGuangChang.microClassRv.scrollBy(0, 400);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The square shows the newest class first; it opens with its author, captions and comments, and a like counts once. */
    @Test
    public void classOpensAndIsLiked() {
        Taps.tap(row(square.fGuangChang.microClassRv, 0));
        // getNextStartedActivity removes the intent from the shadow's queue, so the test keeps it
        // in open and reuses it to rebuild the screen.
        Intent open = shadowOf(square).getNextStartedActivity();
        // mc2 sits in row 0 because the square lists the newest class first.
        assertEquals("mc2", open.getStringExtra("ID"));
        MicroClassDetailsActivity details = open(open);
        assertEquals("Writing a clear weekly report", details.titleTv.getText().toString());
        assertEquals("Liu Yang", details.userNameTv.getText().toString());
        assertEquals("Engineering", details.userDepartmentTv.getText().toString());
        // These counts come from the stub server's data, with the suffix the screen adds.
        assertEquals("4次", details.playCountsTv.getText().toString());
        assertEquals("1条", details.commentCountsTv.getText().toString());
        assertEquals("0", details.likeTv.getText().toString());

        Taps.tap(details.likeLl);
        Backend.await(() -> "1".equals(details.likeTv.getText().toString()));
        // A newly built screen loads its counts from the server again, so a 1 here shows that the
        // like was stored and not only drawn locally.
        MicroClassDetailsActivity again = open(open);
        assertEquals("1", again.likeTv.getText().toString());

        // a second like takes it back
        Taps.tap(again.likeLl);
        Backend.await(() -> "0".equals(again.likeTv.getText().toString()));
        assertEquals("0", open(open).likeTv.getText().toString());

        // back from the class, then from the square
        Fingers.touch(details.findViewById(R.id.left_back_rp));
        assertTrue(details.isFinishing());
        // root1 is the square's own back control; touching it finishes the square.
        Fingers.touch(square.findViewById(R.id.root1));
        assertTrue(square.isFinishing());
    }

    /** A comment needs a score; one with a score is stored and shows when the class opens again. */
    @Test
    public void commentIsStored() {
        // Row 1 is the older class, which starts with no comments.
        Taps.tap(row(square.fGuangChang.microClassRv, 1));
        Intent open = shadowOf(square).getNextStartedActivity();
        MicroClassDetailsActivity details = open(open);
        assertEquals("0条", details.commentCountsTv.getText().toString());

        Taps.tap(details.commentTv);
        // The details screen starts the evaluate screen for a result. The test builds that screen
        // itself and later hands the result back with receiveResult, because activities built by
        // Robolectric do not return results to each other.
        ShadowActivity.IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        MicroClassEvaluateActivity evaluate = Robolectric.buildActivity(MicroClassEvaluateActivity.class, asked.intent).setup().get();
        // The send button is the first child of the title bar's right-hand container.
        View send = ((ViewGroup) evaluate.findViewById(R.id.base_title_right)).getChildAt(0);
        ((EditText) evaluate.findViewById(R.id.evaluate_et)).setText("Clear steps");
        Taps.tap(send);
        // With text but no star picked, send leaves the screen open, which shows that a score is
        // required.
        assertFalse(evaluate.isFinishing());
        Taps.tap(evaluate.findViewById(R.id.star_4));
        Taps.tap(send);
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());
        // Receiving the result makes the details screen refresh its comment count from 0 to 1.
        shadowOf(details).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(evaluate).getResultIntent());
        Backend.await(() -> "1条".equals(details.commentCountsTv.getText().toString()));

        MicroClassDetailsActivity again = open(open);
        assertEquals("1条", again.commentCountsTv.getText().toString());
        // the comments are below the class's header
        ((RecyclerView) again.findViewById(R.id.comment_xrv)).scrollBy(0, 5000);
        ShadowLooper.idleMainLooper();
        // The screen lines are passed as the message, so a failure shows what was drawn.
        assertTrue(Screen.lines(again).toString(), Screen.lines(again).contains("[text] Clear steps"));
        assertTrue(Screen.lines(again).contains("[text] Wang Fei"));
    }

    /** The channels tab shows the tags the classes carry. */
    @Test
    public void channelsShowTags() {
        // Page 1 of the view pager is the channels tab.
        Fingers.tab(square.mViewPager, 1);
        Backend.await(() -> Screen.lines(square).contains("[text] Writing"));
        assertTrue(Screen.lines(square).contains("[text] Sales"));
    }

    /** A reward moves my credit to the class's author, whose rewards list shows it with today's date. */
    @Test
    public void rewardMovesTheCreditToTheAuthor() {
        Taps.tap(row(square.fGuangChang.microClassRv, 0));
        MicroClassDetailsActivity details = open(shadowOf(square).getNextStartedActivity());
        Taps.tap(details.rewardLl);
        // The reward dialog appears asynchronously, so the test waits until it is showing before
        // looking up its views.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tv10 control picks the amount and shang sends it; afterwards rewardTv must read 10.
        Taps.tap(dialog.findViewById(R.id.tv10));
        Taps.tap(dialog.findViewById(R.id.shang));
        Backend.await(() -> "10".equals(details.rewardTv.getText().toString()));
        // Both users' credit is read from the server's store after the 10-credit reward: 140 for
        // the giver and 100 for the author.
        assertEquals(140, server.store.userByAccount("wangfei").profile.get("credit").getAsInt());
        assertEquals(100, server.store.userByAccount("liuyang").profile.get("credit").getAsInt());

        // Signing in as the author before myClasses() reopens the square, so the rewards seen are
        // those received by that user.
        SignIn.as("liuyang", "liu2016");
        MicroClassMyClassActivity mine = MicroClassMyClassTest.myClasses();
        Backend.await(() -> "10".equals(((TextView) mine.findViewById(R.id.reward_tv)).getText().toString()));
        Taps.tap(mine.findViewById(R.id.reward_ll));
        MicroClassMeActivity rewards = Robolectric.buildActivity(MicroClassMeActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        Backend.await(() -> Screen.lines(rewards).contains("[text] Wang Fei赏了你的微课"));
        // Only the current year is checked, because the exact date format on screen is not
        // asserted.
        String year = String.valueOf(java.time.LocalDate.now().getYear());
        assertTrue(Screen.lines(rewards).toString(), Screen.lines(rewards).toString().contains(year));
    }

    /**
     * Building the screen runs the full lifecycle. The wait for a non-empty title makes sure the
     * detail request has answered before any field is read.
     */
    private static MicroClassDetailsActivity open(Intent intent) {
        MicroClassDetailsActivity details = Robolectric.buildActivity(MicroClassDetailsActivity.class, intent).setup().get();
        Backend.await(() -> details.titleTv.getText().length() > 0);
        return details;
    }
}
