/*
 * Exercises a manager's performance approvals screen against the stub backend. The tests cover
 * listing waiting and done approvals, passing a result, taking an appeal through both review
 * stages, passing a plan, refusing a decision already made elsewhere, and filtering by category.
 * Every test enters through open(), which reuses ApprovalNoticeTest.opened() and shows the to-do
 * tab, then waits for the three seeded to-do rows before acting. Decisions are made on detail
 * screens started for result and finished back into the approvals with finishInto. The tests then
 * poll list sizes through count, or read single rows through audit.
 */
package com.lorsano.mworking.model.performance.shenpi;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeDetailEdit;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.model.user.BoHui;
import com.lorsano.mworking.widget.filter.FilterChildEntity;
import com.lorsano.mworking.widget.filter.PopupFilterWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mvp.model.bean.attend.Audit2;
import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static com.lorsano.mworking.Started.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The performance approvals of a manager (Chen Lin decides his team's results and appeals) and the
 * messages the askers get.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalTest {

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

    /** The to-do tab shows the waiting result and appeal, the done tab the passed result. */
    @Test
    public void approvalsShowWaitingAndDone() throws Exception {
        ApprovalActivity approvals = open();
        // Rows are listed newest first: index 0 is the appeal, 1 the result and 2 the plan, and
        // the other tests tap rows by these indexes.
        Backend.await(() -> count(approvals.undoFragment) == 3);
        assertTrue(Screen.lines(approvals).contains("[text] 申诉  待审批"));
        // Reads the underlying Audit2 through the adapter rather than the shown text, so the title
        // check does not depend on the row layout.
        assertEquals("Wang Fei - November sales", audit(approvals.undoFragment, 1).getPerf().getTitle());
        Screen.show(approvals, "approvals-todo");

        // Switching to tab 1 loads the done list, which starts with a single passed result.
        RecyclerView done = page(approvals, 1);
        Backend.await(() -> done.getAdapter().getItemCount() == 1);
        // Pins the para value of the seeded done row, read from its Audit2.
        assertEquals("p21", audit(approvals.doneFragment, 0).getPara());
        assertTrue(Screen.lines(approvals).contains("[text] 成绩  已通过"));
    }

    /** Passing a result moves it to the done tab, and its asker finds the news in the message inbox. */
    @Test
    public void passedResultReachesTheAsker() throws Exception {
        ApprovalActivity approvals = open();
        Backend.await(() -> count(approvals.undoFragment) == 3);
        // newest first: Liu Yang's appeal, then Wang Fei's result
        Taps.tap(item(approvals.undoFragment.recyclerView, 1));
        // The tap on row 1 starts the approval detail for a result; forResult builds that screen
        // so it can be driven.
        ShenPiDetail detail = forResult(approvals, ShenPiDetail.class);
        Backend.await(() -> "Wang Fei - November sales".equals(detail.etName.getText().toString()));
        assertEquals("Wang Fei", detail.tvBeikaoheren.getText().toString());
        // The detail lists the result's two scored indexes as children of layout1.
        assertEquals(2, detail.layout1.getChildCount());
        Screen.show(detail, "approval-result");
        Taps.tap(detail.publish);
        finishInto(detail, approvals);
        // Passing moves the row across: the to-do count drops from three to two and the done count
        // rises from one to two.
        Backend.await(() -> count(approvals.undoFragment) == 2);
        RecyclerView done = page(approvals, 1);
        Backend.await(() -> done.getAdapter().getItemCount() == 2);

        // Switches to the asker's account; MessageClearTest.inbox() then routes through the home
        // tab's message list to the performance inbox.
        SignIn.as("wangfei", "wang2016");
        MessageListActivity inbox = MessageClearTest.inbox();
        RecyclerView messages = inbox.findViewById(R.id.content_list_view);
        // The asker's inbox holds one seeded message (MessageClearTest expects exactly one), so
        // the approval news makes two.
        Backend.await(() -> messages.getAdapter().getItemCount() == 2);
        assertTrue(Screen.lines(inbox).toString().contains("Result approved by Chen Lin"));
        Taps.tap(item(messages, 0));
        // Robolectric records started activities without launching them, so the detail is built
        // from the intent that the message tap started.
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        ShenPiDetail mine = Robolectric.buildActivity(ShenPiDetail.class, opened).setup().get();
        Backend.await(() -> "Wang Fei - November sales".equals(mine.etName.getText().toString()));
    }

    /**
     * An appeal passed at its first review (with the opinion it must have) goes to the final review,
     * which shows that opinion; rejected there with a reason, it shows as rejected in the done tab.
     */
    @Test
    public void appealPassesFirstReviewAndIsRejectedAtTheEnd() {
        ApprovalActivity approvals = open();
        Backend.await(() -> count(approvals.undoFragment) == 3);
        Taps.tap(item(approvals.undoFragment.recyclerView, 0));
        ShenPiDetail first = forResult(approvals, ShenPiDetail.class);
        Backend.await(() -> "Two finished tasks were not counted".equals(first.et_reason.getText().toString()));
        // Publishing an appeal decision without an opinion is refused: the latest toast is the
        // opinion hint and the screen stays open.
        Taps.tap(first.publish);
        assertEquals(first.getString(R.string.shenpiyijian_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());

        // The opinion is typed on MubiaoDesc, which et_desc1 starts for a result and which returns
        // it through its title button.
        Taps.tap(first.et_desc1);
        MubiaoDesc opinion = forResult(first, MubiaoDesc.class);
        ((TextView) opinion.findViewById(R.id.et_desc)).setText("Checked: two tasks were missed");
        Taps.tap(((ViewGroup) opinion.findViewById(R.id.base_title_right)).getChildAt(0));
        finishInto(opinion, first);
        Taps.tap(first.publish);
        // With the opinion set, publish now succeeds and the detail finishes into the approvals.
        finishInto(first, approvals);

        // Passing the first review brings the same appeal back as a new to-do of category
        // ZHONGSHEN, so the count stays at three while row 0's category changes.
        Backend.await(() -> count(approvals.undoFragment) == 3
                && audit(approvals.undoFragment, 0).getCategory() == ShenPiDetail.ZHONGSHEN);
        Taps.tap(item(approvals.undoFragment.recyclerView, 0));
        ShenPiDetail last = forResult(approvals, ShenPiDetail.class);
        // layout2 shows the opinions of earlier stages; one child means the first review's opinion
        // is present.
        Backend.await(() -> last.layout2.getChildCount() == 1);
        assertTrue(Screen.lines(last).contains("[text] [ Chen Lin ] Checked: two tasks were missed"));
        // On this detail, save starts the rejection screen BoHui instead of passing.
        Taps.tap(last.save);
        BoHui reject = forResult(last, BoHui.class);
        ((TextView) reject.findViewById(R.id.edit)).setText("The missed tasks were late");
        Taps.tap(((ViewGroup) reject.findViewById(R.id.base_title_right)).getChildAt(0));
        finishInto(reject, last);
        // The final-review detail closes itself once BoHui returns the reason.
        assertTrue(last.isFinishing());

        // done: the rejected final review (newest), the passed first review, the passed result
        RecyclerView done = page(approvals, 1);
        // Done now holds three rows: the seeded passed result plus the two decisions on the
        // appeal.
        Backend.await(() -> done.getAdapter().getItemCount() == 3);
        assertTrue(Screen.lines(approvals).contains("[text] 申诉  已驳回"));
        assertTrue(Screen.lines(approvals).contains("[text] The missed tasks were late"));
    }

    /** A team member's plan opens from the to-do tab in the plan's detail, and passes there. */
    @Test
    public void planIsPassed() {
        ApprovalActivity approvals = open();
        Backend.await(() -> count(approvals.undoFragment) == 3);
        assertEquals("Sales November", audit(approvals.undoFragment, 2).getPerf().getTitle());
        // Row 2 is a plan, so its tap opens the plan editor KaoHeDetailEdit rather than
        // ShenPiDetail.
        Taps.tap(item(approvals.undoFragment.recyclerView, 2));
        KaoHeDetailEdit plan = forResult(approvals, KaoHeDetailEdit.class);
        Backend.await(() -> "Sales November".equals(((TextView) plan.findViewById(R.id.et_name)).getText().toString()));
        Taps.tap(plan.findViewById(R.id.publish));
        finishInto(plan, approvals);
        Backend.await(() -> count(approvals.undoFragment) == 2);
        RecyclerView done = page(approvals, 1);
        Backend.await(() -> done.getAdapter().getItemCount() == 2);
        // The newest done row is the plan just passed, identified by its para.
        assertEquals("3003", audit(approvals.doneFragment, 0).getPara());
    }

    /** A screen left open on an approval someone has decided since can't decide it again. */
    @Test
    public void decidedApprovalIsRefused() {
        ApprovalActivity approvals = open();
        Backend.await(() -> count(approvals.undoFragment) == 3);
        Taps.tap(item(approvals.undoFragment.recyclerView, 1));
        // Two details are opened on the same row before either acts, modelling a screen left open
        // while another decides.
        ShenPiDetail one = forResult(approvals, ShenPiDetail.class);
        Taps.tap(item(approvals.undoFragment.recyclerView, 1));
        ShenPiDetail two = forResult(approvals, ShenPiDetail.class);
        Backend.await(() -> !two.etName.getText().toString().isEmpty());
        Taps.tap(one.publish);
        // The first detail passes the approval and finishes.
        Backend.await(one::isFinishing);

        Taps.tap(two.publish);
        // The second still shows the now-decided approval; its publish gets the error_code_54103
        // toast, and the wait covers the server round trip.
        Backend.await(() -> two.getString(R.string.error_code_54103).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());
    }

    /** The filter's "result approvals" leaves only the waiting result. */
    @Test
    public void approvalsAreFilteredByCategory() {
        ApprovalActivity approvals = open();
        Backend.await(() -> count(approvals.undoFragment) == 3);
        // Filtering by the option valued 104 should leave only the result row, whose para is p11.
        filter(approvals, approvals.undoFragment, "104");
        Backend.await(() -> count(approvals.undoFragment) == 1);
        assertEquals("p11", audit(approvals.undoFragment, 0).getPara());
    }

    // ---------------------------------------------------------------- steps

    /** Opens the list's filter as its title button does, checks the option of value and commits. */
    private static void filter(BaseTabFilterActivity screen, BaseFilterFragment<?, ?> list, String value) {
        View button = screen.findViewById(R.id.right_filter_rp);
        // The title button is pressed with a synthetic down-then-up touch pair, 10 ms apart, at x
        // 1 and y 0.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 0, 0));
        // the list's header closes 1.5 s after its load; a refresh before then is not started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // showFilter returns the popup, so its right-hand option list can be searched by value.
        PopupFilterWindow popup = list.showFilter();
        ListView options = popup.getContentView().findViewById(R.id.lv_right);
        // Every option whose value equals the argument is tapped through its shown row; if no
        // value matches, no row is tapped.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (value.equals(((FilterChildEntity) options.getAdapter().getItem(i)).getValue())) {
                Taps.tap(Rows.shown(options, i));
            }
        }
        Taps.tap(popup.getContentView().findViewById(R.id.tv_commit_btn));
        // After the commit, the looper is advanced two seconds so the filtered reload can start
        // and the following wait can see it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The approvals, as a pushed performance to-do opens them when tapped. */
    private static ApprovalActivity open() {
        ApprovalActivity approvals = ApprovalNoticeTest.opened();
        // Showing tab 0 idles the looper, so undoFragment and its list exist before any test reads
        // them.
        page(approvals, 0);
        return approvals;
    }

    private static int count(ApprovalListFragment list) {
        // Read inside Backend.await polls, so it is called repeatedly while the list reloads.
        return list.recyclerView.getAdapter().getItemCount();
    }

    private static Audit2 audit(ApprovalListFragment list, int i) {
        // Requires the list's adapter to be an ApprovalListAdapter whose items are Audit2.
        return (Audit2) ((ApprovalListAdapter) list.recyclerView.getAdapter()).getItem(i);
    }

    /** Shows tab n and lets its list load; the list. */
    private static RecyclerView page(ApprovalActivity approvals, int n) {
        ((ViewPager) approvals.findViewById(R.id.view_pager)).setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Tab 0 maps to undoFragment and any other n to doneFragment.
        return (n == 0 ? approvals.undoFragment : approvals.doneFragment).recyclerView;
    }
}
