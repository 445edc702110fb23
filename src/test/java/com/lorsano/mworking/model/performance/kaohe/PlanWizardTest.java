/*
 * Drives the performance plan wizard end to end against a stub server, one test per behaviour:
 * picking an index of a template, the assessor names, linking a goal with no amount, and the term
 * shown for an index. Each test signs in, then reaches the wizard through newScheme and wizard,
 * which tap from the performance home to the evaluation list, the scheme form and the wizard, and
 * hand in the signed-in user as the person assessed. The step and targets helpers find the
 * wizard's fragments by tag, so a step's view exists only once its fragment has been added. Each
 * test gets a fresh StubServer from startServer, which stopServer stops afterwards.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lorsano.mworking.AppsTab;
import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Started;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeAdd;
import com.lorsano.mworking.model.performance.kaohe.base.KaoHeDetailEdit;
import com.lorsano.mworking.model.performance.mubiao.PerformanceM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import mvp.model.bean.chat.User;
import mvp.model.database.SPHelper;
import stubs.server.StubServer;

import static com.lorsano.mworking.Started.finishInto;
import static com.lorsano.mworking.Started.forResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new plan built from scratch in the wizard of a new scheme: who is assessed, the targets (an
 * index template's indexes, or the user's goals) and the assessors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanWizardTest {

    /**
     * Set before each test and stopped after it, so no test sees another's server.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so the server is stopped either way.
        server.stop();
    }

    /** The target step offers the company's index templates; a checked index leads on to the assessors. */
    @Test
    public void indexOfATemplateIsPicked() {
        // Sign-in comes before the wizard, because wizard reads the user's eid and name from
        // SPHelper to fill in the person assessed.
        SignIn.as("wangfei", "wang2016");
        EvaluationPickActivity pick = wizard();
        RecyclerView targets = targets(pick);
        // Four rows are expected: the template rows and their indexes together, as the next two
        // checks see both a template name and an index name.
        Backend.await(() -> targets.getAdapter().getItemCount() == 4);
        assertTrue(Screen.lines(pick).contains("[text] Sales staff"));
        assertTrue(Screen.lines(pick).contains("[text] Sales volume"));
        // Position 2 is the third of the four rows; its check box is tapped before the step's
        // commit button.
        Taps.tap(Started.item(targets, 2).findViewById(R.id.check_image_view));
        Taps.tap(step(pick, "PickTargetFragment").findViewById(R.id.select_evaluate_btn));
        // Runs the queued main-thread work so that the switch to the assessor step has happened
        // before isShown is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(step(pick, "PickAssessorFragment").isShown());
    }

    /** The assessor step names the people of my line by their names. */
    @Test
    public void assessorsShowTheirNames() {
        SignIn.as("wangfei", "wang2016");
        EvaluationPickActivity pick = wizard();
        RecyclerView targets = targets(pick);
        Backend.await(() -> targets.getAdapter().getItemCount() == 4);
        Taps.tap(Started.item(targets, 1).findViewById(R.id.check_image_view));
        Taps.tap(step(pick, "PickTargetFragment").findViewById(R.id.select_evaluate_btn));
        Backend.await(() -> Screen.lines(pick).contains("[text] Chen Lin"));
        // The display name must be shown and the account name "chenlin" must not.
        assertTrue(!Screen.lines(pick).contains("[text] chenlin"));
    }

    /** A goal with no amount (a task goal) is linked as a target and comes back into the new plan. */
    @Test
    public void goalWithoutAmountIsLinked() {
        SignIn.as("liuyang", "liu2016");
        KaoHeAdd add = newScheme();
        EvaluationPickActivity pick = wizard(add);
        RecyclerView targets = targets(pick);

        // The sync button starts TargetSyncActivity for a result, which forResult picks up from
        // pick.
        Taps.tap(pick.findViewById(R.id.iv_sync_btn));
        TargetSyncActivity goals = forResult(pick, TargetSyncActivity.class);
        Backend.await(() -> goals.recyclerView.getAdapter().getItemCount() == 1);
        assertTrue(Screen.lines(goals).contains("[text] Ship release 2.0"));
        Taps.tap(Started.item(goals.recyclerView, 0).findViewById(R.id.check_image_view));
        Taps.tap(goals.findViewById(R.id.select_evaluate_btn));
        // Hands the picker's result back to pick; without this the target list never receives the
        // linked goal.
        finishInto(goals, pick);
        // the linked goals come first, checked
        Backend.await(() -> targets.getAdapter().getItemCount() > 1);
        assertTrue(Screen.lines(pick).contains("[text] Ship release 2.0"));
        // Commits the targets, which moves the wizard on to the assessor step.
        Taps.tap(step(pick, "PickTargetFragment").findViewById(R.id.select_evaluate_btn));

        // my superior and my peer, half the weight each
        View assessors = step(pick, "PickAssessorFragment");
        Backend.await(() -> Screen.lines(pick).contains("[text] Chen Lin"));
        // A weight field is set through the list's own visible rows, so each row must be on screen
        // when it is read.
        ExpandableListView list = assessors.findViewById(R.id.expandable_list_view);
        int weighted = 0;
        for (int i = 0; i < list.getCount(); i++) {
            // setSelection scrolls row i into view, then the idle lets the list lay it out.
            list.setSelection(i);
            ShadowLooper.idleMainLooper();
            // getChildAt takes an on-screen index, so the list position is shifted by the first
            // visible one: with i = 5 and first visible 3 the child is 2.
            EditText weight = list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.et_value);
            // Rows with no shown weight field are skipped and not counted.
            if (weight != null && weight.isShown()) {
                weight.setText("50");
                weighted++;
            }
        }
        // Two weighted rows at 50 each make 100.
        assertEquals(2, weighted);
        Taps.tap(assessors.findViewById(R.id.select_evaluate_btn));
        // Returns the wizard's result to the scheme form, which then holds the plan.
        finishInto(pick, add);

        ViewGroup rows = add.findViewById(R.id.layout1);
        // The form holds exactly one plan row, the one just built.
        assertEquals(1, rows.getChildCount());
        assertTrue(Screen.lines(add).contains("[text] Ship release 2.0"));
    }

    /** An index of a plan runs for the plan's term, which its row shows. */
    @Test
    public void indexRunsForThePlansTerm() {
        SignIn.as("chenlin", "chen2016");
        PerformanceM home = AppsTab.performance();
        Taps.tap(home.findViewById(R.id.tab3));
        EvaluationListActivity list = Robolectric.buildActivity(EvaluationListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Advances the main clock by two seconds so that tasks posted with a delay of up to two
        // seconds run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView mine = list.fragmentMine.recyclerView;
        Backend.await(() -> mine.getAdapter().getItemCount() == 2);
        Taps.tap(Started.item(mine, 0));
        // The row starts its detail for a result, so the intent is taken from
        // getNextStartedActivityForResult.
        KaoHeDetailEdit detail = Robolectric.buildActivity(KaoHeDetailEdit.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The plan name filling in is what marks the detail as loaded, before its index row is
        // searched for.
        Backend.await(() -> "December review".equals(((TextView) detail.findViewById(R.id.et_name)).getText().toString()));
        MuBiaoItem index = find(detail.getWindow().getDecorView(), MuBiaoItem.class);
        String term = index.etTime.getText().toString();
        // The term must read as two dates "yyyy/MM/dd ..." joined by " - ", and its start year
        // must not be 1970, the year of time zero.
        assertTrue(term, term.matches("\\d{4}/\\d{2}/\\d{2} .* - \\d{4}/\\d{2}/\\d{2} .*") && !term.startsWith("1970"));
    }

    // ---------------------------------------------------------------- steps

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first and returns the first match, checking the view itself before its
        // children; it returns null when nothing under view matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A new scheme, from the add button of the evaluations the performance home opens. */
    static KaoHeAdd newScheme() {
        // The add button on the evaluation list opens a popup whose scheme entry starts KaoHeAdd
        // for a result.
        PerformanceM home = AppsTab.performance();
        Taps.tap(home.findViewById(R.id.tab3));
        EvaluationListActivity list = Robolectric.buildActivity(EvaluationListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Taps.tap(list.findViewById(R.id.add));
        // The popup is the application's latest popup window, so it has to be read right after the
        // add tap.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Taps.tap(pop.findViewById(R.id.tv_scheme));
        return forResult(list, KaoHeAdd.class);
    }

    /**
     * Package-private so that TargetSyncTest can open the same wizard.
     */
    static EvaluationPickActivity wizard() {
        return wizard(newScheme());
    }

    /** The scheme's wizard at its target step, with the user as the one assessed. */
    private static EvaluationPickActivity wizard(KaoHeAdd add) {
        Taps.tap(add.findViewById(R.id.zhibiao_chaijie));
        // The split button starts the wizard for a result, so its answer comes back to add.
        EvaluationPickActivity pick = forResult(add, EvaluationPickActivity.class);
        // the people step hands on the people picked in it
        User me = new User();
        me.setUsername2(SPHelper.getEid());
        me.setNick2(SPHelper.getUserDetail().getName());
        // Stands in for the people step by calling its commit directly; the singleton is copied
        // into an ArrayList so the list passed on can be changed.
        pick.onPickCheckedPeopleCommit(new ArrayList<>(Collections.singletonList(me)));
        // Lets the move to the target step run before the wizard is returned.
        ShadowLooper.idleMainLooper();
        return pick;
    }

    private static View step(EvaluationPickActivity pick, String tag) {
        // Throws a NullPointerException if no fragment has this tag or its view is not created
        // yet.
        return pick.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static RecyclerView targets(EvaluationPickActivity pick) {
        return step(pick, "PickTargetFragment").findViewById(R.id.content_list_view);
    }
}
