/*
 * Covers team goals: adding one for a department chosen in the department picker, editing one, and
 * the goal tree reached from a team goal's menu or from a personal goal's title bar. Screens chain
 * through starts for a result: list to form, form to picker, and detail to form. Each child's
 * result is handed back with Goals.finishInto before the parent is checked. The tree screen is
 * started with a plain start, so those tests build it from the next started intent instead. Setup
 * signs in as the manager account, and the last test signs in again as a team member.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Rows;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenD;
import com.lorsano.mworking.model.performance.mubiao.edit.PTeamD;
import com.lorsano.mworking.model.performance.mubiao.edit.PTeamE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team goals: one added for a department picked from the company's tree, and the goal tree (catalogue). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamGoalsTest {

    /**
     * Started before each test and stopped after it.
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

    /** A team goal for a department picked in the department picker shows in the team goals and its detail. */
    @Test
    public void newTeamGoalForAPickedDepartment() throws Exception {
        GoalsListActivity goals = Goals.open();
        RecyclerView team = Goals.page(goals, 0);
        Backend.await(() -> team.getAdapter().getItemCount() == 2);
        Taps.tap(goals.findViewById(R.id.add));
        // The add button on the team page starts PTeamE, the team goal form.
        PTeamE form = Goals.start(goals, PTeamE.class);
        Goals.view(form, R.id.et_name).setText("Engineering 2027");
        Goals.pickDay(form, R.id.begin_layout, 2027, 1, 4);
        Goals.pickDay(form, R.id.end_layout, 2027, 6, 30);

        // Tapping the department row starts the picker for a result from the form.
        Taps.tap(form.findViewById(R.id.dpt_layout));
        PickDepartmentActivity picker = Goals.start(form, PickDepartmentActivity.class);
        RecyclerView departments = picker.findViewById(R.id.recycler_view);
        // The picker's tree is loaded from the server; three departments are expected.
        Backend.await(() -> departments.getAdapter().getItemCount() == 3);
        Screen.show(picker, "goal-pick-department");
        // Checking the box of row 2 picks the department whose name the form shows after the
        // result comes back.
        Taps.tap(Goals.row(departments, 2).findViewById(R.id.checkbox));
        // The picker's result goes to the form, which fills et_dpt from it.
        Goals.finishInto(picker, form);
        assertEquals("Engineering", Goals.view(form, R.id.et_dpt).getText().toString());

        Taps.tap(Goals.view(form, R.id.publish));
        Goals.finishInto(form, goals);
        // The published goal joins the two team goals and is expected first.
        Backend.await(() -> team.getAdapter().getItemCount() == 3);
        assertEquals("Engineering 2027", Goals.title(team, 0));

        Taps.tap(Goals.row(team, 0));
        // Opening the new goal checks that the picked department was published with it.
        PTeamD detail = Goals.start(goals, PTeamD.class);
        Backend.await(() -> "Engineering 2027".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        assertEquals("Engineering", Goals.view(detail, R.id.et_dpt).getText().toString());
    }

    /**
     * A team goal's detail shows the goals broken down from it; its goal tree shows the goal's
     * progress and those goals, and goes down into a team's goal and up again.
     */
    @Test
    public void goalTreeGoesDownAndUp() throws Exception {
        GoalsListActivity goals = Goals.open();
        RecyclerView team = Goals.page(goals, 0);
        Backend.await(() -> team.getAdapter().getItemCount() == 2);
        // Row 1 is the company goal, the one with goals broken down from it.
        Taps.tap(Goals.row(team, 1));
        PTeamD detail = Goals.start(goals, PTeamD.class);
        Backend.await(() -> "Q4 company sales".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        // layout1 and layout2 each hold one view, one per broken-down goal section.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.layout1)).getChildCount());
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.layout2)).getChildCount());
        // The target is grouped by thousands here: 500000 reads "500,000".
        assertEquals("500,000", Goals.view(detail, R.id.et_money).getText().toString());
        Screen.show(detail, "goal-detail-team");

        Goals.choose(Goals.menu(detail), detail.getString(R.string.per_tree));
        // The tree entry starts its screen with a plain start, so the intent sits in the
        // started-activity queue, not the for-result one.
        Intent next = shadowOf(detail).getNextStartedActivity();
        GoalsCatalogActivity tree = Robolectric.buildActivity(GoalsCatalogActivity.class, next).setup().visible().get();
        ListView list = tree.findViewById(R.id.list_view);
        // Three rows are expected: a header and the two rows below it.
        Backend.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("Q4 company sales", Goals.view(tree, R.id.tv_goal_title).getText().toString());
        // The tree shows progress ungrouped as achieved/target, unlike the detail's grouped
        // target.
        assertEquals("180000/500000", Goals.view(tree, R.id.tv_progress_or_desc).getText().toString());
        assertTrue(Screen.lines(tree).contains("[text] 50000/200000"));
        Screen.show(tree, "goal-tree");

        // row 1 (after the header) is the sales team's goal
        Rows.tap(list, 1);
        // The tree redraws in place for the tapped goal; no new screen is started.
        Backend.await(() -> "Sales team Q4".equals(Goals.view(tree, R.id.tv_goal_title).getText().toString()));
        assertEquals("Sales", ((TextView) tree.findViewById(R.id.tv_dpt_name)).getText().toString());
        // The title bar's first right button goes back up, and the title returns to the company
        // goal.
        Taps.tap(((LinearLayout) tree.findViewById(R.id.base_title_right)).getChildAt(0));
        Backend.await(() -> "Q4 company sales".equals(Goals.view(tree, R.id.tv_goal_title).getText().toString()));
        // Runs any remaining main-looper work before the test ends.
        ShadowLooper.idleMainLooper();
    }

    /** My team goal edited from its detail keeps its department and its broken-down goals. */
    @Test
    public void teamGoalIsEdited() {
        GoalsListActivity goals = Goals.open();
        RecyclerView team = Goals.page(goals, 0);
        Backend.await(() -> team.getAdapter().getItemCount() == 2);
        Taps.tap(Goals.row(team, 1));
        PTeamD detail = Goals.start(goals, PTeamD.class);
        Backend.await(() -> "Q4 company sales".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        Goals.choose(Goals.menu(detail), detail.getString(R.string.per_edit));
        PTeamE form = Goals.start(detail, PTeamE.class);
        // The edit form comes prefilled with the company goal's department.
        assertEquals("Management", Goals.view(form, R.id.et_dpt).getText().toString());
        Goals.view(form, R.id.et_name).setText("Q4 and Q1 sales");
        Taps.tap(Goals.view(form, R.id.publish));
        Goals.finishInto(form, detail);

        Backend.await(() -> "Q4 and Q1 sales".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        assertEquals("Management", Goals.view(detail, R.id.et_dpt).getText().toString());
        // The rename leaves both broken-down sections with one view each.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.layout1)).getChildCount());
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.layout2)).getChildCount());
    }

    /** The one in charge of a broken-down personal goal opens, from its detail, the tree of the goal above it. */
    @Test
    public void personalGoalShowsTheTreeAboveIt() {
        // Replaces setup's sign-in; this team member has a single personal goal.
        SignIn.as("wangfei", "wang2016");
        GoalsListActivity goals = Goals.open();
        RecyclerView personal = Goals.page(goals, 1);
        Backend.await(() -> personal.getAdapter().getItemCount() == 1);
        Taps.tap(Goals.row(personal, 0));
        PGerenD detail = Goals.start(goals, PGerenD.class);
        Backend.await(() -> "Close ten key deals".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        // On a personal goal's detail the title bar's first right button opens the tree directly,
        // with no menu as on a team goal's detail.
        Taps.tap(((LinearLayout) detail.findViewById(R.id.base_title_right)).getChildAt(0));
        Intent next = shadowOf(detail).getNextStartedActivity();
        GoalsCatalogActivity tree = Robolectric.buildActivity(GoalsCatalogActivity.class, next).setup().visible().get();
        // The tree opens at the goal above the personal one, and the team row's progress
        // 50000/200000 is among its lines.
        Backend.await(() -> "Q4 company sales".equals(Goals.view(tree, R.id.tv_goal_title).getText().toString()));
        assertTrue(Screen.lines(tree).contains("[text] 50000/200000"));
    }
}
