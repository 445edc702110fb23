/*
 * Covers the assessments reached from the performance home's fourth tab: a manager scoring a team
 * member, a member rating himself, the reason for a re-score, checks on the scores, and the type
 * filter. Each test signs in itself and opens the list through open. That step waits until the
 * score grades are stored, taps the tab, and shows page 0. Lists are read through count, which
 * gives -1 until an adapter is attached, so a wait on a count cannot pass before the list exists.
 * Forms are started for a result and handed back with Started.finishInto, after which the lists
 * are polled again.
 */
package com.lorsano.mworking.model.performance.pinggu;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Fingers;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.BaseFilterFragment;
import com.lorsano.mworking.model.performance.BaseTabFilterActivity;
import com.lorsano.mworking.model.performance.mubiao.MubiaoDesc;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;
import com.lorsano.mworking.model.performance.shenpi.MessageClearTest;
import com.lorsano.mworking.model.performance.shenpi.MessageListActivity;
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

import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static com.lorsano.mworking.Started.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The performance assessments (PerformanceM's fourth tab): scoring a team member, rating oneself,
 * and why an assessment is scored again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssessmentTest {

    /**
     * Started before each test and stopped after it; sign-in is left to each test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Chen Lin scores Wang Fei's December (seeing Wang Fei's self-rating); it moves to the done tab,
     * and Wang Fei reads it from his performance messages.
     */
    @Test
    public void teamMemberIsScored() throws Exception {
        SignIn.as("chenlin", "chen2016");
        AssessmentActivity assessments = open();
        // The manager starts with two assessments to score.
        Backend.await(() -> count(assessments.undoFragment) == 2);
        assertTrue(Screen.lines(assessments).contains("[text] Wang Fei - December sales"));
        Screen.show(assessments, "assessments-todo");

        Taps.tap(item(assessments.undoFragment.recyclerView, 0));
        // forResult builds the form from the list's start for a result.
        PingGuBase form = forResult(assessments, PingGuBase.class);
        // Two indexes, each a PingGuItemEdit child of layout1, as pick casts them.
        Backend.await(() -> form.layout1.getChildCount() == 2);
        assertEquals("Closed three new accounts.", form.etDesc.getText().toString());
        // zipingLayout is shown on the manager's form because the member has already rated
        // himself.
        assertEquals(View.VISIBLE, form.zipingLayout.getVisibility());
        Screen.show(form, "assessment-score");
        // Index 0 gets grade 0 and index 1 gets grade 1. Every index needs a grade before save
        // goes through.
        pick(form, 0, 0);
        pick(form, 1, 1);
        Taps.tap(form.save);
        finishInto(form, assessments);
        // The success toast is read after finishInto has waited for the form to finish.
        assertEquals(form.getString(R.string.pingfen_success), ShadowToast.getTextOfLatestToast());

        // The scored assessment leaves the undo list, 2 becoming 1, and the done page then holds
        // 2.
        Backend.await(() -> count(assessments.undoFragment) == 1);
        page(assessments, 1);
        Backend.await(() -> count(assessments.doneFragment) == 2);

        // Wang Fei's performance inbox tells him, and opens his scored assessment to read
        SignIn.as("wangfei", "wang2016");
        // The inbox is opened for the member who has just signed in.
        MessageListActivity inbox = MessageClearTest.inbox();
        RecyclerView messages = inbox.findViewById(R.id.content_list_view);
        Backend.await(() -> messages.getAdapter().getItemCount() == 2);
        Taps.tap(item(messages, 0));
        // The message's tap uses a plain start, so the form is built from the next started intent
        // with no result awaited.
        PingGuBase scored = Robolectric.buildActivity(PingGuBase.class, shadowOf(inbox).getNextStartedActivity()).setup().get();
        Backend.await(() -> scored.layout1.getChildCount() == 2);
        // A scored assessment shows PingGuItemDetail rows instead of the PingGuItemEdit rows that
        // pick expects.
        assertTrue(scored.layout1.getChildAt(0) instanceof PingGuItemDetail);
    }

    /** Wang Fei rates himself with a note; his manager's scoring form then shows the note and his rating. */
    @Test
    public void selfRatingReachesTheManager() {
        SignIn.as("wangfei", "wang2016");
        AssessmentActivity assessments = open();
        // The member has one assessment of his own to rate.
        Backend.await(() -> count(assessments.undoFragment) == 1);
        Taps.tap(item(assessments.undoFragment.recyclerView, 0));
        PingGuBase form = forResult(assessments, PingGuBase.class);
        Backend.await(() -> form.layout1.getChildCount() == 1);
        // add_ziping_layout is shown on the member's form and leads to the note screen.
        assertEquals(View.VISIBLE, form.add_ziping_layout.getVisibility());
        Taps.tap(form.add_ziping_layout);
        // The note screen is started for a result from the form, and its text comes back through
        // finishInto.
        MubiaoDesc note = forResult(form, MubiaoDesc.class);
        ((TextView) note.findViewById(R.id.et_desc)).setText("Reached 92% of the sales target");
        // The title bar's first right button confirms the note.
        Taps.tap(((ViewGroup) note.findViewById(R.id.base_title_right)).getChildAt(0));
        finishInto(note, form);
        // The single index gets grade 2.
        pick(form, 0, 2);
        Taps.tap(form.save);
        finishInto(form, assessments);
        // After saving, the member's undo list is empty.
        Backend.await(() -> count(assessments.undoFragment) == 0);

        SignIn.as("chenlin", "chen2016");
        AssessmentActivity his = open();
        // The manager still has two to score, because the member's rating does not complete the
        // manager's scoring.
        Backend.await(() -> count(his.undoFragment) == 2);
        Taps.tap(item(his.undoFragment.recyclerView, 0));
        PingGuBase scoring = forResult(his, PingGuBase.class);
        Backend.await(() -> "Reached 92% of the sales target".equals(scoring.etDesc.getText().toString()));
        // his rating of the sales index: the grade "Tasks done" (100)
        assertTrue(Screen.lines(scoring).contains("[text] 100%"));
    }

    /** An assessment scored again shows why: who sent the scores back, and the reason. */
    @Test
    public void reScoringShowsItsReason() {
        SignIn.as("chenlin", "chen2016");
        AssessmentActivity assessments = open();
        Backend.await(() -> count(assessments.undoFragment) == 2);
        // Item 1 is the assessment that is being scored again.
        Taps.tap(item(assessments.undoFragment.recyclerView, 1));
        PingGuBase form = forResult(assessments, PingGuBase.class);
        Backend.await(() -> form.layout1.getChildCount() == 1);
        // On that form, the title bar's first right button starts ViewReason with a plain start.
        Taps.tap(((ViewGroup) form.findViewById(R.id.base_title_right)).getChildAt(0));
        Intent reason = shadowOf(form).getNextStartedActivity();
        ViewReason why = Robolectric.buildActivity(ViewReason.class, reason).setup().get();
        // The reason loads from the server, so it is polled before the sender and the reason's
        // single row are checked.
        Backend.await(() -> "Scores are higher than the tasks done show".equals(why.et_desc.getText().toString()));
        assertEquals("Chen Lin", why.et_people.getText().toString());
        assertEquals(1, why.layout1.getChildCount());
    }

    /** Scores must be given for every index; a form left open on an assessment scored since is refused. */
    @Test
    public void scoresAreCheckedAndGivenOnce() {
        SignIn.as("chenlin", "chen2016");
        AssessmentActivity assessments = open();
        Backend.await(() -> count(assessments.undoFragment) == 2);
        Taps.tap(item(assessments.undoFragment.recyclerView, 0));
        PingGuBase one = forResult(assessments, PingGuBase.class);
        // Two forms are opened on the same assessment before either is saved.
        Taps.tap(item(assessments.undoFragment.recyclerView, 0));
        PingGuBase two = forResult(assessments, PingGuBase.class);
        Backend.await(() -> one.layout1.getChildCount() == 2 && two.layout1.getChildCount() == 2);

        // Only index 0 has a grade, so save is refused with the qingdafen toast and the form stays
        // open.
        pick(one, 0, 0);
        Taps.tap(one.save);
        assertEquals(one.getString(R.string.qingdafen), ShadowToast.getTextOfLatestToast());
        assertFalse(one.isFinishing());
        // With both indexes graded, the first form saves and finishes.
        pick(one, 1, 0);
        Taps.tap(one.save);
        Started.awaitFinish(one);

        // The second form is complete, but its assessment was just scored. The refusal comes back
        // from the server, so its toast is polled.
        pick(two, 0, 1);
        pick(two, 1, 1);
        Taps.tap(two.save);
        Backend.await(() -> two.getString(R.string.error_code_54105).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(two.isFinishing());
    }

    /** The filter's type "score again" leaves only the assessment to score again. */
    @Test
    public void assessmentsAreFilteredByType() {
        SignIn.as("chenlin", "chen2016");
        AssessmentActivity assessments = open();
        Backend.await(() -> count(assessments.undoFragment) == 2);
        // Value "3" is the option for score-again; only the tasks assessment remains.
        filter(assessments, assessments.undoFragment, "3");
        Backend.await(() -> count(assessments.undoFragment) == 1);
        assertTrue(Screen.lines(assessments).contains("[text] Liu Yang - December tasks"));
    }

    // ---------------------------------------------------------------- steps

    /** Opens the list's filter as its title button does, checks the option of value and commits. */
    private static void filter(BaseTabFilterActivity screen, BaseFilterFragment<?, ?> list, String value) {
        View button = screen.findViewById(R.id.right_filter_rp);
        // The filter button is touched first; showFilter then opens the list's popup directly.
        Fingers.touch(button);
        // the list's header closes 1.5 s after its load; a refresh before then is not started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PopupFilterWindow popup = list.showFilter();
        // Every option whose value equals value is tapped; Rows.shown gives the shown row for
        // position i.
        ListView options = popup.getContentView().findViewById(R.id.lv_right);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (value.equals(((FilterChildEntity) options.getAdapter().getItem(i)).getValue())) {
                Taps.tap(Rows.shown(options, i));
            }
        }
        // Committing starts the filtered load, and the looper is then advanced 2 s so the list can
        // refresh.
        Taps.tap(popup.getContentView().findViewById(R.id.tv_commit_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The assessments, as PerformanceM's fourth tab opens them (PerformanceM keeps the score grades first). */
    private static AssessmentActivity open() {
        PerformanceM home = AppsTab.app(AppsTab.tabs(), "Performance", PerformanceM.class);
        // The grades are polled until they are stored and non-empty, because the forms read them.
        Backend.await(() -> SPHelper.getZhiBiao() != null && !SPHelper.getZhiBiao().isEmpty());
        Taps.tap(home.findViewById(R.id.tab4));
        Intent intent = shadowOf(home).getNextStartedActivity();
        AssessmentActivity assessments = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        // Page 0 is the undo list; page 1, used after scoring, is the done list.
        page(assessments, 0);
        return assessments;
    }

    private static void page(AssessmentActivity assessments, int n) {
        ((ViewPager) assessments.findViewById(R.id.view_pager)).setCurrentItem(n);
        // 300 ms lets the shown fragment attach its list before anything reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static int count(AssessmentListFragment list) {
        RecyclerView.Adapter<?> adapter = list.recyclerView.getAdapter();
        // -1 rather than 0 keeps a wait for an empty list from passing before the adapter exists.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** Taps grade n of the score grid of the form's index i. */
    private static void pick(PingGuBase form, int i, int n) {
        // The index's view at position i is cast to PingGuItemEdit, so pick only works on forms
        // still open for scoring.
        PingGuItemEdit index = (PingGuItemEdit) form.layout1.getChildAt(i);
        // the grades are picked from the grid; no score is typed beside it
        assertFalse(index.findViewById(R.id.edit_score).isShown());
        // Grade n is the grid g's nth cell, and the tap goes to its tv view.
        Taps.tap(index.g.getChildAt(n).findViewById(R.id.tv));
    }
}
