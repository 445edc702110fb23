/*
 * Drives the goal screens end to end against a stub server. Each test opens the goals list through
 * the performance screen with the Goals helper, polls the list adapters until they load, and then
 * walks through the add form, a goal's detail and the detail's title-bar menu. Every child screen
 * is started for a result. Its result reaches the parent only through Goals.finishInto, which must
 * follow the tap that makes the child finish. Each test signs in as the same account and starts
 * from two team goals and two personal goals.
 */
package com.lorsano.mworking.model.performance.mubiao;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.lorsano.mworking.Backend;
import com.lorsano.mworking.Dialogs;
import com.lorsano.mworking.R;
import com.lorsano.mworking.Screen;
import com.lorsano.mworking.SignIn;
import com.lorsano.mworking.Taps;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenD;
import com.lorsano.mworking.model.performance.mubiao.edit.PGerenE;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The performance goals: PerformanceM's Goals tab, a goal's detail, its add, edit and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalsListTest {

    /**
     * Set before each test so the teardown can stop the same server.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started before signing in, so every test below acts as this account from
        // its first step.
        server = Backend.start();
        SignIn.as("chenlin", "chen2016");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The Goals tab of the performance screen lists my team goals and my personal goals. */
    @Test
    public void goalsTabListsMyTeamAndPersonalGoals() throws Exception {
        // Builds the list screen from the intent that the performance screen's Goals tab started.
        GoalsListActivity goals = Goals.open();
        RecyclerView team = Goals.page(goals, 0);
        // The adapter fills asynchronously from the stub server, so the count is polled before any
        // row is read.
        Backend.await(() -> team.getAdapter().getItemCount() == 2);
        // newest first: the sales team's goal, then the company's
        assertEquals(Arrays.asList("Sales team Q4", "Q4 company sales"), Goals.titles(team));
        // Position 1, the company goal, is the row whose creator and post state are checked.
        assertEquals("Chen Lin", Goals.text(team, 1, R.id.tv_creator_value));
        // The expected state is taken from the app's string resource, so it matches whatever text
        // the running locale gives.
        assertEquals(goals.getString(R.string.text_goal_state_post), Goals.text(team, 1, R.id.tv_post_state));
        // Page 1 holds the personal fragment's own RecyclerView, separate from the team list read
        // above.
        RecyclerView personal = Goals.page(goals, 1);
        Backend.await(() -> personal.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Coach new managers", "Close ten key deals"), Goals.titles(personal));
        Screen.show(goals, "goals-list");
    }

    /** A personal goal typed into the add form and published shows in my personal goals. */
    @Test
    public void newPersonalGoalShowsInTheList() throws Exception {
        GoalsListActivity goals = Goals.open();
        RecyclerView personal = Goals.page(goals, 1);
        // Two personal goals is the baseline; after publishing, three are expected.
        Backend.await(() -> personal.getAdapter().getItemCount() == 2);
        Taps.tap(goals.findViewById(R.id.add));
        PGerenE form = Goals.start(goals, PGerenE.class);
        Goals.view(form, R.id.et_name).setText("Win five new clients");
        // pickDay sets the year, month and day columns in that order and confirms. 2027, 1, 4 here
        // and 2027, 3, 31 below appear in the list as "2027/01/04 - 2027/03/31".
        Goals.pickDay(form, R.id.begin_layout, 2027, 1, 4);
        Goals.pickDay(form, R.id.end_layout, 2027, 3, 31);
        Taps.tap(form.findViewById(R.id.type2));
        Goals.view(form, R.id.et_money).setText("25000");
        Screen.show(form, "goal-add-personal");
        // Publishing makes the form finish; finishInto waits for that and delivers the form's
        // result to the list screen.
        Taps.tap(Goals.view(form, R.id.publish));
        Goals.finishInto(form, goals);

        // The new goal is expected at position 0, ahead of the two it joined.
        Backend.await(() -> personal.getAdapter().getItemCount() == 3);
        assertEquals("Win five new clients", Goals.title(personal, 0));
        assertEquals("2027/01/04 - 2027/03/31", Goals.text(personal, 0, R.id.tv_goals_date_value));
    }

    /** A tapped goal of mine opens with its fields; its menu edits it, and the detail shows the change. */
    @Test
    public void goalOpensAndIsEdited() throws Exception {
        GoalsListActivity goals = Goals.open();
        RecyclerView personal = Goals.page(goals, 1);
        Backend.await(() -> personal.getAdapter().getItemCount() == 2);
        Taps.tap(Goals.row(personal, 0));
        // Tapping row 0 started the detail for a result; Goals.start passes over earlier starts
        // until it finds PGerenD.
        PGerenD detail = Goals.start(goals, PGerenD.class);
        // The detail fills its fields after its load, so the name is polled before the other
        // fields are read.
        Backend.await(() -> "Coach new managers".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        assertEquals("Weekly coaching sessions", Goals.view(detail, R.id.et_desc).getText().toString());
        assertTrue(((RadioButton) detail.findViewById(R.id.type1)).isChecked());
        Screen.show(detail, "goal-detail-personal");

        Goals.choose(Goals.menu(detail), detail.getString(R.string.per_edit));
        // The edit form is started from the detail, so its result is handed back to the detail at
        // the finishInto below, not to the list.
        PGerenE form = Goals.start(detail, PGerenE.class);
        assertEquals("Coach new managers", Goals.view(form, R.id.et_name).getText().toString());
        Goals.view(form, R.id.et_name).setText("Coach all managers");
        Taps.tap(form.findViewById(R.id.type3));
        Goals.view(form, R.id.et_money).setText("8000");
        Taps.tap(Goals.view(form, R.id.publish));
        Goals.finishInto(form, detail);

        Backend.await(() -> "Coach all managers".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        assertTrue(((RadioButton) detail.findViewById(R.id.type3)).isChecked());
        // The 8000 typed into the form reads back grouped by thousands as "8,000".
        assertEquals("8,000", Goals.view(detail, R.id.et_money).getText().toString());
    }

    /** A goal of mine deleted from its detail's menu (and confirmed) leaves my list. */
    @Test
    public void goalIsDeleted() {
        GoalsListActivity goals = Goals.open();
        RecyclerView personal = Goals.page(goals, 1);
        Backend.await(() -> personal.getAdapter().getItemCount() == 2);
        Taps.tap(Goals.row(personal, 0));
        PGerenD detail = Goals.start(goals, PGerenD.class);
        Backend.await(() -> "Coach new managers".equals(Goals.view(detail, R.id.et_name).getText().toString()));
        Goals.choose(Goals.menu(detail), detail.getString(R.string.per_delete));
        // Deleting asks for confirmation in a dialog, and nothing is removed until it is accepted.
        Dialogs.confirm();
        // The fragment's activity is the list screen, so the detail's result reaches the screen
        // that holds the personal list.
        Goals.finishInto(detail, goals.fragmentPersonal.getActivity());

        Backend.await(() -> personal.getAdapter().getItemCount() == 1);
        assertFalse(Goals.titles(personal).contains("Coach new managers"));
    }
}
